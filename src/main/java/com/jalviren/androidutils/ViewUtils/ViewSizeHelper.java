/*
 * Singleton with no state whose getInstance ignores its context. Each setter reuses the view's
 * LayoutParams, or makes plain ones when it has none, then sets them back so the view lays out
 * again.
 */
package com.jalviren.androidutils.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通过LayoutParams设置控件尺寸（像素）
 */
public class ViewSizeHelper {

	private static ViewSizeHelper instance;

	private ViewSizeHelper() {
	}

	public static ViewSizeHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ViewSizeHelper();
		}
		return instance;
	}

	public void setSize(View view, int width, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(width, height);
		}
		params.width = width;
		params.height = height;
		view.setLayoutParams(params);
	}

	public void setHeight(View view, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
		}
		params.height = height;
		view.setLayoutParams(params);
	}

	/**
	 * 按宽高比设置：高 = width * rateH / rateW
	 */
	public void setWidth(View view, int width, int rateW, int rateH) {
		// Integer division truncates: width 100 at 3:2 gives 200 / 3 = 66, and rateW 0 throws
		// ArithmeticException.
		setSize(view, width, width * rateH / rateW);
	}

}
