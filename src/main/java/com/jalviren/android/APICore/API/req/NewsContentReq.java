/*
 * Request naming one news item by nid, filled in by NewstAPI.newsContent.
 */
package com.jalviren.android.APICore.API.req;

/**
 * 落文详情
 * 
 * 
 */
@API("kancart.News.Get")
public class NewsContentReq extends BaseReq {

	public Object nid;// type:string

}
