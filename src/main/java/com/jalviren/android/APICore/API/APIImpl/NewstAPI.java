/*
 * Wraps two news calls, a paged list and one item's content, each copying its arguments onto a new
 * request object and handing it, the listener and the reply class to the inherited request method.
 * Callers share one instance from getInstance, which swaps in the latest context on each repeat
 * call.
 */
package com.jalviren.android.APICore.API.APIImpl;

import android.content.Context;

import com.jalviren.android.APICore.API.APIListener;
import com.jalviren.android.APICore.API.BaseAPI;
import com.jalviren.android.APICore.API.req.NewsContentReq;
import com.jalviren.android.APICore.API.req.NewsListReq;
import com.jalviren.android.APICore.API.resp.KancartNewsListResp;
import com.jalviren.android.APICore.API.resp.NewsContentResp;

public class NewstAPI extends BaseAPI {

	private static NewstAPI instance;

	public NewstAPI(Context context) {
		super(context);
	}

	public static NewstAPI getInstance(Context context) {
		if (instance == null) {
			instance = new NewstAPI(context);
		} else {
			instance.context = context;
		}
		return instance;
	}

	/**
	 * Each argument is copied as is onto the NewsListReq fields, with no range or null checks, and
	 * the reply is typed as KancartNewsListResp.
	 */
	public void newsList(String date_start, String date_end, Integer page_no,
			Integer page_size, Integer tag_id,
			APIListener<KancartNewsListResp> listener) {

		NewsListReq req = new NewsListReq();
		req.date_start = date_start;
		req.date_end = date_end;
		req.page_no = page_no;
		req.page_size = page_size;
		req.tag_id = tag_id;
		request(req, listener, KancartNewsListResp.class);

	}

	public void newsContent(String nid, APIListener<NewsContentResp> listener) {

		NewsContentReq req = new NewsContentReq();
		req.nid = nid;
		request(req, listener, NewsContentResp.class);

	}
}
