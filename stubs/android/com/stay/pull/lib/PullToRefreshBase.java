// Stand-in for the pull-to-refresh library's PullToRefreshBase: a vertical layout holding a
// refreshable view under a header; pulling down past a threshold while the view is at its top
// calls OnRefreshListener.onRefresh() (once, until onRefreshComplete()).
package com.stay.pull.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Here a pull refreshes only when it goes down from the top. The library's PullToRefreshBase can
 * also refresh on a pull up from the bottom, and shows an animated loading header rather than this
 * plain text line that simply gains top padding.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /** Finger travel (dp) past which releasing the pull refreshes. */
    private static final int THRESHOLD_DP = 60;

    private final TextView headerTV;
    private final T refreshableView;
    private final int touchSlop;
    private OnRefreshListener onRefreshListener;
    protected OnLastItemVisibleListener onLastItemVisibleListener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerTV = new TextView(context);
        headerTV.setGravity(Gravity.CENTER);
        headerTV.setVisibility(GONE);
        addView(headerTV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    protected abstract T createRefreshableView(Context context);

    /** True when the refreshable view shows its top, so a pull down refreshes instead of scrolling. */
    protected abstract boolean isReadyForPull();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener onLastItemVisibleListener) {
        this.onLastItemVisibleListener = onLastItemVisibleListener;
    }

    /**
     * The header is hidden at once here, whereas the library scrolls its loading header back out
     * of view.
     */
    public void onRefreshComplete() {
        refreshing = false;
        headerTV.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        boolean past = dy >= THRESHOLD_DP * getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && !refreshing && dy > touchSlop && isReadyForPull()) {
                    // The pull takes over the gesture: the list stops handling it.
                    pulling = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    headerTV.setText(past ? "松开刷新" : "下拉刷新");
                    headerTV.setPadding(0, (int) (Math.max(dy, 0) / 2), 0, 0);
                    headerTV.setVisibility(VISIBLE);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    headerTV.setPadding(0, 0, 0, 0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && past) {
                        refreshing = true;
                        headerTV.setText("正在刷新...");
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    } else {
                        headerTV.setVisibility(GONE);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
