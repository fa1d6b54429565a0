/*
 * Summary record of one news item as it appears in list results, with a getter and setter per
 * field. It carries no body, reply count or image list, which NewsContentNodeEntity adds.
 */
package com.jalviren.android.APICore.API.bean;

public class NewsNodeBean {
	private String summary;
	private String author;
	private String title;
	private String publish_time;
	private String tag;
	private String nid;
	/**
	 * main_picture is a single string, while the detail entity also has a separate img list of
	 * ImageBean.
	 */
	private String main_picture;

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPublish_time(String publish_time) {
		this.publish_time = publish_time;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public void setMain_picture(String main_picture) {
		this.main_picture = main_picture;
	}

	public String getSummary() {
		return this.summary;
	}

	public String getAuthor() {
		return this.author;
	}

	public String getTitle() {
		return this.title;
	}

	public String getPublish_time() {
		return this.publish_time;
	}

	public String getTag() {
		return this.tag;
	}

	public String getNid() {
		return this.nid;
	}

	public String getMain_picture() {
		return this.main_picture;
	}
}
