/*
 * Login request fields, both typed Object and filled with strings by UserAPI.login.
 */
package com.jalviren.android.APICore.API.req;

@API("kancart.order.list")
public class LoginReq extends BaseReq {

	public Object telephone;// type:string

	public Object password;// type:string

}
