/*
 * Reply type for NewstAPI.newsList, carrying a NewsListBean as its payload.
 */
package com.jalviren.android.APICore.API.resp;

import com.jalviren.android.APICore.API.bean.NewsListBean;

public class KancartNewsListResp extends BaseResp<NewsListBean> {

}
