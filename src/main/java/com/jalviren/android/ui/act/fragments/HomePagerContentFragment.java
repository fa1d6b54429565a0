/*
 * Shows a scrollable content area with a no-news tip, and lends its parts to the host through two
 * listeners and several getters. While the view is created, the content LinearLayout is handed to
 * OnScrollContentListener, which must therefore be set before onCreateView. Touches on the
 * ScrollView go to OnScrollToTopSideListener. The getters read views found in onCreateView, so
 * they work only after it.
 */
package com.jalviren.android.ui.act.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalviren.android.ProjectModel.R;

public class HomePagerContentFragment extends Fragment {

	private Context context;
	private LinearLayout contentLL;
	private TextView noNewsTipTV;
	private ScrollView scrollView;
	private View homePagerContentVIEW;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		homePagerContentVIEW = inflater.inflate(R.layout.fragment_homepager_content, null);
		
		initView();
		
		return homePagerContentVIEW;
	}
	
	private void initView() {
		scrollView = (ScrollView) homePagerContentVIEW.findViewById(R.id.scrollView);
		contentLL = (LinearLayout) homePagerContentVIEW.findViewById(R.id.contentLayout);
		noNewsTipTV = (TextView) homePagerContentVIEW.findViewById(R.id.noNewsTip);
		
		mOnScrollContentListener.ScrollContent(contentLL);
		scrollView.setOnTouchListener(scrollViewTouch);
	}
	
	/** 设置不存在新闻提示隐藏显示 **/
	public void showNoNewsTipTV(boolean showTip) {
		if(showTip) {
			noNewsTipTV.setVisibility(View.VISIBLE);
		} else {
			noNewsTipTV.setVisibility(View.GONE);
		}
	}
	
	
	/** 获取content布局 **/
	public LinearLayout getContentLL() {
		return contentLL;
	}

	/** 获取content的总高度 **/
	public int getScrollContentLayoutHeight() {
		// View.getHeight stays 0 until the layout has been measured and laid out, so a read right
		// after onCreateView gives 0.
		return contentLL.getHeight();
	}
	
	/**
	 * Returns the int scroll offset widened to a float.
	 */
	public float getScrollViewScrollY() {
		return scrollView.getScrollY();
	}
	
	/** 获取content内容块的数量 **/
	public int getContentCount() {
		return contentLL.getChildCount();
	}

	/** scrollView的触摸事件交给OnScrollToTopSideListener处理 **/
	private View.OnTouchListener scrollViewTouch = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returning true consumes the touch so the ScrollView does not scroll on it. With no
			// listener, false is returned and scrolling works as usual.
			return mOnScrollToTopSideListener != null && mOnScrollToTopSideListener.ScrollToTopSide(event);
		}
	};

	/** ScrollView 触摸事件回调 **/
	public interface OnScrollToTopSideListener {
		public boolean ScrollToTopSide(MotionEvent event);
	}
	
	private OnScrollToTopSideListener mOnScrollToTopSideListener;
	
	public void setOnScrollToTopSideListener(OnScrollToTopSideListener mOnScrollToTopSideListener) {
		this.mOnScrollToTopSideListener = mOnScrollToTopSideListener;
	}
	
	/** 传出content布局 **/
	public interface OnScrollContentListener {
		public void ScrollContent(LinearLayout contentLayout);
	}
	
	private OnScrollContentListener mOnScrollContentListener;
	
	public void setOnScrollContentListener(OnScrollContentListener mOnScrollContentListener) {
		this.mOnScrollContentListener = mOnScrollContentListener;
	}

}
