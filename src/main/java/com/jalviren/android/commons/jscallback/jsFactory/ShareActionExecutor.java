/*
 * Binds the share action to ShareParamBean, so parse decodes the JSON into that type before
 * calling execute.
 */
package com.jalviren.android.commons.jscallback.jsFactory;

import android.content.Context;

import com.jalviren.android.commons.jscallback.bean.ShareParamBean;

public class ShareActionExecutor extends JSActionAbstractExecutor<ShareParamBean> {
    @Override
    public void execute(Context context, ShareParamBean param) {
        //TODO 分享
    }
}
