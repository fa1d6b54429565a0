/*
 * Fills context, screenWidth and viewSizeHelper in onCreate, so subclasses must call
 * super.onCreate before they use them.
 */
package com.jalviren.android.ui.act;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalviren.androidutils.ViewUtils.ViewSizeHelper;
import com.jalviren.androidutils.equipment.DisplayUtil;

/**
 * 界面基类：提供 context、屏幕宽度和尺寸工具；initView 由子类自己调用。
 */
public abstract class SimpleActivity extends FragmentActivity {

    protected Activity context;
    protected int screenWidth;
    protected ViewSizeHelper viewSizeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Read each time the activity is created, so after a recreation it holds the current
        // width.
        screenWidth = DisplayUtil.getInstance(this).getWidth();
        viewSizeHelper = ViewSizeHelper.getInstance(this);
    }

    protected abstract void initView();
}
