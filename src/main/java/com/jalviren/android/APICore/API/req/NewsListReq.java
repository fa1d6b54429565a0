/*
 * News list request; the fields are typed Object, so NewstAPI.newsList stores its Strings and
 * Integers here without conversion.
 */
package com.jalviren.android.APICore.API.req;

/**
 * 落文列表
 * 
 * 
 */
@API("Kancart.News.List")
public class NewsListReq extends BaseReq {

	public Object date_start;// type:string

	public Object date_end;// type:string

	public Object page_no;// type:int32

	public Object page_size;// type:int32

	public Object tag_id;// type:int32

}
