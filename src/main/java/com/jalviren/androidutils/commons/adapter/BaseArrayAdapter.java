/*
 * Adapts a caller-owned List for an AdapterView: getView inflates one layout per row and hands the
 * row view, its item and its position to the subclass's addItemData. The list is held by
 * reference, so getCount and getItem read it live, and a caller changes it and then calls
 * notifyDataSetChanged. Recycled rows are reused unless reuseView is false, so addItemData must
 * set every field it touches on each call. getViewHolder keeps a per-row holder in the view's tag,
 * so child lookups run once per inflated view.
 */
package com.jalviren.androidutils.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalviren.androidutils.equipment.DisplayUtil;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * 列表适配器：每项由layout生成，子类在addItemData中填充数据。直接使用传入的List，改动后notifyDataSetChanged即可
 */
public abstract class BaseArrayAdapter<T> extends BaseAdapter {

	protected Context mContext;
	/**
	 * Width in pixels, read once at construction, for subclasses that size rows from it.
	 */
	protected int screenWidth;

	private int layout;
	private List<T> data;
	// 是否复用convertView
	private boolean reuseView;
	private LayoutInflater inflater;

	public BaseArrayAdapter(Context context, int layout, List<T> data) {
		// By default recycled convertViews are reused.
		this(context, layout, data, true);
	}

	public BaseArrayAdapter(Context context, int layout, List<T> data, boolean reuseView) {
		this.mContext = context;
		this.layout = layout;
		this.data = data;
		this.reuseView = reuseView;
		this.inflater = LayoutInflater.from(context);
		this.screenWidth = DisplayUtil.getInstance(context).getWidth();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null || !reuseView) {
			// attachToRoot false applies the parent's layout params without adding the view, which
			// the AdapterView does itself.
			view = inflater.inflate(layout, parent, false);
		}
		addItemData(view, getItem(position), position);
		return view;
	}

	protected abstract void addItemData(View view, T item, int position);

	/**
	 * 取得项控件的ViewHolder：第一次用子类的内部类（构造参数为本适配器和控件）创建并存入控件的tag，之后直接取回
	 */
	@SuppressWarnings("unchecked")
	protected <VH extends BaseViewHolder> VH getViewHolder(View view, Class<VH> holderClass) {
		Object tag = view.getTag();
		// Only a tag of exactly this holder type is reused; any other tag is overwritten below.
		if (holderClass.isInstance(tag)) {
			return (VH) tag;
		}
		try {
			// The looked-up constructor takes the enclosing instance and then the View, which is
			// the form of an inner class of the adapter subclass; this adapter is passed as that
			// instance, and any reflection failure is rethrown unchecked.
			Constructor<VH> constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
			constructor.setAccessible(true);
			VH holder = constructor.newInstance(this, view);
			view.setTag(holder);
			return holder;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
