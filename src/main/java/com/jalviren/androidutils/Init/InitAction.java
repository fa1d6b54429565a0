/*
 * Contract for one startup step that is given a Context.
 */
package com.jalviren.androidutils.Init;

import android.content.Context;

/**
 * 启动时的初始化动作
 */
public interface InitAction {

	void init(Context context);

}
