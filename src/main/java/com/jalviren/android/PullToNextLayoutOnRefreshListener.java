/*
 * One callback, run when a refresh is triggered.
 */
package com.jalviren.android;

public interface PullToNextLayoutOnRefreshListener {
    /**
     * 触发刷新事件
     */
    void onRefresh();
}
