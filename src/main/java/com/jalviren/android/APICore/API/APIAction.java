/*
 * Holds a parameter name and value with no setters; BaseAPI sends it as the first request
 * parameter.
 */
package com.jalviren.android.APICore.API;

/**
 * 接口动作：请求里的参数名（如 "method"）及其取值（接口名）
 */
public class APIAction {

	private String key;
	private String value;

	public APIAction(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

}
