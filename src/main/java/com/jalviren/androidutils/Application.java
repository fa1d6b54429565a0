/*
 * Static app helper; exit ends the app by killing its own process through ProcessUtil.
 */
package com.jalviren.androidutils;

import android.content.Context;

import com.jalviren.androidutils.system.ProcessUtil;

/**
 * 应用级工具
 */
public class Application {

	/**
	 * 退出应用：结束自己的进程
	 */
	public static void exit(Context context) {
		ProcessUtil.killMyProcess();
	}

}
