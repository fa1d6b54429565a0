package com.jalviren.android.commons.jscallback.bean;

/**
 * Base of the JSON a page sends: {"action": key, ...}.
 */
public class JSActionParamBean {

    /**
     * The key looked up in res/raw/webview_js_callback. It is null when the JSON omits it.
     */
    private String action;

    public String getAction() {
        return action;
    }

}
