/*
 * Fragment activity that sets the menubar layout, finds the app's R.drawable nested class by name
 * and hands it to a MenubarController. The other methods delegate to that controller, so
 * initMenubar must run before them.
 */
package com.jalviren.androidutils.activity.fragment.menubar;

import android.support.v4.app.FragmentActivity;

import com.jalviren.androidutils.R;
import com.jalviren.androidutils.activity.menubar.MenubarController;

/**
 * 带底部菜单栏的 Activity, 页面是 BaseMenuFragment, 图标从 R 的 drawable 内部类中按名字取得
 */
public abstract class MenubarFragmentActivity extends FragmentActivity {

	private MenubarController menubarController;

	public void initMenubar(Class rClass, int raw) throws Exception {
		setContentView(R.layout.activity_fragment_menubar);
		Class drawableClass = Class.forName(rClass.getName() + "$drawable", true, rClass.getClassLoader());
		menubarController = new MenubarController(this, drawableClass, raw);
	}

	public BaseMenuFragment getCurrentPage() {
		// The cast needs every page class in the raw file to extend BaseMenuFragment.
		return (BaseMenuFragment) menubarController.getCurrentPage();
	}

	public int getCurrentPageIndex() {
		return menubarController.getCurrentIndex();
	}

	public void setSelectMenubarTabPage(int index) {
		menubarController.selectTab(index);
	}

	/**
	 * 登录成功的用户
	 */
	public abstract Object getLoginSuccessUser();

}
