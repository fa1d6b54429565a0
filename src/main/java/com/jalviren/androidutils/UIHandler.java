/*
 * Holds one Handler on the main Looper; init must run before post or postDelayed, whose delay is
 * in milliseconds.
 */
package com.jalviren.androidutils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler，init() 之后任何线程都可把任务投递到主线程
 */
public class UIHandler {

	private static Handler handler;

	public static void init() {
		handler = new Handler(Looper.getMainLooper());
	}

	public static void post(Runnable runnable) {
		handler.post(runnable);
	}

	public static void postDelayed(Runnable runnable, long delayMillis) {
		handler.postDelayed(runnable, delayMillis);
	}

}
