/*
 * Opens a web page for a script action, passing the decoded bean's URL, title and loading flag
 * unchanged to WebActivityEntry.toWebActivity.
 */
package com.jalviren.android.commons.jscallback.jsFactory;

import android.content.Context;

import com.jalviren.android.commons.jscallback.bean.OpenUrlParamBean;
import com.jalviren.android.ui.act.entry.WebActivityEntry;

public class OpenUrlActionExecutor extends JSActionAbstractExecutor<OpenUrlParamBean> {

    @Override
    public void execute(Context context, OpenUrlParamBean param) {
        WebActivityEntry.toWebActivity(context, param.getUrl(), param.getTitle(), param.isLoading());
    }
}
