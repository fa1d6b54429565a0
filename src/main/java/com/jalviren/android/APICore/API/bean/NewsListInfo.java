package com.jalviren.android.APICore.API.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Typed like NewsListBean but with an int count and a List of NewsNodeBean; it backs NewsListResp.
 */
public class NewsListInfo implements Serializable {
	private boolean last_page;
	/**
	 * Defaults to 0 when not set.
	 */
	private int total_result;
	private List<NewsNodeBean> nodes;

	public void setLast_page(boolean last_page) {
		this.last_page = last_page;
	}

	public void setTotal_result(int total_result) {
		this.total_result = total_result;
	}

	public void setNodes(List<NewsNodeBean> nodes) {
		this.nodes = nodes;
	}

	public boolean isLast_page() {
		return this.last_page;
	}

	public int getTotal_result() {
		return this.total_result;
	}

	public List<NewsNodeBean> getNodes() {
		return this.nodes;
	}
}
