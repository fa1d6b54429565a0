/*
 * ViewPager subclass with only the code constructor, adding no behaviour and not inflatable from
 * XML.
 */
package com.jalviren.androidutils.views.GuideViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;

/**
 * 引导页ViewPager（目前只作为类型使用）
 */
public class GuideViewPager extends ViewPager {

	public GuideViewPager(Context context) {
		super(context);
	}

}
