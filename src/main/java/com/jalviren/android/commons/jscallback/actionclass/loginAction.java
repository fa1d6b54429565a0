/*
 * JSCallbackAction subclass that parses the generic JSActionParamBean and, when run, calls
 * ToastHelper.alert with the text login on the calling activity.
 */
package com.jalviren.android.commons.jscallback.actionclass;

import android.app.Activity;

import com.jalviren.android.commons.jscallback.bean.JSActionParamBean;
import com.jalviren.android.views.HtmlWebView;
import com.jalviren.androidutils.window.ToastHelper;

public class loginAction extends JSCallbackAction<JSActionParamBean> {

    @Override
    protected void doAction(Activity context, JSActionParamBean paramBean, HtmlWebView webView) {
        ToastHelper.alert(context, "login");
    }
}
