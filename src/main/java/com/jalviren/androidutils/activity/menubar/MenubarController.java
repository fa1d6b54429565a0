/*
 * Builds a bottom tab bar from a raw XML resource and switches the page above it. The constructor
 * parses the tab elements, inflates one tab per entry into menubar_layout, looks up its icon by
 * field name on the drawable class, and creates or recovers its Fragment, keeping tabs and pages
 * at the same index. selectTab shows one page in frame_layout and hides the others in one
 * transaction. The activity's content view must already hold both containers.
 */
package com.jalviren.androidutils.activity.menubar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalviren.androidutils.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * 菜单栏: 读取 raw 文件中的 tab (label, icon, page), 建立底部的 tab 并切换页面。
 * 页面是 support Fragment, 放在 frame_layout 里。
 */
public class MenubarController {

	private FragmentActivity activity;
	private List<View> tabs = new ArrayList<View>();
	private List<Fragment> pages = new ArrayList<Fragment>();
	/**
	 * Stays -1 only until the constructor's selectTab(0); after that it is the index last passed
	 * to selectTab.
	 */
	private int currentIndex = -1;

	/**
	 * @param drawable 按名字查找图标的 drawable 类
	 */
	public MenubarController(FragmentActivity activity, Class drawable, int raw) throws Exception {
		this.activity = activity;

		InputStream in = activity.getResources().openRawResource(raw);
		List<Element> items;
		try {
			items = new SAXBuilder().build(in).getRootElement().getChildren("tab");
		} finally {
			in.close();
		}
		// A resource without tab elements fails construction rather than leaving an empty bar.
		if (items.isEmpty()) {
			throw new Exception("no tab in menubar resource " + raw);
		}

		ViewGroup bar = (ViewGroup) activity.findViewById(R.id.menubar_layout);
		LayoutInflater inflater = LayoutInflater.from(activity);
		for (int i = 0; i < items.size(); i++) {
			Element item = items.get(i);
			View tab = inflater.inflate(R.layout.view_menubar_tab, bar, false);
			((TextView) tab.findViewById(R.id.tab_label)).setText(item.getChildText("label"));
			((ImageView) tab.findViewById(R.id.tab_iv)).setImageResource(drawable.getField(item.getChildText("icon")).getInt(null));
			// 旋转等重建后, 取 Activity 已放回的该 tab 页面, 没有时才新建
			Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tag(i));
			// New pages are made by reflection, so each page class needs a public no-arg
			// constructor; an unknown class or icon name throws out of the constructor.
			pages.add(page != null ? page : (Fragment) Class.forName(item.getChildText("page")).newInstance());

			final int index = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectTab(index);
				}
			});
			bar.addView(tab);
			tabs.add(tab);
		}
		// After a recreation this selects the first tab again, whichever one was showing before.
		selectTab(0);
	}

	/**
	 * 显示第 index 页, 隐藏其他页
	 */
	public void selectTab(int index) {
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < pages.size(); i++) {
			Fragment page = pages.get(i);
			boolean selected = i == index;
			tabs.get(i).setSelected(selected);
			((TextView) tabs.get(i).findViewById(R.id.tab_label)).setTextColor(activity.getResources().getColor(
					selected ? R.color.menubar_fource : R.color.menubar_normal));
			if (selected) {
				// A page is added under its index tag the first time it is chosen and is only
				// shown or hidden after that, so it stays alive between switches.
				if (page.isAdded()) {
					ft.show(page);
				} else {
					ft.add(R.id.frame_layout, page, tag(i));
				}
			} else if (page.isAdded()) {
				ft.hide(page);
			}
		}
		ft.commit();
		// 立即执行, 下次切换时 isAdded() 已是准确的
		activity.getSupportFragmentManager().executePendingTransactions();
		currentIndex = index;
	}

	private static String tag(int index) {
		return "menubar_page_" + index;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public Fragment getCurrentPage() {
		return pages.get(currentIndex);
	}

}
