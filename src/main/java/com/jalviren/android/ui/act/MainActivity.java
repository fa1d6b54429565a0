/*
 * Sets up a menu-bar activity from the raw menubar resource and keeps the back key from leaving
 * it.
 */
package com.jalviren.android.ui.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import com.jalviren.android.IO.Tags;
import com.jalviren.android.ProjectModel.R;
import com.jalviren.androidutils.IO.LogCat;
import com.jalviren.androidutils.activity.menubar.MenubarActivity;
import com.jalviren.androidutils.activity.menubar.MenubarController;
import com.jalviren.androidutils.exception.ExceptionUtil;
import com.jalviren.androidutils.window.DialogHelper;
import com.jalviren.androidutils.window.ToastHelper;

public class MainActivity extends MenubarActivity {

	private Button btn1;
	private TextView textview;

	private MenubarController menubarController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			menubarController = initMenubar(R.class, R.drawable.class, R.raw.menubar);

			LogCat.d(Tags.MENU, "菜单初始化成功");
		} catch (Exception e) {
			// On any setup failure, the error dialog's handler finishes the activity once its
			// message is handled, and the exception is also reported.
			DialogHelper.alert(context, "菜单初始化错误", e.getMessage(), "OK", new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					finish();
				}
			});
			ExceptionUtil.showException(e);
		}


	}

	@Override
	public void onBackPressed() {
		// Back never leaves this screen: super is not called, so only the toast appears.
		ToastHelper.alert(context, "Top");
	}

}
