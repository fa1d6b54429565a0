/*
 * Opens ReadActivity or BrowseImageActivity with an intent the caller fills, such as a news id
 * under "nid", passing it unchanged to the base toActivity overload.
 */
package com.jalviren.android.ui.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.jalviren.android.ui.act.BrowseImageActivity;
import com.jalviren.android.ui.act.ReadActivity;

public class ReadActivityEntry extends BaseActivityEntry {
	
	public static void toReadactivity(Activity context, Intent intent) {
		toActivity(context, ReadActivity.class, intent);
	}

    public static void toBrowseImageActivity(Activity context, Intent intent) {
        toActivity(context, BrowseImageActivity.class, intent);
    }
	
}
