/*
 * Loads news for one tag into the base fragment's list, page by page. refreshPager or a pull-down
 * asks for page 1 and replaces the list, while reaching the last item asks for the next page and
 * appends it. The listeners share pageNo, total_result, isRequesting and nextPageStale. These keep
 * at most one next-page request open and drop a next-page answer that arrives after page 1 was
 * asked for anew. Tapping an item opens ReadActivity with that item's nid.
 */
package com.jalviren.android.ui.act.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalviren.android.APICore.API.APIImpl.NewstAPI;
import com.jalviren.android.APICore.API.APIListener;
import com.jalviren.android.APICore.API.ApiException;
import com.jalviren.android.APICore.API.bean.NewsNodeBean;
import com.jalviren.android.APICore.API.bean.TagsEntity;
import com.jalviren.android.APICore.API.resp.KancartNewsListResp;
import com.jalviren.android.ui.act.adapter.CategoryAdapter;
import com.jalviren.android.ui.act.entry.ReadActivityEntry;
import com.jalviren.androidutils.window.ToastHelper;
import com.stay.pull.lib.PullToRefreshBase;

import java.util.ArrayList;

public class CategoryNewsFragment extends CategoryNewsBaseFragment {
	
	private TagsEntity entity;
	private int pageNo = 1;
	private int total_result = 0;
	private boolean isRequesting = false;
	/**
	 * Set when page 1 is asked for again, e.g. for another tag: a next page asked for before is
	 * then dropped.
	 */
	private boolean nextPageStale = false;
	/**
	 * The page size of each request, which the more-pages check reads too.
	 */
	private int pageSize = 10;
	/**
	 * The adapter made in onCreate shares this list, so the listeners change it in place and then
	 * notify the adapter.
	 */
	private ArrayList<NewsNodeBean> newsList = new ArrayList<NewsNodeBean>(); 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/** 设置下拉刷新监听 **/
		setOnRefreshListener(refreshListener);
		
		/** 设置list快到底部监听 **/
		setOnLastItemVisibleListener(lastItemVisibleListener);
		setOnItemClickListener(itemClickListener);
		
		setAdapter(new CategoryAdapter(context, newsList));
		
	}

    /**
     * 刷新当前标签新闻内容
     */
	public void refreshPager(TagsEntity entity) {
		this.entity = entity;
		setTitleName(entity.getName());
		setDescription(entity.getDescription());
		// The tag id must parse as an int, or parseInt throws NumberFormatException before the
		// request is sent.
		NewstAPI.getInstance(context).newsList(null, null, 1, pageSize, Integer.parseInt(entity.getTag_id()), getNewsListListener);
		pageNo = 1;
		// Marks any next-page request already sent as stale so its answer is ignored, and resets
		// pageNo so paging restarts after page 1.
		nextPageStale = true;
	}
	
	private APIListener<KancartNewsListResp> getNewsListListener = new APIListener<KancartNewsListResp>() {

		@Override
		public void onStart() {
		}

		@Override
		public void onComplate(KancartNewsListResp kancartNewsListResp) {
			onRefreshComplete();

            /*** 所有新闻大标签总新闻数量 **/
			total_result = Integer.parseInt(kancartNewsListResp.getInfo().getTotal_result());

			// Page 1 replaces the list rather than adding to it, so a refresh never duplicates
			// items.
			newsList.clear();
			newsList.addAll(kancartNewsListResp.getInfo().getNodes());
			notifyDataSetChanged();

			// For an empty page the footer shows the no-news text in place of the end message that
			// setTitleName set.
			if(kancartNewsListResp.getInfo().getNodes().size() == 0) {
				setNoNewsTip(entity.getName());
			}
		}

		@Override
		public void onFail(ApiException error) {
			onRefreshComplete();
			ToastHelper.alert(context, "请求失败，请检查网络设置");
		}
	};
	
	/** 获取下页新闻列表内容 **/
	private APIListener<KancartNewsListResp> getNextPagerNewsListListener = new APIListener<KancartNewsListResp>() {

		@Override
		public void onStart() {
		}

		@Override
		public void onComplate(KancartNewsListResp kancartNewsListResp) {
			// Page 1 was asked for after this page was, so appending would mix old pages into the
			// new list; only the busy flag is released.
			if(nextPageStale) {
				isRequesting = false;
				return;
			}
			onRefreshComplete();
			
			total_result = Integer.parseInt(kancartNewsListResp.getInfo().getTotal_result());
			newsList.addAll(kancartNewsListResp.getInfo().getNodes());
			notifyDataSetChanged();
			
			// Cleared on success and on failure, so paging goes on.
			isRequesting = false;
		}

		@Override
		public void onFail(ApiException error) {
			isRequesting = false;
			// The failed page is asked for again next time, unless the list was loaded anew.
			if(!nextPageStale) {
				pageNo--;
			}
		}
	};
	
	private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// Without a tag there is nothing to load, so the refresh indicator is stopped at once.
			if(null != entity) {
				NewstAPI.getInstance(context).newsList(null, null, 1, pageSize, Integer.parseInt(entity.getTag_id()), getNewsListListener);
				pageNo = 1;
				nextPageStale = true;
			} else {
				ToastHelper.alert(context, "请求失败，请检查网络设置");
				onRefreshComplete();
			}
		}
	};

	private PullToRefreshBase.OnLastItemVisibleListener lastItemVisibleListener = new PullToRefreshBase.OnLastItemVisibleListener() {
		@Override
		public void onLastItemVisible() {
			if(false == isRequesting) {
				// Asks for more only while the pages loaded so far fall short of the total. With
				// pageSize 10 and total_result 25, pageNo 2 gives 20 < 25 and page 3 is requested;
				// then 30 < 25 stops paging. Before any page-1 answer total_result is 0, so
				// nothing is requested and entity is not read before refreshPager sets it.
				if(pageNo*pageSize < total_result) {
					isRequesting = true;
					nextPageStale = false;
					// The pre-increment sends the next page number and leaves pageNo there, and
					// onFail steps it back.
					NewstAPI.getInstance(context).newsList(null, null, ++pageNo, pageSize, Integer.parseInt(entity.getTag_id()), getNextPagerNewsListListener);
				}
			}
		}
	};
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent();
			intent.putExtra("nid", newsList.get(position).getNid());
			ReadActivityEntry.toReadactivity(getActivity(), intent);
		}
	};

}
