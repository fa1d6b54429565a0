/*
 * Opens a web activity for the url and title carried in OpenUrlParamBean, passing both to
 * WebActivityEntry.toWebActivity along with the calling activity.
 */
package com.jalviren.android.commons.jscallback.actionclass;

import android.app.Activity;

import com.jalviren.android.commons.jscallback.bean.OpenUrlParamBean;
import com.jalviren.android.ui.act.entry.WebActivityEntry;
import com.jalviren.android.views.HtmlWebView;

public class OpenUrlAction extends JSCallbackAction<OpenUrlParamBean> {

    @Override
    protected void doAction(Activity context, OpenUrlParamBean paramBean, HtmlWebView webView) {

        WebActivityEntry.toWebActivity(context, paramBean.getUrl(), paramBean.getTitle());

    }

}
