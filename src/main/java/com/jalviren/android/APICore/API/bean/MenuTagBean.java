/*
 * Holds the TagsEntity list; getTags returns null until the field is filled.
 */
package com.jalviren.android.APICore.API.bean;

import java.util.List;

/**
 * 菜单页标签列表
 */
public class MenuTagBean {

	private List<TagsEntity> tags;

	public List<TagsEntity> getTags() {
		return tags;
	}

}
