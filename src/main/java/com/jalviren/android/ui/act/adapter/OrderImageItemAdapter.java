/*
 * Binds each ImageBean in the list to a row of the viewflow_showpnewsimag layout. The row's single
 * AsyncImageView loads the bean's src URL at the inherited screenWidth, with a 16:9 height.
 */
package com.jalviren.android.ui.act.adapter;

import android.content.Context;
import android.view.View;

import com.jalviren.android.APICore.API.bean.ImageBean;
import com.jalviren.android.ProjectModel.R;
import com.jalviren.androidutils.commons.adapter.BaseArrayAdapter;
import com.jalviren.androidutils.commons.adapter.BaseViewHolder;
import com.jalviren.androidutils.views.AsyncImageView;

import java.util.List;

public class OrderImageItemAdapter extends BaseArrayAdapter<ImageBean> {

	public OrderImageItemAdapter(Context context, List<ImageBean> data) {
		super(context, R.layout.viewflow_showpnewsimag, data);
	}

	@Override
	protected void addItemData(View convertView, ImageBean item, int position) {

		ViewHolder holder = getViewHolder(convertView, ViewHolder.class);
		
		// Multiplying before the integer division keeps precision: a screenWidth of 1080 gives
		// 9720 / 16 = 607 pixels high.
		holder.showPlanePictrue.loadUrl(item.getSrc(), screenWidth, (screenWidth*9)/16);
		
	}

	private class ViewHolder extends BaseViewHolder {
		
		private AsyncImageView showPlanePictrue;

		public ViewHolder(View baseView) {
			super(baseView);

			showPlanePictrue = (AsyncImageView) findViewById(R.id.imageview1);
		}

	}

}
