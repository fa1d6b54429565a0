/*
 * Adds no fields; its JSON carries only the inherited action key.
 */
package com.jalviren.android.commons.jscallback.bean;

public class AlertParamBean extends JSActionParamBean {
}
