/*
 * Keeps process-wide key/value parameters in one static HashMap; put on an existing key replaces
 * its value, and get returns null both for a missing key and for a stored null.
 */
package com.jalviren.android.context;

import java.util.HashMap;

/**
 * 缓存参数
 */
public class ApplicationContext {

    public static HashMap<String, Object> applicationContextParams = new HashMap<String, Object>();

    public static void put(String key, Object value) {
        applicationContextParams.put(key, value);
    }

    public static Object get(String key) {
        return applicationContextParams.get(key);
    }

    public static boolean containsKey(String key) {
        return applicationContextParams.containsKey(key);
    }

    public static boolean containsValue(Object value) {
        return applicationContextParams.containsValue(value);
    }

}
