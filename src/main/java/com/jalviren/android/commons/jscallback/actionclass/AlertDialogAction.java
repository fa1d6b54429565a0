/*
 * JSCallbackAction subclass whose parameters are parsed as AlertParamBean; its doAction override
 * leaves the activity and web view untouched.
 */
package com.jalviren.android.commons.jscallback.actionclass;

import android.app.Activity;

import com.jalviren.android.commons.jscallback.bean.AlertParamBean;
import com.jalviren.android.views.HtmlWebView;

public class AlertDialogAction extends JSCallbackAction<AlertParamBean> {

    @Override
    protected void doAction(final Activity context, AlertParamBean paramBean, final HtmlWebView webView) {

    }

}
