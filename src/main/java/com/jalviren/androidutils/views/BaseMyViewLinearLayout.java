/*
 * A LinearLayout base for custom views that keeps the constructor's AttributeSet and reads raw XML
 * attribute values from it, by default in the android namespace. For subclasses it also provides a
 * LayoutInflater and the screen width and height, all set in initParams from every constructor.
 */
package com.jalviren.androidutils.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalviren.androidutils.equipment.DisplayUtil;

public class BaseMyViewLinearLayout extends LinearLayout {

	/**
	 * Null when the view is built with the one-argument constructor. Every getter then returns
	 * null or 0.
	 */
	private AttributeSet attrs;
	protected Context context;
	protected LayoutInflater inflater;
	protected int screenHeight;
	protected int screenWidth;
	private final String defaultNameSpace = "http://schemas.android.com/apk/res/android";

	public BaseMyViewLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.attrs = attrs;
        initParams();
	}

	public BaseMyViewLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.attrs = attrs;
        initParams();
	}

	public BaseMyViewLinearLayout(Context context) {
		super(context);
		this.context = context;
        initParams();
	}

    private void initParams() {
        // The context must be an Activity, or this cast throws ClassCastException during
        // construction.
        inflater = ((Activity) this.context).getLayoutInflater();
        // Read once at construction, so the values are not refreshed later, for example after a
        // rotation.
        screenWidth = DisplayUtil.getInstance(context).getWidth();
        screenHeight = DisplayUtil.getInstance(context).getHeight();
		// 解决不设置background使得ondraw方法不会调用的问题
		setWillNotDraw(false);
    }

	public String getAttributeValue(String attr) {
		return getAttributeValue(defaultNameSpace, attr);
	}
	
	public String getAttributeValue(String namespace, String attr) {
		if (attrs == null) return null;
		return attrs.getAttributeValue(namespace, attr);
	}
	
	public String getStringAttributeValue(String namespace, String attr) {
		return getAttributeValue(namespace, attr);
	}
	
	public String getStringAttributeValue(String attr) {
		return getAttributeValue(attr);
	}
	
	public int getIntAttributeValue(String attr) {
		if (attrs == null) return 0;
		// This returns a resource id, not a parsed number. For example "@string/x" gives that
		// string's id. The result is 0 when attrs is null or the attribute is absent.
		return attrs.getAttributeResourceValue(defaultNameSpace, attr, 0);
	}
	
	public int getIntAttributeValue(String namespace, String attr) {
		if (attrs == null) return 0;
		return attrs.getAttributeResourceValue(namespace, attr, 0);
	}
	
	public Boolean getBooleanAttributeValue(String attr) {
		String value = getAttributeValue(attr);
		// Null when the attribute is absent; otherwise true only for "true" in any case, and false
		// for anything else.
		return value == null ? null : Boolean.parseBoolean(value);
	}
	
	public Boolean getBooleanAttributeValue(String namespace, String attr) {
		String value = getAttributeValue(namespace, attr);
		return value == null ? null : Boolean.parseBoolean(value);
	}
	
	public Long getLongAttributeValue(String attr) {
		String value = getAttributeValue(attr);
		// Text that is not a whole number, such as "12dp", throws NumberFormatException to the
		// caller.
		return value == null ? null : Long.parseLong(value);
	}
	
	public Long getLongAttributeValue(String namespace, String attr) {
		String value = getAttributeValue(namespace, attr);
		return value == null ? null : Long.parseLong(value);
	}
	
}
