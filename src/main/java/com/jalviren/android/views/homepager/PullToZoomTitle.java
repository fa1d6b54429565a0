/*
 * A pull-to-refresh header built from a title bar and a loading bar, each one title-height tall,
 * with their sizes and positions taken from the screen width. init inflates the layout and sets
 * both bars' positions through WidgetController. It also writes the shared values in
 * PublicVariable, so the last instance built decides them for every reader. setRefreshComplete
 * resets the bar positions, stops the loading animation and clears PublicVariable.ISREFRESH.
 * context and screenWidth come from BaseMyViewRelativeLayout.
 */
package com.jalviren.android.views.homepager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalviren.android.ProjectModel.R;
import com.jalviren.androidutils.ViewUtils.ViewSizeHelper;
import com.jalviren.androidutils.views.BaseMyViewRelativeLayout;

public class PullToZoomTitle extends BaseMyViewRelativeLayout {

    private View PullToZoomTitleVIEW;

    private RelativeLayout titleRL;
    private RelativeLayout loadingRL;
    private ImageView loadingIV;

    private float scale;
    private OnRefreshListener refreshListener;

    public PullToZoomTitle(Context context) {
        super(context);
        init();
    }

    public PullToZoomTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullToZoomTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        PullToZoomTitleVIEW = inflate(context, R.layout.view_pulltozoomtitle, this);
        loadingIV = (ImageView) this.findViewById(R.id.imageview1);
        titleRL = (RelativeLayout) this.findViewById(R.id.layout1);
        loadingRL = (RelativeLayout) this.findViewById(R.id.layout2);

        // Multiplying before dividing keeps precision in integer arithmetic: a 720-pixel-wide
        // screen gives 720*88/640 = 99, whereas 720/640*88 would give 88.
        PublicVariable.TITLE_HEIGHT = screenWidth * 88 / 640;
        ViewSizeHelper.getInstance(context).setSize(titleRL, screenWidth, PublicVariable.TITLE_HEIGHT);
        ViewSizeHelper.getInstance(context).setSize(loadingRL, screenWidth, PublicVariable.TITLE_HEIGHT);
        WidgetController.setLayoutY(titleRL, PublicVariable.TITLE_HEIGHT);
        // The loading bar's offset is twice the title height, so 198 for the 720-pixel example.
        PublicVariable.LOADING_MARGINTOP = PublicVariable.TITLE_HEIGHT * 2;
        WidgetController.setLayoutY(loadingRL, PublicVariable.LOADING_MARGINTOP);
        // Each new instance resets this shared flag, even if another instance had set it.
        PublicVariable.TITLE_HASTOP = false;

        loadingRotateAnim = AnimationUtils.loadAnimation(context, R.anim.anim_loading);
        // A linear interpolator makes the loading animation run at a constant rate, with no easing
        // at its start or end.
        loadingRotateAnim.setInterpolator(new LinearInterpolator());

    }

    private Animation loadingRotateAnim;

    private float downX = 0;
    private float downY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                // Only the press point is recorded here; all other handling is left to the
                // superclass.
                downY = event.getRawY();
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setRefreshComplete() {
        // When the title is marked as at the top, only the loading bar is reset; otherwise the
        // title bar is reset as well.
        if(PublicVariable.TITLE_HASTOP){
            WidgetController.setLayoutY(loadingRL, 0);
            loadingRotateAnim.cancel();
        }
        else {
            WidgetController.setLayoutY(titleRL, 0);
            WidgetController.setLayoutY(loadingRL, 0);
            loadingRotateAnim.cancel();
        }
        // Clearing this shared flag marks the refresh as finished for every view that reads it.
        PublicVariable.ISREFRESH = false;
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }

}
