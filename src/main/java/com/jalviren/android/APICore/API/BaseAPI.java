/*
 * Runs a request off the main thread and reports back on it. request calls onStart on the caller's
 * thread. send then runs on a ThreadPool thread, builds URL-encoded parameters from the request
 * object, opens an HttpURLConnection and parses the reply with Gson. The outcome is posted through
 * UIHandler, so the later listener callbacks run on the main thread.
 */
package com.jalviren.android.APICore.API;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalviren.android.APICore.API.net.RequestMethod;
import com.jalviren.android.APICore.API.req.BaseReq;
import com.jalviren.android.APICore.API.resp.BaseResp;
import com.jalviren.android.APICore.IO.APIBeanBuilder;
import com.jalviren.android.APICore.IO.ServerConfigLoader;
import com.jalviren.android.context.ContextProperties;
import com.jalviren.androidutils.UIHandler;
import com.jalviren.androidutils.pool.ThreadPool;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 接口基类：在线程池里发请求，回到主线程交给监听
 */
public class BaseAPI {

	protected Context context;

	public BaseAPI(Context context) {
		this.context = context;
	}

	protected <T extends BaseResp> void request(final BaseReq req, final APIListener<T> listener, final Class<T> respClass) {
		listener.onStart();
		ThreadPool.threadPool(new Runnable() {
			@Override
			public void run() {
				try {
					final T resp = send(req, respClass);
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							// Calling equals on the literal is null-safe, so a reply with a
							// missing or different result goes to onFail carrying that reply.
							if ("success".equals(resp.result)) {
								listener.onComplate(resp);
							} else {
								listener.onFail(new ApiException(resp));
							}
						}
					});
				} catch (final Exception e) {
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							// Network, HTTP status, JSON and reflection failures land here, so the
							// exception carries only the cause.
							listener.onFail(new ApiException(e));
						}
					});
				}
			}
		});
	}

	private <T extends BaseResp> T send(BaseReq req, Class<T> respClass) throws Exception {
		APIBean bean = APIBeanBuilder.getAPIBeanURI(req);
		// 参数：接口动作 + 请求类中所有非空的公有字段（BaseReq 自身的 CMD/method/reqTag 除外）
		StringBuilder params = new StringBuilder();
		addParam(params, bean.getAction().getKey(), bean.getAction().getValue());
		// getFields includes inherited public fields, in no fixed order. Primitive fields box to
		// non-null values and are always sent, e.g. an int 0 as 0.
		for (Field field : req.getClass().getFields()) {
			Object value = field.get(req);
			if (value != null && field.getDeclaringClass() != BaseReq.class) {
				addParam(params, field.getName(), value);
			}
		}
		String host = TextUtils.isEmpty(bean.getCover_host()) ? ServerConfigLoader.getHost() : bean.getCover_host();
		boolean get = bean.getRequestMethod() == RequestMethod.GET;

		// The action is always added first, so a GET query is never empty.
		HttpURLConnection conn = (HttpURLConnection) new URL(get ? host + "?" + params : host).openConnection();
		conn.setRequestMethod(bean.getRequestMethod().name());
		int timeout = ContextProperties.getConfig().requestTimeout;
		// A value of 0 or less keeps the connection's default timeouts.
		if (timeout > 0) {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
		}
		if (!get) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(params.toString().getBytes("UTF-8"));
			out.close();
		}
		try {
			// An HTTP error status makes getInputStream throw, and request reports it through
			// onFail.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				text.write(buffer, 0, n);
			}
			in.close();
			String json = text.toString("UTF-8");
			T resp = new Gson().fromJson(json, respClass);
			// json is transient, so Gson skips it; the raw text is set here for ApiException's
			// message.
			resp.setJson(json);
			return resp;
		} finally {
			conn.disconnect();
		}
	}

	private static void addParam(StringBuilder params, String name, Object value) throws Exception {
		if (params.length() > 0) {
			params.append('&');
		}
		// For example, name q and value a b&c give q=a+b%26c; every pair but the first is preceded
		// by &.
		params.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
	}

}
