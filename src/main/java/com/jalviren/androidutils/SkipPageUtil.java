/*
 * Starts activities with a chosen enter and exit transition, and opens URLs in a browser. The
 * public toActivity overloads build an Intent from a class when given one. They then pass control
 * to code that casts the context to Activity, starts the Intent for result, and applies the
 * transition right after the start call. Animation resource ids come either as raw ints or from a
 * SkipPageAnim.
 */
package com.jalviren.androidutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SkipPageUtil {

	public SkipPageUtil() {
	}

	public static void toActivity(Context cotx, Class actClass) {
		// Passing 0 for both ids asks overridePendingTransition for no custom animation.
		toActivity(cotx, actClass, 0, 0);
	}

	public static void toActivity(Context cotx, Class actClass,
			int animInDrawableSource, int animOutDrawable) {
		Intent intent = new Intent(cotx, actClass);
		toActivity(cotx, intent, animInDrawableSource, animOutDrawable);
	}

	public static void toActivity(Context cotx, Class actClass,
			SkipPageAnim skipPageAnim) {
		Intent intent = new Intent(cotx, actClass);
		toActivity(cotx, intent, skipPageAnim.getAnimIn(),
				skipPageAnim.getAnimOut());
	}

	private static void toActivity(Context cotx, Intent intent) {
		// Uses the zoom-in and zoom-out pair from SkipPageAnim.
		toActivity(cotx, intent, SkipPageAnim.ANIM_ZOOMIN,
				SkipPageAnim.ANIM_ZOOMOUT);
	}

	private static void toActivity(Context cotx, Intent intent,
			int animInDrawableSource, int animOutDrawable) {
		// The context must be an Activity, or the cast throws ClassCastException.
		Activity act = (Activity) cotx;
		// Results come back to onActivityResult with request code 11.
		act.startActivityForResult(intent, 11);
		act.overridePendingTransition(animInDrawableSource, animOutDrawable);
	}

	public static void toActivity(Context cotx, Intent intent,
			SkipPageAnim skipPageAnim) {
		Activity act = (Activity) cotx;
		act.startActivityForResult(intent, 11);
		act.overridePendingTransition(skipPageAnim.getAnimIn(),
				skipPageAnim.getAnimOut());
	}

	/**
	 * 打开默认浏览器
	 * 
	 * @param cotx
	 * @param url
	 */
	public static void openUrl(Context cotx, String url) {
		Activity act = (Activity) cotx;
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Started without a result, and an ActivityNotFoundException is thrown if no app handles
		// the URI.
		act.startActivity(intent);
	}

	private static String getIntentDesClassName(Intent intent) {
		return intent.toURI().substring(
				intent.toURI().lastIndexOf("/") + 2,
				intent.toURI().length() - 4);
	}

}
