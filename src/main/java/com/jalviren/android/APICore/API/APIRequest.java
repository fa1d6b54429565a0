package com.jalviren.android.APICore.API;

/**
 * 任务接口
 */
public interface APIRequest {

	/** 获取 请求TAG */
	public Object getReqTag();
	/** 设置 请求TAG*/
	public void setReqTag(Object tag);

}
