/*
 * Adds loadUrl overloads that fix the view's size through ViewSizeHelper before handing the URL to
 * the single-argument loadUrl. The width-only form lets the height follow the picture's aspect
 * ratio.
 */
package com.jalviren.androidutils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.jalviren.androidutils.ViewUtils.ViewSizeHelper;

/**
 * 先定尺寸再异步加载网络图片
 */
public class AsyncImageView extends AsyncImageViewV2 {

	public AsyncImageView(Context context) {
		super(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 宽度固定，高度随图片比例
	 */
	public void loadUrl(String url, int width) {
		// With adjustViewBounds on and a WRAP_CONTENT height, a width of 300 and a 600x400 picture
		// gives a height of about 200.
		setAdjustViewBounds(true);
		ViewSizeHelper.getInstance(getContext()).setSize(this, width, ViewGroup.LayoutParams.WRAP_CONTENT);
		loadUrl(url);
	}

	public void loadUrl(String url, int width, int height) {
		// adjustViewBounds is not reset here, so a view that earlier used the width-only form
		// keeps it on.
		ViewSizeHelper.getInstance(getContext()).setSize(this, width, height);
		loadUrl(url);
	}

}
