/*
 * Opens HomeActivity from the given activity with no extras or animation codes.
 */
package com.jalviren.android.ui.act.entry;

import android.app.Activity;

import com.jalviren.android.ui.act.HomeActivity;

public class HomeActivityEntry extends BaseActivityEntry {
	
	public static void toHomeActivity(Activity context) {
		toActivity(context, HomeActivity.class);
	}
	
}
