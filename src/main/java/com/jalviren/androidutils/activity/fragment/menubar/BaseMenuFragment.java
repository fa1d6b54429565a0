/*
 * Menubar page that keeps the activity it attaches to as its context; subclasses react to login
 * success, with the user object, and to login cancel.
 */
package com.jalviren.androidutils.activity.fragment.menubar;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 菜单栏的页面
 */
public abstract class BaseMenuFragment extends Fragment {

	protected Context context;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	/**
	 * 登录成功的通知
	 */
	public abstract void loginSuccessCallback(Object userInfo);

	/**
	 * 取消登录的通知
	 */
	public abstract void loginCancleCallback();

}
