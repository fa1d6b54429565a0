/*
 * Reply type for NewstAPI.newsContent, whose payload is a NewsContentBean.
 */
package com.jalviren.android.APICore.API.resp;

import com.jalviren.android.APICore.API.bean.NewsContentBean;

public class NewsContentResp extends BaseResp<NewsContentBean> {

}
