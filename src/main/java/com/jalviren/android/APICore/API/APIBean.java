/*
 * Holds the settings for one API endpoint: an id, HTTP method, route, header text, an optional
 * separate host and an action. ServerUrlMapping builds one bean for each registered id and stores
 * it under that id. Its getUrl looks beans up by a class's simple name. Fields are public and also
 * reachable through accessors, but requestMethod has no setter.
 */
package com.jalviren.android.APICore.API;

import com.jalviren.android.APICore.API.net.RequestMethod;

/**
 * API实体，用于记录对应的地址及接口请求参数
 */
public class APIBean {

	/** 接口ID */
	public String id;
	public RequestMethod requestMethod;
	/** 接口路由 */
	public String uri;
	/** 请求头文件 */
	public String header;
	/** 接口映射的 APIUtil 方法关键字 */
	public APIAction action;

	/** 是否人为精确控制过程信息 */
	public boolean manualProcessError = false;

	/** 独立服务器地址 */
	public String cover_host;

	/**
	 * Leaves manualProcessError false, and cover_host and action null.
	 */
	public APIBean(String id, RequestMethod requestMethod, String uri, String header) {
		this.id = id;
		this.requestMethod = requestMethod;
		this.uri = uri;
		this.header = header;
	}
	/**
	 * Sets every field except action, which must be supplied afterwards through setAction.
	 */
	public APIBean(String id, RequestMethod requestMethod, boolean manualProcessError, String uri, String header, String cover_host) {
		this.id = id;
		this.requestMethod = requestMethod;
		this.manualProcessError = manualProcessError;
		this.uri = uri;
		this.header = header;
		this.cover_host = cover_host;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUri() {
		return uri;
	}
	public void setUri(String uri) {
		this.uri = uri;
	}
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public String getCover_host() {
		return cover_host;
	}
	public void setCover_host(String cover_host) {
		this.cover_host = cover_host;
	}
	public boolean isManualProcessError() {
		return manualProcessError;
	}
	public void setManualProcessError(boolean manualProcessError) {
		this.manualProcessError = manualProcessError;
	}
	public RequestMethod getRequestMethod() {
		return requestMethod;
	}

	public APIAction getAction() {
		return action;
	}
	public void setAction(APIAction action) {
		this.action = action;
	}
	@Override
	public String toString() {
		// Writes empty strings for the action key and value when no action is set, so printing a
		// bean without an action does not throw.
		return "id=" + this.id +
				"  requestMethod=" + this.requestMethod +
				"  manualProcessError=" + this.manualProcessError +
				"  uri=" + this.uri +
				"  header=" + this.header +
				"  cover_host=" +this.cover_host +
				"  apiActionKey=" + (this.action==null ? "" : this.action.getKey()) +
				"  apiActionValue=" + (this.action==null ? "" : this.action.getValue());
	}
}
