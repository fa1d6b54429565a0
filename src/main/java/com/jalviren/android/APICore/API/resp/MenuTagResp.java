package com.jalviren.android.APICore.API.resp;

import com.jalviren.android.APICore.API.bean.MenuTagBean;

/**
 * 菜单页接口响应
 * 
 * 
 */
public class MenuTagResp extends BaseResp<MenuTagBean> {

}
