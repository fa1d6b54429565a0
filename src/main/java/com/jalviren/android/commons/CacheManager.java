/*
 * Two static Holder slots shared by the whole process. A Holder is a plain box: get returns null
 * until set is called, and set replaces the value.
 */
package com.jalviren.android.commons;

import com.jalviren.android.APICore.API.bean.MenuTagBean;
import com.jalviren.android.APICore.API.bean.NewsListBean;

import java.util.ArrayList;

/**
 * 进程内缓存：侧滑菜单标签和首页四天的新闻列表。
 */
public class CacheManager {

    public static final Holder<MenuTagBean> menuTagBeanList = new Holder<MenuTagBean>();
    public static final Holder<ArrayList<NewsListBean>> newsListBeanList = new Holder<ArrayList<NewsListBean>>();

    public static class Holder<T> {
        private T value;

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }
}
