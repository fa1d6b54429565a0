/*
 * Each method rechecks showLog on every call and converts tag and message with String.valueOf, so
 * any object, null included, can be passed.
 */
package com.jalviren.androidutils.IO;

import android.util.Log;

import com.jalviren.android.context.ContextProperties;

/**
 * 日志输出，仅在配置 showLog 打开时写入 Logcat
 */
public class LogCat {

	public static void d(Object tag, Object msg) {
		if (ContextProperties.getConfig().showLog) Log.d(String.valueOf(tag), String.valueOf(msg));
	}

	public static void i(Object tag, Object msg) {
		if (ContextProperties.getConfig().showLog) Log.i(String.valueOf(tag), String.valueOf(msg));
	}

	public static void e(Object tag, Object msg) {
		if (ContextProperties.getConfig().showLog) Log.e(String.valueOf(tag), String.valueOf(msg));
	}

}
