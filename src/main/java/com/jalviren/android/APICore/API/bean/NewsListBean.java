/*
 * Serializable page of news list results, the payload of KancartNewsListResp, holding one page's
 * nodes, a total count and a last-page flag.
 */
package com.jalviren.android.APICore.API.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsListBean implements Serializable {

	private ArrayList<NewsNodeBean> nodes;
	/**
	 * The total is held as a string rather than an int, unlike NewsListInfo.
	 */
	private String total_result;
	private boolean last_page;

	/**
	 * 返回一组节点
	 * 
	 * @return
	 */
	public ArrayList<NewsNodeBean> getNodes() {
		return nodes;
	}

	public void setNodes(ArrayList<NewsNodeBean> nodes) {
		this.nodes = nodes;
	}

	/**
	 * 节点总数
	 * 
	 * @return
	 */
	public String getTotal_result() {
		return total_result;
	}

	public void setTotal_result(String total_result) {
		this.total_result = total_result;
	}

	/**
	 * 是否为最后一页
	 * 
	 * @return
	 */
	public boolean isLast_page() {
		return last_page;
	}

	public void setLast_page(boolean last_page) {
		this.last_page = last_page;
	}

}
