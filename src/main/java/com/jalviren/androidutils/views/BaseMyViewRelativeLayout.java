/*
 * Base RelativeLayout for custom views that records the constructing context and the screen width
 * in pixels, so subclasses can size children from it. All three constructors route to initParams,
 * so both fields are set whether the view is built in code or inflated.
 */
package com.jalviren.androidutils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalviren.androidutils.equipment.DisplayUtil;

/**
 * RelativeLayout版的自定义控件基类
 */
public class BaseMyViewRelativeLayout extends RelativeLayout {

	protected Context context;
	protected int screenWidth;

	public BaseMyViewRelativeLayout(Context context) {
		super(context);
		initParams(context);
	}

	public BaseMyViewRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initParams(context);
	}

	public BaseMyViewRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initParams(context);
	}

	private void initParams(Context context) {
		this.context = context;
		// Read once at construction; as a side effect it refreshes DisplayUtil's shared metrics.
		screenWidth = DisplayUtil.getInstance(context).getWidth();
	}

}
