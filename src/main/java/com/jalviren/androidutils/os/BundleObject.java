/*
 * A serializable bag of values keyed by string, filled through put and read back either raw or
 * through typed getters. The typed getters parse the stored value's toString() text and return the
 * caller's default when the key is missing, the value is null or parsing fails. toString lists
 * each entry as "[key = value]".
 */
package com.jalviren.androidutils.os;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BundleObject implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A HashMap, so put with an existing key replaces the old value. Serializing this object also
	 * serializes every stored value, so each one must itself be Serializable.
	 */
	private Map<String, Object> objs = new HashMap<String, Object>();
	
	public void put(String key, Object obj) {
		objs.put(key, obj);
	}
	
	public Object get(String key) {
		return objs.get(key);
	}
	
	public String getString(String key) {
		// Returns null both for a missing key and for a key stored with a null value.
		return objs.get(key) != null ? objs.get(key).toString() : null;
	}
	
	public String getString(String key, String defaultResult) {
		return objs.get(key) != null ? objs.get(key).toString() : defaultResult;
	}
	
	public Boolean getBoolean(String key, Boolean defaultResult) {
		try {
			// A missing or null value throws NullPointerException here, which is caught and gives
			// the default. Any other text that is not "true" gives false, not the default; for
			// example "yes" returns false.
			return Boolean.parseBoolean(get(key).toString().toLowerCase());
		} catch (Exception e) {
			return defaultResult;
		}
	}
	
	public int getInt(String key, int defaultResult) {
		try {
			// "12" returns 12, while "1.5" or "12px" throw NumberFormatException and return the
			// default.
			return Integer.parseInt(get(key).toString().toLowerCase());
		} catch (Exception e) {
			return defaultResult;
		}
	}
	
	public double getDouble(String key, double defaultResult) {
		try {
			return Double.parseDouble(get(key).toString().toLowerCase());
		} catch (Exception e) {
			return defaultResult;
		}
	}
	
	public float getFloat(String key, float defaultResult) {
		try {
			return Float.parseFloat(get(key).toString().toLowerCase());
		} catch (Exception e) {
			return defaultResult;
		}
	}
	
	public long getLong(String key, long defaultResult) {
		try {
			return Long.parseLong(get(key).toString().toLowerCase());
		} catch (Exception e) {
			return defaultResult;
		}
	}
	
	@Override
	public String toString() {
		Iterator<Map.Entry<String, Object>> iter = objs.entrySet().iterator();
		String result = "";
		while (iter.hasNext()) {
			Map.Entry<String, Object> en = iter.next();
			result += "[" + en.getKey() + " = " + en.getValue() + "] ";
		}
		// An empty map falls back to Object's identity string instead of returning "".
		if (result.equals("")) result = super.toString();
		return result;
	}
}
