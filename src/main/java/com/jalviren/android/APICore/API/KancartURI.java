/*
 * Carries the same fields, constructors and accessors as APIBean, but has no toString.
 * ServerUrlMapping stores APIBean only, so nothing shown here creates or reads a KancartURI.
 */
package com.jalviren.android.APICore.API;

import com.jalviren.android.APICore.API.net.RequestMethod;

public class KancartURI {

	public String id;
	public RequestMethod requestMethod;
	public String uri;
	public String header;
	public APIAction action;
	public boolean manualProcessError = false;
	public String cover_host;

	/**
	 * Leaves manualProcessError false, and cover_host and action null until they are set.
	 */
	public KancartURI(String id, RequestMethod requestMethod, String uri, String header) {
		this.id = id;
		this.requestMethod = requestMethod;
		this.uri = uri;
		this.header = header;
	}
	
	/**
	 * Fills every field except action, which stays null until setAction is called.
	 */
	public KancartURI(String id, RequestMethod requestMethod, boolean manualProcessError, String uri, String header, String cover_host) {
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
}
