/*
 * Every constructor runs init, which turns on JavaScript and registers a JsCallback under JS_NAME.
 * A page's execute call arrives off the main thread and is posted through UIHandler. There
 * JSActionExecutor receives the activity, this view and the raw JSON.
 */
package com.jalviren.android.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jalviren.android.commons.jscallback.JSActionExecutor;
import com.jalviren.androidutils.UIHandler;

/**
 * WebView with JavaScript on; the page calls jsCallback.execute('{"action":key,...}') to run the
 * action res/raw/webview_js_callback gives for the key.
 */
public class HtmlWebView extends WebView {

    public static final String JS_NAME = "jsCallback";

    public HtmlWebView(Context context) {
        super(context);
        init();
    }

    public HtmlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HtmlWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsCallback(), JS_NAME);
    }

    public class JsCallback {
        // Called on a WebView thread; the action runs on the main thread.
        @JavascriptInterface
        public void execute(final String json) {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    // getContext must return an Activity, so the view has to be built with an
                    // Activity context; otherwise this cast throws on the main thread.
                    JSActionExecutor.execute((Activity) getContext(), HtmlWebView.this, json);
                }
            });
        }
    }

}
