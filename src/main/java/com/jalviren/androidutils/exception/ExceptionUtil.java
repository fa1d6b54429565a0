/*
 * Writes an exception's full stack trace through LogCat at error level under the tag "Exception".
 */
package com.jalviren.androidutils.exception;

import android.util.Log;

import com.jalviren.androidutils.IO.LogCat;

public class ExceptionUtil {

	/**
	 * 输出异常堆栈（受 showLog 控制）
	 */
	public static void showException(Exception e) {
		LogCat.e("Exception", Log.getStackTraceString(e));
	}

}
