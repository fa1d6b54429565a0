package com.jalviren.android.APICore.API.req;

/**
 * 菜单页标签数据
 * 
 */
@API("kancart.News.Tag")
public class MenuTagReq extends BaseReq {

}
