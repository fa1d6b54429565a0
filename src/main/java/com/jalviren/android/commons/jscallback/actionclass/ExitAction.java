/*
 * JSCallbackAction subclass taking ExitParamBean parameters; its doAction override does no work on
 * the given activity or view.
 */
package com.jalviren.android.commons.jscallback.actionclass;

import android.app.Activity;

import com.jalviren.android.commons.jscallback.bean.ExitParamBean;
import com.jalviren.android.views.HtmlWebView;

public class ExitAction extends JSCallbackAction<ExitParamBean> {

    @Override
    protected void doAction(final Activity context, ExitParamBean paramBean, final HtmlWebView webView) {

    }

}
