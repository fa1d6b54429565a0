/*
 * Process-wide singleton that caches the screen's DisplayMetrics and reports width and height in
 * pixels. Every getInstance call with a non-null context refreshes the metrics from that context's
 * resources; getWidth and getHeight need at least one such call first.
 */
package com.jalviren.androidutils.equipment;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸（像素）
 */
public class DisplayUtil {

	private static DisplayUtil instance;

	private DisplayMetrics metrics;

	private DisplayUtil() {
	}

	/**
	 * 传入context时按它刷新屏幕参数；传null沿用上次的
	 */
	public static DisplayUtil getInstance(Context context) {
		if (instance == null) {
			instance = new DisplayUtil();
		}
		if (context != null) {
			instance.metrics = context.getResources().getDisplayMetrics();
		}
		return instance;
	}

	public int getWidth() {
		return metrics.widthPixels;
	}

	public int getHeight() {
		return metrics.heightPixels;
	}

}
