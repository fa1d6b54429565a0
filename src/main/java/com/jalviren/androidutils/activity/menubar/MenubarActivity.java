package com.jalviren.androidutils.activity.menubar;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalviren.androidutils.R;

/**
 * 带底部菜单栏的 Activity, 图标从给定的 drawable 类中按名字取得
 */
public class MenubarActivity extends FragmentActivity {

	protected Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	/**
	 * @param rClass   应用的 R 类 (图标在此由 drawableClass 直接给出)
	 * @param drawableClass 图标所在的 drawable 类
	 * @param raw      菜单栏配置 (res/raw)
	 */
	public MenubarController initMenubar(Class rClass, Class drawableClass, int raw) throws Exception {
		setContentView(R.layout.activity_menubar);
		// The controller is returned but not kept, so callers must hold it to switch tabs.
		return new MenubarController(this, drawableClass, raw);
	}

}
