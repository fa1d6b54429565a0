/*
 * Common fields every request class inherits; CMD starts as method, matching the API annotation's
 * cmd default.
 */
package com.jalviren.android.APICore.API.req;

public abstract class BaseReq {

	/** 接口方法名 **/
	public Object method;

	public String CMD = "method";

	/** 请求标记 **/
	public Object reqTag;

}
