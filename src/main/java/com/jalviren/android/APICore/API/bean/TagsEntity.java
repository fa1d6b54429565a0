/*
 * Read-only tag record. Every field, count included, is a String, so callers must parse numbers
 * themselves.
 */
package com.jalviren.android.APICore.API.bean;

/**
 * 一个标签；count 为该标签的新闻数
 */
public class TagsEntity {
	private String tag_id;
	private String name;
	private String description;
	private String count;

	public String getTag_id() {
		return this.tag_id;
	}

	public String getName() {
		return this.name;
	}

	public String getDescription() {
		return this.description;
	}

	public String getCount() {
		return this.count;
	}
}
