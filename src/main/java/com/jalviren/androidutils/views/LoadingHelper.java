/*
 * Shows registered loading popups over activities. registerDialog stores a content view with its
 * window size and cancel flag under a key; show, which needs that key registered, wraps the view
 * in a translucent untitled Dialog on the given activity, and dismiss closes it. Both maps are
 * static, and showing holds at most one dialog per activity, weakly keyed so a discarded
 * activity's entry can be collected.
 */
package com.jalviren.androidutils.views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 加载中弹窗：先按key登记内容控件，再在某个Activity上显示/关闭
 */
public class LoadingHelper {

	private static Map<String, Registered> registered = new HashMap<String, Registered>();
	// 每个Activity当前显示的弹窗
	private static Map<Activity, Dialog> showing = new WeakHashMap<Activity, Dialog>();

	private static class Registered {
		View view;
		int width;
		int height;
		boolean cancelable;
	}

	/**
	 * @param cancelable 返回键是否同时关闭弹窗
	 */
	public static void registerDialog(String key, View view, int width, int height, boolean cancelable) {
		// Registering the same key again replaces the earlier entry.
		Registered r = new Registered();
		r.view = view;
		r.width = width;
		r.height = height;
		r.cancelable = cancelable;
		registered.put(key, r);
	}

	/**
	 * 显示时按返回键，backHandler收到一条消息
	 */
	public static void show(Activity activity, String key, final Handler backHandler) {
		// Closing any earlier popup first keeps one popup per activity.
		dismiss(activity);
		Registered r = registered.get(key);
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {
			@Override
			public void onBackPressed() {
				// The handler hears every back press; the default handling after it closes the
				// dialog only if it is cancelable.
				if (backHandler != null) backHandler.sendEmptyMessage(0);
				super.onBackPressed();
			}
		};
		// A view can have only one parent, so a view still inside an earlier dialog is detached
		// first or setContentView would fail.
		if (r.view.getParent() != null) {
			((ViewGroup) r.view.getParent()).removeView(r.view);
		}
		dialog.setContentView(r.view);
		dialog.setCancelable(r.cancelable);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(r.width, r.height);
		dialog.show();
		// Recorded so a later dismiss or show for the same activity finds it.
		showing.put(activity, dialog);
	}

	public static void dismiss(Activity activity) {
		// remove rather than get, so a second dismiss finds nothing and does nothing.
		Dialog dialog = showing.remove(activity);
		if (dialog != null) dialog.dismiss();
	}

}
