/*
 * JSCallbackAction subclass taking ShareParamBean parameters; its public doAction only stores the
 * calling activity in an instance field.
 */
package com.jalviren.android.commons.jscallback.actionclass;

import android.app.Activity;

import com.jalviren.android.commons.jscallback.bean.ShareParamBean;
import com.jalviren.android.views.HtmlWebView;

public class ShareAction extends JSCallbackAction<ShareParamBean> {

    private Activity context;

    @Override
    public void doAction(Activity context, ShareParamBean paramBean, HtmlWebView webView) {

        this.context = context;

    }





}
