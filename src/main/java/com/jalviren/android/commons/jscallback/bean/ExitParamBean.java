/*
 * No fields of its own; only the inherited action key is parsed.
 */
package com.jalviren.android.commons.jscallback.bean;

public class ExitParamBean extends JSActionParamBean {
}
