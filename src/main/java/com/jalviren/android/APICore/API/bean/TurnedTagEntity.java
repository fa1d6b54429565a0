/*
 * Describes one row carrying two tags side by side, a left and a right, each with its own count,
 * description, name and tag id, all plain strings with getters and setters.
 */
package com.jalviren.android.APICore.API.bean;

public class TurnedTagEntity {
	/**
	 * Every field, counts and ids included, is a String, so numeric use needs parsing, and a side
	 * never set reads as null.
	 */
	private String leftcount;
	private String leftdescription;
	private String leftname;
	/**
	 * Tag ids here are strings, while NewstAPI.newsList takes tag_id as an Integer, so passing one
	 * there needs a conversion.
	 */
	private String lefttag_id;
	private String rightcount;
	private String rightdescription;
	private String rightname;
	private String righttag_id;

	public String getRighttag_id() {
		return righttag_id;
	}

	public void setRighttag_id(String righttag_id) {
		this.righttag_id = righttag_id;
	}

	public String getRightname() {
		return rightname;
	}

	public void setRightname(String rightname) {
		this.rightname = rightname;
	}

	public String getRightdescription() {
		return rightdescription;
	}

	public void setRightdescription(String rightdescription) {
		this.rightdescription = rightdescription;
	}

	public String getRightcount() {
		return rightcount;
	}

	public void setRightcount(String rightcount) {
		this.rightcount = rightcount;
	}

	public String getLefttag_id() {
		return lefttag_id;
	}

	public void setLefttag_id(String lefttag_id) {
		this.lefttag_id = lefttag_id;
	}

	public String getLeftname() {
		return leftname;
	}

	public void setLeftname(String leftname) {
		this.leftname = leftname;
	}

	public String getLeftdescription() {
		return leftdescription;
	}

	public void setLeftdescription(String leftdescription) {
		this.leftdescription = leftdescription;
	}

	public String getLeftcount() {
		return leftcount;
	}

	public void setLeftcount(String leftcount) {
		this.leftcount = leftcount;
	}

}
