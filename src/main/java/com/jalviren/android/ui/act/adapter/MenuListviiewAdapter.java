/*
 * Lays out menu tags two per row and tracks which single tag is selected. Selection lives in
 * selectedPosition (row, -1 for none) and selectedLocal (0 left, 1 right). Binding paints the
 * highlight from these. A click clears every tracked layout, highlights itself, records its row
 * and side, and reports the tag id through OnFreshlistener.
 */
package com.jalviren.android.ui.act.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalviren.android.APICore.API.bean.TurnedTagEntity;
import com.jalviren.android.ProjectModel.R;
import com.jalviren.androidutils.commons.adapter.BaseArrayAdapter;
import com.jalviren.androidutils.commons.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MenuListviiewAdapter extends BaseArrayAdapter<TurnedTagEntity> {
    /**
     * Every holder adds its left and right layouts here, so reseBackground can clear highlights on
     * all created rows.
     */
    private List<View> itemViews = new ArrayList<View>();

    private Context context;

    private int selectedPosition=-1;
    private int selectedLocal=0;

    Typeface typeFace;



    OnFreshlistener onFreshlistener;

    public MenuListviiewAdapter(Context context, List<TurnedTagEntity> data) {
        super(context,  R.layout.item_slidingmenu,data,false);
        this.context = context;
        typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/huawenzhongsong.ttf");
    }

    @Override
    protected void addItemData(View convertView, TurnedTagEntity item, final int position) {
        ViewHolder viewHolder = getViewHolder(convertView, ViewHolder.class);
        viewHolder.leftTitleTV.setText(item.getLeftname());
        viewHolder.rightTitleTV.setText(item.getRightname());
        // The highlight needs both values to match, e.g. row 3's right side is highlighted only
        // when selectedPosition is 3 and selectedLocal is 1.
        viewHolder.leftLayout.setBackgroundResource(position == selectedPosition && selectedLocal == 0 ? R.drawable.image_sidebar_selected3x : 0);
        viewHolder.rightLayout.setBackgroundResource(position == selectedPosition && selectedLocal == 1 ? R.drawable.image_sidebar_selected3x : 0);
        // Tag ids must be numeric strings; otherwise Integer.parseInt throws NumberFormatException
        // during binding.
        viewHolder.leftLayout.setOnClickListener(new LeftRightBTNOnClick(position,0,Integer.parseInt(item.getLefttag_id())));
        viewHolder.rightLayout.setOnClickListener(new LeftRightBTNOnClick(position,1,Integer.parseInt(item.getRighttag_id())));

    }

    /**
     * Captures the row, side and tag id at bind time, so the click needs no lookup.
     */
    private class LeftRightBTNOnClick implements View.OnClickListener {

        private int mSelectedPosition=  0;
        private int mSelectedLocal  = -1;
        private int selectedTagID;

        public LeftRightBTNOnClick(int selectedPosition, int selectedLocal,int selectedTagID) {
            mSelectedPosition = selectedPosition;
            mSelectedLocal = selectedLocal;
            this.selectedTagID = selectedTagID;
        }

        @Override
        public void onClick(View v) {
            reseBackground();
            v.setBackgroundResource(R.drawable.image_sidebar_selected3x);
            MenuListviiewAdapter.this.selectedPosition = mSelectedPosition;
            MenuListviiewAdapter.this.selectedLocal = mSelectedLocal;
            // The listener is called without a null check, so setOnFreshlistener must be called
            // before any tag is tapped.
            onFreshlistener.onfresh(selectedTagID);

        }
    }
    /**
     * Resets only selectedPosition, which alone makes every row bind unhighlighted, since no
     * position equals -1.
     */
    public void reseBackground() {
        selectedPosition = -1;
        for (int i=0;i<itemViews.size();i++) {
            itemViews.get(i).setBackgroundResource(0);
        }
    }

    private class ViewHolder extends BaseViewHolder {

        private TextView leftTitleTV = (TextView) findViewById(R.id.textView6);
        private TextView rightTitleTV = (TextView) findViewById(R.id.textView7);

        private RelativeLayout leftLayout = (RelativeLayout) findViewById(R.id.relativelayout1);

        private RelativeLayout rightLayout = (RelativeLayout) findViewById(R.id.relativelayout2);


        /**
         * Each new holder registers its two layouts in itemViews, so the list grows by two per
         * holder created.
         */
        public ViewHolder(View baseView) {
            super(baseView);
            leftTitleTV.setTypeface(typeFace);
            rightTitleTV.setTypeface(typeFace);
            itemViews.add(leftLayout);
            itemViews.add(rightLayout);
        }

    }



    public void setOnFreshlistener(OnFreshlistener onFreshlistener){
        this.onFreshlistener = onFreshlistener;
    }

    public interface OnFreshlistener {
        void onfresh(int tagID);
    }

}
