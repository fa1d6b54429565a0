/*
 * Kinds of network toast: a timeout, or no connection.
 */
package com.jalviren.android.APICore.API.utils;

public enum NETWORK_TOAST_TYPE {

	/**
	 * 超时提示
	 */
	TIMEOUT ,

	/**
	 * 未联网提示
	 */
	UNCONNECTED

	;

}
