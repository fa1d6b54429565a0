/*
 * Declares nothing beyond the inherited action key from the page's JSON.
 */
package com.jalviren.android.commons.jscallback.bean;

public class ShareParamBean extends JSActionParamBean {
}
