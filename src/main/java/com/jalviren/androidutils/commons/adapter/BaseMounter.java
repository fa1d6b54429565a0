/*
 * Builds a fixed set of item views from a List and adds them straight into a LinearLayout, with no
 * recycling. getViews inflates one view per element, attaches it, wires a click that forwards to
 * the listener stored by setOnItemClickListener, then lets the subclass fill it through
 * addItemData. The listener is read at click time, so it may be set before or after getViews.
 */
package com.jalviren.androidutils.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.jalviren.androidutils.equipment.DisplayUtil;

import java.util.List;

/**
 * 把列表数据逐项生成控件挂到LinearLayout中（不复用控件）
 */
public abstract class BaseMounter<T> {

	protected Context mContext;
	protected int screenWidth;

	private int layout;
	private List<T> data;
	private AdapterView.OnItemClickListener onItemClickListener;

	public BaseMounter(Context context, int layout, List<T> data) {
		this.mContext = context;
		this.layout = layout;
		this.data = data;
		this.screenWidth = DisplayUtil.getInstance(context).getWidth();
	}

	protected abstract void addItemData(View view, T item, int position);

	/**
	 * 每个元素生成一个项控件，依次加入parent
	 */
	public void getViews(LinearLayout parent) {
		// Each call appends a full new set of views without clearing parent, so calling it twice
		// shows every item twice.
		LayoutInflater inflater = LayoutInflater.from(mContext);
		for (int i = 0; i < data.size(); i++) {
			// A final copy per iteration gives each click handler its own index.
			final int position = i;
			View view = inflater.inflate(layout, parent, false);
			parent.addView(view);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						// There is no AdapterView here, so the parent argument is null and the
						// position doubles as the id.
						onItemClickListener.onItemClick(null, v, position, position);
					}
				}
			});
			addItemData(view, data.get(i), i);
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

}
