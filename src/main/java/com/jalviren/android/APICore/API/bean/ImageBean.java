/*
 * Read-only pair with no setters; because it is Serializable it can travel as an Intent extra.
 */
package com.jalviren.android.APICore.API.bean;

import java.io.Serializable;

/**
 * 新闻图片：src 为图片地址，ref 为正文中被该图片替换的占位文本
 */
public class ImageBean implements Serializable {
	private String src;
	private String ref;

	public String getSrc() {
		return this.src;
	}

	public String getRef() {
		return this.ref;
	}
}
