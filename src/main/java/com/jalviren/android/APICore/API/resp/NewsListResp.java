/*
 * Reply type carrying a NewsListInfo payload; NewstAPI.newsList uses KancartNewsListResp instead.
 */
package com.jalviren.android.APICore.API.resp;

import com.jalviren.android.APICore.API.bean.NewsListInfo;

public class NewsListResp extends BaseResp<NewsListInfo> {

}
