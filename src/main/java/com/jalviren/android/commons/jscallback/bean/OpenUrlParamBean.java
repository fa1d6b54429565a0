/*
 * Gson leaves any key absent from the JSON at its default: url and title stay null and loading
 * stays false.
 */
package com.jalviren.android.commons.jscallback.bean;

/**
 * {"action":"open-url", "url":.., "title":.., "loading":true|false}
 */
public class OpenUrlParamBean extends JSActionParamBean {

    private String url;
    private String title;
    private boolean loading;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLoading() {
        return loading;
    }

}
