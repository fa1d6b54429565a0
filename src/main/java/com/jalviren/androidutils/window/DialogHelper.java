/*
 * Shows a one-button alert dialog and reports its closing to an optional Handler; init does
 * nothing, since alert builds each dialog when called.
 */
package com.jalviren.androidutils.window;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

/**
 * 提示对话框
 */
public class DialogHelper {

	public static void init() {
		// 对话框在alert时按需创建，无需预先准备
	}

	/**
	 * 按钮关闭对话框；对话框关闭时给handler发一条消息
	 */
	public static void alert(Context context, String title, String message, String button, final Handler handler) {
		// Closing by the button, back or touch outside all pass through onDismiss, so the handler
		// gets one empty message with what 0 per dialog.
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						if (handler != null) handler.sendEmptyMessage(0);
					}
				})
				.show();
	}

}
