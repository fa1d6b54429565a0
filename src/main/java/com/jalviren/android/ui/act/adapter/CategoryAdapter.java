/*
 * Binds news items to list rows: an optional picture, a title in a bundled font, an optional
 * summary, a tag badge and the publish time. The font is loaded once per adapter and applied when
 * each holder is built. addItemData fetches the holder for the row view and fills it.
 */
package com.jalviren.android.ui.act.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalviren.android.APICore.API.bean.NewsNodeBean;
import com.jalviren.android.ProjectModel.R;
import com.jalviren.androidutils.commons.adapter.BaseArrayAdapter;
import com.jalviren.androidutils.commons.adapter.BaseViewHolder;
import com.jalviren.androidutils.views.AsyncImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class CategoryAdapter extends BaseArrayAdapter<NewsNodeBean> {
    Context context = mContext;
    Typeface typeFace;
    public CategoryAdapter(Context context, List<NewsNodeBean> data) {
        super(context,R.layout.item_fistpagelistview, data);
        typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/huawenzhongsong.ttf");
    }

    @Override
    protected void addItemData(View view, NewsNodeBean item, int position) {
        ViewHolder viewHolder = getViewHolder(view, ViewHolder.class);
        if(!"".equals(item.getMain_picture())){
            viewHolder.asyncImageview.setVisibility(View.VISIBLE);
            try {
                // The picture URL is decoded as UTF-8 first and loaded at screenWidth*402/460.
                // Multiplying before dividing keeps integer precision, e.g. a width of 1080 gives
                // 943.
                viewHolder.asyncImageview.loadUrl(URLDecoder.decode(item.getMain_picture(), "UTF-8"), screenWidth*402/460);
            } catch (UnsupportedEncodingException e) {
                // Loads the undecoded URL if decoding throws.
                viewHolder.asyncImageview.loadUrl(item.getMain_picture(), screenWidth*402/460);
            }
        }else {
            // An empty picture URL removes the image from the layout.
            viewHolder.asyncImageview.setVisibility(View.GONE);
        }

        viewHolder.titleTV.setText(item.getTitle());
        if("".equals(item.getSummary())) {
            viewHolder.contentTV.setVisibility(View.GONE);
        }else{
            viewHolder.contentTV.setVisibility(View.VISIBLE);
            viewHolder.contentTV.setText(item.getSummary());
        }
        // getTag must be non-null; one fixed tag text selects the highlighted badge, and all
        // others get the normal one.
        if(item.getTag().equals("头条")) {
            viewHolder.tagLayout.setBackgroundResource(R.drawable.image_tag_toutiao3x);
        }else {
            viewHolder.tagLayout.setBackgroundResource(R.drawable.image_tag_normal3x);
        }
        viewHolder.tagTV.setText(item.getTag());
        viewHolder.timeTV.setText(item.getPublish_time());

    }

    /**
     * Field initializers run after super(baseView), so the lookups see the row view passed in.
     */
    private class ViewHolder extends BaseViewHolder {

        public TextView titleTV = (TextView) findViewById(com.jalviren.androidutils.R.id.textview1);
        public TextView contentTV = (TextView) findViewById(R.id.textview2);
        public View contentLayout = findViewById(R.id.layout1);
        public AsyncImageView asyncImageview = (AsyncImageView) findViewById(R.id.imageView);
        public RelativeLayout tagLayout = (RelativeLayout) findViewById(R.id.layout3);
        public TextView tagTV = (TextView) findViewById(R.id.textView3);
        public TextView timeTV = (TextView) findViewById(R.id.textview4);
        public ViewHolder(View baseView) {
            super(baseView);
            titleTV.setTypeface(typeFace);
        }
    }

}
