/*
 * Serializable wrapper that holds a single NewsContentNodeEntity in its node field, the payload
 * type of NewsContentResp.
 */
package com.jalviren.android.APICore.API.bean;

import java.io.Serializable;

/**
 * 落文详情
 *
 */
public class NewsContentBean implements Serializable {
	private NewsContentNodeEntity node;

	public void setNode(NewsContentNodeEntity node) {
		this.node = node;
	}

	public NewsContentNodeEntity getNode() {
		return this.node;
	}
}
