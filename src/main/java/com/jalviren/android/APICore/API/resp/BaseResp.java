/*
 * Generic reply: Gson fills result, code and info, whose type is T; the raw text is added later
 * through setJson.
 */
package com.jalviren.android.APICore.API.resp;

/**
 * 接口回复 {"result":"success"|"fail","code":..,"info":..}
 */
public class BaseResp<T> {

	public String result;
	public String code;
	private T info;
	/** 原始回复文本，不参与解析 */
	private transient String json;

	public T getInfo() {
		return info;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

}
