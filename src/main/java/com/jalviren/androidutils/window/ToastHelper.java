/*
 * Shows short toasts, or long toasts cut off after a given delay by a main-looper Handler made in
 * init. init must run before the timed alert, and the delay can shorten the long toast but not
 * extend it.
 */
package com.jalviren.androidutils.window;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast提示
 */
public class ToastHelper {

	// 定时关闭Toast用的主线程Handler
	private static Handler handler;

	public static void init() {
		handler = new Handler(Looper.getMainLooper());
	}

	public static void alert(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示ms毫秒后关闭（最长为Toast.LENGTH_LONG）
	 */
	public static void alert(Context context, String msg, int ms) {
		final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		// The cancel runs on the main looper even when alert is called from another thread.
		toast.show();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				toast.cancel();
			}
		}, ms);
	}

}
