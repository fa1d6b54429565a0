// Stand-in for the SlidingMenu library's SlidingMenu: a layout holding a menu layer behind the
// activity's content; toggle() slides the content aside to show the menu and back to hide it.
package com.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_CONTENT = 1;

    private static final long SLIDE_MILLIS = 250;
    /** TOUCHMODE_MARGIN: a swipe opens the menu only when it starts this near the left edge (dp). */
    private static final int MARGIN_DP = 48;

    private final FrameLayout behind;
    private final View shadow;
    private final FrameLayout above;
    private final int touchSlop;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindOffset;
    private float fadeDegree;
    private boolean menuShowing;
    /** 0 = content in place, 1 = menu fully shown. */
    private float openFraction;
    private ValueAnimator slide;
    private float downX;
    private float downY;
    private boolean swiped;

    public SlidingMenu(Activity activity) {
        super(activity);
        behind = new FrameLayout(activity);
        behind.setVisibility(INVISIBLE);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shadow = new View(activity);
        shadow.setVisibility(INVISIBLE);
        addView(shadow, new LayoutParams(0, LayoutParams.MATCH_PARENT));
        above = new FrameLayout(activity);
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void setMode(int mode) {
        // LEFT is the only side: the menu is always on the left.
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setShadowWidth(int width) {
        shadow.getLayoutParams().width = width;
        shadow.requestLayout();
        place();
    }

    public void setShadowDrawable(int resId) {
        shadow.setBackgroundResource(resId);
    }

    public void setBehindOffset(int behindOffset) {
        this.behindOffset = behindOffset;
        behind.getLayoutParams().width = menuWidth();
        behind.requestLayout();
        place();
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
        place();
    }

    /** Moves the activity's content into the layer above the menu and puts this in its place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            above.addView(child, child.getLayoutParams());
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutResId) {
        behind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, behind, true);
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle() {
        menuShowing = !menuShowing;
        if (menuShowing) {
            behind.setVisibility(VISIBLE);
        }
        if (slide != null) {
            slide.cancel();
        }
        slide = ValueAnimator.ofFloat(openFraction, menuShowing ? 1f : 0f);
        slide.setDuration(SLIDE_MILLIS);
        slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                openFraction = (Float) animation.getAnimatedValue();
                place();
            }
        });
        slide.start();
    }

    private int menuWidth() {
        return getResources().getDisplayMetrics().widthPixels - behindOffset;
    }

    /** Puts the content, its shadow and the menu's fade where openFraction says. */
    private void place() {
        float x = menuWidth() * openFraction;
        above.setTranslationX(x);
        shadow.setTranslationX(x - shadow.getLayoutParams().width);
        shadow.setVisibility(openFraction > 0 ? VISIBLE : INVISIBLE);
        behind.setAlpha(1f - fadeDegree * (1f - openFraction));
        if (openFraction == 0 && !menuShowing) {
            behind.setVisibility(INVISIBLE);
        }
    }

    /**
     * A swipe to the right opens the menu (from anywhere, or only from the left margin in
     * TOUCHMODE_MARGIN); while it is shown, a swipe to the left or a tap on the content closes it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiped = false;
            return menuShowing && downX >= menuWidth();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && swipe(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gestures no child took, and those taken above.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiped = false;
                break;
            case MotionEvent.ACTION_MOVE:
                swipe(ev);
                break;
            case MotionEvent.ACTION_UP:
                if (!swiped && menuShowing && downX >= menuWidth()) {
                    toggle();
                }
                break;
        }
        return true;
    }

    /** Opens or closes the menu once per gesture when the finger moved far enough sideways. */
    private boolean swipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (swiped || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(ev.getY() - downY)) {
            return false;
        }
        if (menuShowing ? dx < 0 : dx > 0 && (touchModeAbove == TOUCHMODE_FULLSCREEN
                || downX <= MARGIN_DP * getResources().getDisplayMetrics().density)) {
            swiped = true;
            toggle();
        }
        return swiped;
    }
}
