package com.jalviren.android.commons.jscallback.actionclass;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalviren.android.commons.jscallback.bean.JSActionConfigBean;
import com.jalviren.android.commons.jscallback.bean.JSActionParamBean;
import com.jalviren.android.views.HtmlWebView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the page actions: parses the page's JSON into the subclass's parameter type T.
 */
public abstract class JSCallbackAction<T extends JSActionParamBean> {

    /**
     * Subclasses must extend this class directly with a concrete T, e.g. extends
     * JSCallbackAction<OpenUrlParamBean>. Otherwise reading T throws ClassCastException.
     */
    public void execute(Activity context, JSActionConfigBean configBean, String json, HtmlWebView webView) {

        // T is read from the direct superclass's type argument, as in JSActionAbstractExecutor.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T param = new Gson().fromJson(json, type);

        doAction(context, param, webView);
    }

    protected abstract void doAction(Activity context, T paramBean, HtmlWebView webView);

}
