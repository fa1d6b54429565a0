/*
 * Lazily created singleton around the app's private preferences file, which is named after the
 * package. The first context passed builds the instance; later calls return it and ignore their
 * context.
 */
package com.jalviren.androidutils.IO;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的 SharedPreferences（以包名为文件名）
 */
public class SharedPreferencesLoader {

	private static SharedPreferencesLoader instance;

	private SharedPreferences preferences;

	private SharedPreferencesLoader(Context context) {
		preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static SharedPreferencesLoader getInstance(Context context) {
		if (instance == null) {
			instance = new SharedPreferencesLoader(context);
		}
		return instance;
	}

}
