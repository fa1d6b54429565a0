/*
 * Callback for one request: start, failure with ApiException, or typed result.
 */
package com.jalviren.android.APICore.API;

public interface APIListener<T> {

	public void onStart();
	public void onFail(ApiException error);
	public void onComplate(T object);

}
