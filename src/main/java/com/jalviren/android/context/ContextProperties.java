/*
 * Holds project settings in one lazily created shared instance; getConfig builds it on the first
 * call, and every field keeps its Java default (0, false or null) until some caller assigns it.
 */
package com.jalviren.android.context;

/**
 * 项目配置参数
 */
public class ContextProperties {

    public int requestTimeout;
    public int get_location_timeout;
    public int cache_location_expire;
    public long updateLocationLimit;
    public boolean showLog;

    private static ContextProperties config;

    public static ContextProperties getConfig() {
        if (config == null) {
            config = new ContextProperties();
        }
        return config;
    }

    public int imageMaxWidth;
    public int pageSize;
    public int maxRequestTime;

    public int minReward;
    public int maxReward;

    public String cachePath;
    public String sdcartCacheName;

    public boolean alipay_sandbox;

}
