/*
 * Keeps a static, process-wide registry of endpoint beans keyed by id, plus one shared host
 * string. Callers register endpoints through the addServer overloads; each shorter overload passes
 * null for the missing cover_host and action. Lookups then go through getUrl with a request class.
 */
package com.jalviren.android.APICore.API;

import com.jalviren.android.APICore.API.net.RequestMethod;

import java.util.HashMap;

/**
 * URI地址域
 *
 */
final class ServerUrlMapping {

	private static String host;
	/**
	 * Registering an id that is already present replaces the earlier bean.
	 */
	private static HashMap<String, APIBean> uriMapping = new HashMap<String, APIBean>();

	/**
	 * Matches on the simple name only, so a class Login is found only if it was registered with id
	 * "Login"; otherwise this returns null.
	 */
	public static APIBean getUrl(Class clazz) {
		return uriMapping.get(clazz.getSimpleName());
	}

	/**
	 * 添加一个请求的URI到集合中
	 */
	public static void addServer(String id, String method, boolean manualProcessError, String uri, String header) {
		addServer(id, method, manualProcessError, uri, header, null);
	}

	/**
	 * 添加一个请求的URI到集合中
	 */
	public static void addServer(String id, String method, boolean manualProcessError, String uri, String header, String cover_host) {
		addServer(id, method, manualProcessError, uri, header, cover_host, null);
	}


	/**
	 * 添加一个请求的URI到集合中
	 */
	public static void addServer(String id, String method, boolean manualProcessError, String uri, String header, String cover_host, APIAction action) {
		// A null or unrecognised method such as "patch" falls back to GET; matching ignores case
		// and surrounding spaces, so " Post " gives POST.
		RequestMethod requestMethod = RequestMethod.GET;
		if(method!=null) {
			if("post".equalsIgnoreCase(method.trim())) {
				requestMethod = RequestMethod.POST;
			} else if("get".equalsIgnoreCase(method.trim())) {
				requestMethod = RequestMethod.GET;
			} else if("put".equalsIgnoreCase(method.trim())) {
				requestMethod = RequestMethod.PUT;
			} else if("delete".equalsIgnoreCase(method.trim())) {
				requestMethod = RequestMethod.DELETE;
			}
		}
		APIBean apiBean = new APIBean(id, requestMethod, manualProcessError, uri, header, cover_host);
		uriMapping.put(id, apiBean);
		apiBean.setAction(action);
	}

	/**
	 * 设置主域名地址
	 */
	public static void setHost(String host) {
		ServerUrlMapping.host = host;
	}


	/**
	 * 获取服务器域名地址
	 */
	public static String getHost() {
		return ServerUrlMapping.host;
	}

}
