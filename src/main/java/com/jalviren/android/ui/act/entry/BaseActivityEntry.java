/*
 * Holds protected static overloads that entry subclasses call to open a screen, and each one hands
 * off to StartActivityHelper. The overloads taking backAnimCode first store that code in the
 * intent under KEY.backAimCode. Overloads without backAnimCode pass their intent through
 * unchanged, null included. Those with it, and setBackAnim, replace a null intent with a new empty
 * one. setBackAnim is public so callers can tag an intent they build themselves before passing it
 * to another overload.
 */
package com.jalviren.android.ui.act.entry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalviren.android.commons.StartActivityHelper;

public class BaseActivityEntry {
	
	/**
	 * The key's value is "backAnimCode", and code that reads the back animation code needs this
	 * same string.
	 */
	public static class KEY {
		public static final String backAimCode = "backAnimCode";
	}
	
	protected static void toActivity(Activity context, Class descActivityClass) {
		StartActivityHelper.toActivity(context, descActivityClass);
	}
	
	protected static void toActivity(Activity context, Class descActivityClass, Intent intent) {
		StartActivityHelper.toActivity(context, descActivityClass, intent);
	}
	
	protected static void toActivity(Activity context, Class descActivityClass, int animCode) {
		StartActivityHelper.toActivity(context, descActivityClass, animCode);
	}
	
	/**
	 * Builds a fresh intent only to carry the code, so this overload sends no other extras.
	 */
	protected static void toActivity(Activity context, Class descActivityClass, int animCode, int backAnimCode) {
		Intent intent = new Intent();
		intent.putExtra(KEY.backAimCode, backAnimCode);
		StartActivityHelper.toActivity(context, descActivityClass, intent, animCode);
	}
	
	protected static void toActivity(Activity context, Class descActivityClass, Bundle data, int animCode) {
		StartActivityHelper.toActivity(context, descActivityClass, data, animCode);
	}
	
	protected static void toActivity(Activity context, Class descActivityClass, Intent intent, int animCode) {
		StartActivityHelper.toActivity(context, descActivityClass, intent, animCode);
	}
	
	/**
	 * A caller-supplied intent is changed in place: the extra is added to that same object,
	 * replacing any backAnimCode value it already held.
	 */
	protected static void toActivity(Activity context, Class descActivityClass, Intent intent, int animCode, int backAnimCode) {
		if(intent == null) {
			intent = new Intent();
		}
		intent.putExtra(KEY.backAimCode, backAnimCode);
		StartActivityHelper.toActivity(context, descActivityClass, intent, animCode);
	}
	
	protected static void toActivityForResult(Activity context, Class descActivityClass, int requestCode) {
		StartActivityHelper.toActivityForResult(context, descActivityClass, requestCode);
	}
	
	protected static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode) {
		StartActivityHelper.toActivityForResult(context, descActivityClass, intent, requestCode);
	}

	protected static void toActivityForResult(Activity context, Class descActivityClass, int requestCode, int animCode) {
		StartActivityHelper.toActivityForResult(context, descActivityClass, requestCode, animCode);
	}
	
	/**
	 * As in the matching toActivity overload, the fresh intent carries only the back animation
	 * code, and requestCode is passed on for the result callback.
	 */
	protected static void toActivityForResult(Activity context, Class descActivityClass, int requestCode, int animCode, int backAnimCode) {
		Intent intent = new Intent();
		intent.putExtra(KEY.backAimCode, backAnimCode);
		StartActivityHelper.toActivityForResult(context, descActivityClass, intent, requestCode, animCode);
	}
	
	protected static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode, int animCode) {
		StartActivityHelper.toActivityForResult(context, descActivityClass, intent, requestCode, animCode);
	}

	protected static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode, int animCode, int backAnimCode) {
		if(intent == null) {
			intent = new Intent();
		}
		intent.putExtra(KEY.backAimCode, backAnimCode);
		StartActivityHelper.toActivityForResult(context, descActivityClass, intent, requestCode, animCode);
	}

	/**
	 * Returns the intent it wrote to, which is a new one when given null, so callers must use the
	 * return value rather than their argument.
	 */
	public static Intent setBackAnim(Intent intent, int animCode) {
		if(intent == null) {
			intent = new Intent();
		}
		intent.putExtra(KEY.backAimCode, animCode);
		return intent;
	}
	
}
