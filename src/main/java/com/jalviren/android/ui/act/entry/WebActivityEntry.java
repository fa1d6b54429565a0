package com.jalviren.android.ui.act.entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalviren.android.ui.act.WebActivity;

/**
 * Opens the web screen on a url, with a title and, optionally, the loading popup.
 */
public class WebActivityEntry extends BaseActivityEntry {

	public static final String URL = "url";
	public static final String TITLE = "title";
	public static final String LOADING = "loading";

	public static void toWebActivity(Activity context, String url, String title) {
		// The loading popup stays off on this path.
		toWebActivity(context, url, title, false);
	}

	/**
	 * Outside an activity the screen starts in a new task.
	 */
	public static void toWebActivity(Context context, String url, String title, boolean loading) {
		Intent intent = new Intent();
		// These keys must match the ones WebActivity reads.
		intent.putExtra(URL, url);
		intent.putExtra(TITLE, title);
		intent.putExtra(LOADING, loading);
		if(context instanceof Activity) {
			toActivity((Activity) context, WebActivity.class, intent);
		} else {
			intent.setClass(context, WebActivity.class);
			// Android requires this flag when starting an activity from a context that is not an
			// activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

}
