/*
 * A web view that fades its back and share buttons in or out depending on the vertical swipe made
 * between finger down and finger up. Gestures do nothing until setBackBTN supplies the buttons and
 * builds the two 500 ms fade animations. While either animation is running, a flag set by its
 * listener blocks any new swipe. The touch event is always passed on to the superclass, so normal
 * web scrolling is unaffected.
 */
package com.jalviren.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class SmartWebview extends HtmlWebView {

    private Context context;

    private Button backBTN;
    private LinearLayout shareBTN;

    /**
     * Raw screen Y of the last ACTION_DOWN; hideButton compares the release point against it.
     */
    int downY;

    private AnimationSet animationSet1to0;
    private AlphaAnimation alphaAnimation1to0;

    private AnimationSet animationSet0to1;
    private AlphaAnimation alphaAnimation0to1;

    public SmartWebview(Context context) {
        super(context);
        this.context = context;
    }

    public SmartWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SmartWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Must be called before swiping has any effect. If backBTN is set, shareBTN must be set too,
     * because hideButton uses shareBTN without its own null check.
     */
    public void setBackBTN(Button backBTN, LinearLayout shareBTN){
        this.backBTN = backBTN;
        this.shareBTN = shareBTN;
        animationSet1to0 = new AnimationSet(true);
        alphaAnimation1to0 = new AlphaAnimation(1f, 0f);
        alphaAnimation1to0.setDuration(500);
        animationSet1to0.addAnimation(alphaAnimation1to0);
        animationSet1to0.setAnimationListener(animationSet1to0Listener);

        animationSet0to1 = new AnimationSet(true);
        alphaAnimation0to1 = new AlphaAnimation(0f, 1f);
        alphaAnimation0to1.setDuration(500);
        animationSet0to1.addAnimation(alphaAnimation0to1);
        animationSet0to1.setAnimationListener(animationSet0to1Listener);
    }

    /**
     * True from the start to the end of the matching fade; hideButton uses these flags to keep a
     * second fade from starting while one is running.
     */
    private boolean isaction1to0 = false;
    private boolean isaction0to1 = false;

    private Animation.AnimationListener animationSet1to0Listener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            isaction1to0 = true;
        }
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
        @Override
        public void onAnimationEnd(Animation animation) {
            // The fade does not keep its final alpha after it ends, so the buttons are made
            // invisible here to keep them hidden.
            backBTN.setVisibility(View.INVISIBLE);
            shareBTN.setVisibility(View.INVISIBLE);
            isaction1to0 = false;
        }
    };
    private Animation.AnimationListener animationSet0to1Listener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            isaction0to1 = true;
        }
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
        @Override
        public void onAnimationEnd(Animation animation) {
            isaction0to1 = false;
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so scrolling the page content during
                // the gesture does not shift the reference point.
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                hideButton((int) event.getRawY());
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void hideButton(int currentY) {
        // The threshold is 80 raw pixels, not dp. Example: a press at y=500 released at y=400
        // gives 100, which is above 80, so the buttons fade out.
        if(downY - currentY > 80 && backBTN != null){   // 隐藏
            // The visibility check uses backBTN only; the buttons are assumed to change state
            // together.
            if(!isaction1to0 && !isaction0to1 && backBTN.getVisibility() == View.VISIBLE){
                backBTN.startAnimation(animationSet1to0);
                shareBTN.startAnimation(animationSet1to0);
            }
        }else if(currentY - downY > 80 && backBTN != null){   // 显示
            if(!isaction1to0 && !isaction0to1 && backBTN.getVisibility() == View.INVISIBLE){
                // The buttons are made visible before the fade-in starts, because an invisible
                // view would not show the animation.
                backBTN.setVisibility(View.VISIBLE);
                shareBTN.setVisibility(View.VISIBLE);
                backBTN.startAnimation(animationSet0to1);
                shareBTN.startAnimation(animationSet0to1);
            }
        }
    }

}
