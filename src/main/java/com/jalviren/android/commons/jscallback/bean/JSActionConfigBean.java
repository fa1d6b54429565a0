package com.jalviren.android.commons.jscallback.bean;

/**
 * One entry of res/raw/webview_js_callback: an action key and the action class run for it.
 */
public class JSActionConfigBean {

    private String key;
    /**
     * Loaded with Class.forName, so the class must exist when the config is read.
     */
    private Class clazz;

    public JSActionConfigBean(String key, Class clazz) {
        this.key = key;
        this.clazz = clazz;
    }

    public String getKey() {
        return key;
    }

    public Class getClazz() {
        return clazz;
    }

}
