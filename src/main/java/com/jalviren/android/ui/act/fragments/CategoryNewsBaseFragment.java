/*
 * Builds a pull-to-refresh news list screen with a header and a footer. The header holds a menu
 * button, a title drawn in a font loaded from assets, and a description; the footer shows loading
 * or end-of-list text. Views are inflated and wired in onCreate, and onCreateView returns that
 * same view, so subclasses can call the setters right after super.onCreate. The menu button
 * forwards clicks to an optional OnShowMenuListener. Subclasses supply refresh, bottom-reached and
 * item-click listeners and the adapter through setters. Everything depends on onAttach having
 * stored the context that onCreate uses.
 */
package com.jalviren.android.ui.act.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalviren.android.ProjectModel.R;
import com.stay.pull.lib.PullToRefreshBase;
import com.stay.pull.lib.PullToRefreshListView;

/**
 * 用于显示新闻目录总页的底层
 * 该类不作为显示的依赖类，该类为一个创造规则，总的布局形式的作用
 * 可以有分类新闻作为布局形式
 */
public class CategoryNewsBaseFragment extends Fragment {

	protected Context context;
	private Typeface typeFace;
	private View categoryNewsView;
	private ImageView showMenuIV;
	private TextView titleNameTV;
	private TextView descriptionTV;
	private PullToRefreshListView showCategorynewsLV;
	private View footView;
	private TextView footTipsTV;
	private ProgressBar progressBar;
	private BaseAdapter adapter;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Needs the context stored in onAttach, and createFromAsset throws if the font file is
		// missing from assets.
		typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/huawenzhongsong.ttf");
		
		categoryNewsView = View.inflate(getActivity(), R.layout.fragment_categorynews, null);
		showMenuIV = (ImageView) categoryNewsView.findViewById(R.id.imageview1);
		// Unlike the other ids here, this title id comes from the androidutils library's R class,
		// so the layout must use that library id.
		titleNameTV = (TextView) categoryNewsView.findViewById(com.jalviren.androidutils.R.id.textview1);
		descriptionTV = (TextView) categoryNewsView.findViewById(R.id.textview2);
		showCategorynewsLV = (PullToRefreshListView) categoryNewsView.findViewById(R.id.listview);
		
		titleNameTV.setTypeface(typeFace);
		
		showMenuIV.setOnClickListener(showMenuIVClick);

        /** 设置listview的footview **/
		footView = View.inflate(context, R.layout.view_listviewfoot, null);
		footTipsTV = (TextView) footView.findViewById(R.id.footTips);
		progressBar = (ProgressBar) footView.findViewById(R.id.progressBar);
		// Passing false for isSelectable keeps the footer from being clicked or selected as a list
		// item.
		showCategorynewsLV.getRefreshableView().addFooterView(footView, null, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return categoryNewsView;
	}
	
	/**
	 * Clicks are ignored until setOnShowMenuListener has been given a listener.
	 */
	private View.OnClickListener showMenuIVClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(mOnShowMenuListener != null) {
				mOnShowMenuListener.showMenu();
			}
		}
	};
	
	/** 显示菜单按钮的点击事件监听 **/
	public interface OnShowMenuListener {
		public void showMenu();
	}

	private OnShowMenuListener mOnShowMenuListener;
	
	public void setOnShowMenuListener(OnShowMenuListener mOnShowMenuListener) {
		this.mOnShowMenuListener = mOnShowMenuListener;
	}
	
	/** 底部内容显示 **/
	public void setFootStyle(boolean showLoading, String tips) {
		// With showLoading true the spinner shows and tips is used as given. With false the
		// spinner hides and tips is wrapped into a message saying all past content of that kind
		// has been read, so a tip of Sports yields that end message for Sports.
		if(showLoading) {
			progressBar.setVisibility(View.VISIBLE);
			footTipsTV.setText(tips);
		} else {
			progressBar.setVisibility(View.GONE);
			footTipsTV.setText("所有历史" + tips + "内容已浏览完毕");
		}
	}
	
	/** 大类新闻底部条提示内容 **/
	public void setNoNewsTip(String tips) {
		// Replaces whatever the footer said, including the end message that setTitleName put
		// there.
		footTipsTV.setText("暂无" + tips + "新闻");
	}
	
	/** 大类新闻内容标题 **/
	public void setTitleName(String titleName) {
		// Setting a title also switches the footer to its end-of-list message for that title and
		// hides the spinner.
		titleNameTV.setText(titleName);
		setFootStyle(false, titleName);
	}
	
	/** 大类新闻内容介绍 **/
	public void setDescription(String description) {
		descriptionTV.setText(description);
	}
	
	/** 设置列表下拉刷新监听 **/
	public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener refreshListener) {
		showCategorynewsLV.setOnRefreshListener(refreshListener);
	}

	/** 设置列表底部到达监听 **/
	public void setOnLastItemVisibleListener(PullToRefreshBase.OnLastItemVisibleListener lastItemVisibleListener) {
		showCategorynewsLV.setOnLastItemVisibleListener(lastItemVisibleListener);
	}
	
	/** 给list设置适配器 **/
	public void setAdapter(BaseAdapter adapter) {
		// The adapter is kept so notifyDataSetChanged can refresh it later; until this is called
		// that method does nothing.
		this.adapter = adapter;
		showCategorynewsLV.getRefreshableView().setAdapter(adapter);
	}
	
	/** 刷新列表adapter上的数据 **/
	public void notifyDataSetChanged() {
		if(adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	/** 设置item监听 **/
	public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		showCategorynewsLV.getRefreshableView().setOnItemClickListener(itemClickListener);
	}
	
	/** 列表更新刷新标记的停止 **/
	public void onRefreshComplete() {
		showCategorynewsLV.onRefreshComplete();
	}
	
}
