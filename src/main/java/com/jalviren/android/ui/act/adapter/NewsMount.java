/*
 * Binds news items to list rows much like an array adapter, but wires row clicks by hand.
 * addItemData builds a new holder for every bind and fills the picture, title, summary, tag badge
 * and time. It then gives the content area a click listener that reports the row position to the
 * registered OnItemClickListener, and a touch listener that reports where a press began on screen.
 */
package com.jalviren.android.ui.act.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalviren.android.APICore.API.bean.NewsNodeBean;
import com.jalviren.android.ProjectModel.R;
import com.jalviren.androidutils.ViewUtils.ViewSizeHelper;
import com.jalviren.androidutils.commons.adapter.BaseMounter;
import com.jalviren.androidutils.commons.adapter.BaseViewHolder;
import com.jalviren.androidutils.views.AsyncImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class NewsMount extends BaseMounter<NewsNodeBean> {
    Context context;
    Typeface typeFace;

    private AdapterView.OnItemClickListener onItemClickListener;
    public NewsMount(Context context, List<NewsNodeBean> data) {
        super(context,R.layout.item_fistpagelistview, data);
        this.context = context;
        typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/huawenzhongsong.ttf");
    }

    @Override
    protected void addItemData(View view, NewsNodeBean item, int position) {
        // A holder is built on every bind, so each call repeats the view lookups and applies the
        // font again.
        ViewHolder viewHolder = new ViewHolder(view);
        if(!"".equals(item.getMain_picture())){
            try {
                // Loaded at the full screen width and decoded as UTF-8 first; if decoding throws,
                // the raw URL is used.
                viewHolder.asyncImageview.loadUrl(URLDecoder.decode(item.getMain_picture(), "UTF-8"), screenWidth);
            } catch (UnsupportedEncodingException e) {
                viewHolder.asyncImageview.loadUrl(item.getMain_picture(), screenWidth);
            }
        }else {
            // Without a picture, the image view is collapsed by setting its height to 0 rather
            // than hiding it.
            ViewSizeHelper.getInstance(context).setHeight(viewHolder.asyncImageview, 0);
        }

        viewHolder.titleTV.setText(item.getTitle());
        if("".equals(item.getSummary())) {
            viewHolder.contentTV.setVisibility(View.GONE);
        }else{
            viewHolder.contentTV.setVisibility(View.VISIBLE);
            viewHolder.contentTV.setText(item.getSummary());
        }
        // getTag must be non-null; one fixed tag text picks the highlighted badge.
        if(item.getTag().equals("头条")) {
            viewHolder.tagLayout.setBackgroundResource(R.drawable.image_tag_toutiao3x);
        }else {
            viewHolder.tagLayout.setBackgroundResource(R.drawable.image_tag_normal3x);
        }
        viewHolder.tagTV.setText(item.getTag());
        viewHolder.timeTV.setText(item.getPublish_time());

        ViewOnClick listener = new ViewOnClick(position);

        /* 当变成Holder后，需要手动制定ListView对Item的OnClick监听 */
        view.setClickable(true);
        viewHolder.contentLayout.setClickable(true);
        viewHolder.contentLayout.setOnClickListener(listener);
        // Reports the raw screen Y of each press; returning false leaves the event unconsumed, so
        // the click listener still fires.
        viewHolder.contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && mOnItemDownRawYListener != null) {
                    mOnItemDownRawYListener.ItemDownRawY(event.getRawY());
                }
                return false;
            }
        });
    }

    /**
     * titleTV is found in a field initializer, which runs right after super(baseView); the rest
     * are found in the constructor body.
     */
    private class ViewHolder extends BaseViewHolder {

        public TextView titleTV = (TextView) findViewById(com.jalviren.androidutils.R.id.textview1);
        public TextView contentTV;
        public View contentLayout;
        public AsyncImageView asyncImageview;
        public RelativeLayout tagLayout;
        public TextView tagTV;
        public TextView timeTV;

        public ViewHolder(View baseView) {
            super(baseView);
            titleTV.setTypeface(typeFace);
            contentTV = (TextView) findViewById(R.id.textview2);
            contentLayout = findViewById(R.id.layout1);
            asyncImageview = (AsyncImageView) findViewById(R.id.imageView);
            tagLayout = (RelativeLayout) findViewById(R.id.layout3);
            tagTV = (TextView) findViewById(R.id.textView3);
            timeTV = (TextView) findViewById(R.id.textview4);
        }

    }

    /* ********************************************* ITEM 点击实现 ********************************************* */
    private class ViewOnClick implements View.OnClickListener {

        /**
         * The row index captured at bind time, passed on as the clicked position.
         */
        private int position;

        public ViewOnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // No AdapterView exists here, so the parent is passed as null and the id as 0;
                // listeners must rely on position only.
                onItemClickListener.onItemClick(null, v, position, 0);
            }
        }
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Optional; while it is null, press positions are not reported.
     */
    private OnItemDownRawYListener mOnItemDownRawYListener;

    public void setOnItemDownRawYListener(OnItemDownRawYListener mOnItemDownRawYListener) {
        this.mOnItemDownRawYListener = mOnItemDownRawYListener;
    }

    public interface OnItemDownRawYListener {
        void ItemDownRawY(float DownRawY);
    }


}
