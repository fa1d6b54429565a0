/*
 * Plain serializable record of one news item's detail, reached through NewsContentBean.getNode,
 * with a getter and setter per field and no validation or derived values.
 */
package com.jalviren.android.APICore.API.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Same fields as NewsNodeBean plus body, reply_count and img, so a detail view can show the full
 * text and images.
 */
public class NewsContentNodeEntity implements Serializable {
	private String summary;
	private String author;
	private String title;
	/**
	 * Publish time is kept as a string, so ordering or formatting is left to the caller.
	 */
	private String publish_time;
	private String body;
	/**
	 * The reply count is stored as a string, so callers must parse it before any arithmetic.
	 */
	private String reply_count;
	private String tag;
	private String nid;
	/**
	 * Null until set. The setter keeps the list reference it is given, so later changes to that
	 * list show through getImg.
	 */
	private List<ImageBean> img;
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

	public void setBody(String body) {
		this.body = body;
	}

	public void setReply_count(String reply_count) {
		this.reply_count = reply_count;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public void setImg(List<ImageBean> img) {
		this.img = img;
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

	public String getBody() {
		return this.body;
	}

	public String getReply_count() {
		return this.reply_count;
	}

	public String getTag() {
		return this.tag;
	}

	public String getNid() {
		return this.nid;
	}

	public List<ImageBean> getImg() {
		return this.img;
	}

	public String getMain_picture() {
		return this.main_picture;
	}
}
