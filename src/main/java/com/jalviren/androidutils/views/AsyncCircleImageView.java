/*
 * Plain ImageView subclass with only the code constructor, so it cannot be inflated from XML.
 */
package com.jalviren.androidutils.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * 圆形网络图片控件（目前只作为类型使用）
 */
public class AsyncCircleImageView extends ImageView {

	public AsyncCircleImageView(Context context) {
		super(context);
	}

}
