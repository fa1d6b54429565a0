/*
 * Failure that BaseAPI passes to onFail, built either from a rejected reply or from a thrown
 * cause.
 */
package com.jalviren.android.APICore.API;

import com.jalviren.android.APICore.API.resp.BaseResp;

/**
 * 请求失败：服务器拒绝时带着它的回复，网络或解析失败时只带原因
 */
public class ApiException extends Exception {

	private BaseResp baseResp;

	public ApiException(BaseResp baseResp) {
		// The message is the raw reply text stored through setJson.
		super(baseResp.getJson());
		this.baseResp = baseResp;
	}

	public ApiException(Throwable cause) {
		super(cause);
	}

	/** 服务器的回复；网络或解析失败时为 null */
	public BaseResp getBaseResp() {
		return baseResp;
	}

}
