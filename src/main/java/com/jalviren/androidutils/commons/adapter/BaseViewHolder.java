/*
 * Holds a row's root view so that subclasses look up child views by id only within that row.
 */
package com.jalviren.androidutils.commons.adapter;

import android.view.View;

/**
 * 列表项控件的持有者；子类可在字段初始化时调用findViewById
 */
public class BaseViewHolder {

	private View baseView;

	public BaseViewHolder(View baseView) {
		this.baseView = baseView;
	}

	public View findViewById(int id) {
		return baseView.findViewById(id);
	}

}
