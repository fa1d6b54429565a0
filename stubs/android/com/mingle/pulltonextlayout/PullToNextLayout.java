// Stand-in for the PullToNextLayout library's PullToNextLayout: a vertical pager over page
// fragments. It shows one page; a pull up at the bottom of a page moves to the next page, a pull
// down at its top to the previous one. Only the shown page and the pages next to it keep their
// views (hidden when not shown); the others are detached, and a page coming back into reach is
// attached again, so its fragment creates its view anew.
package com.mingle.pulltonextlayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PullToNextLayout extends FrameLayout {

    /** Finger travel (dp) past which releasing a pull changes the page. */
    private static final int THRESHOLD_DP = 60;

    private final TextView preTV;
    private final TextView nextTV;
    private final int touchSlop;
    /** Page containers by position, and the fragment put into each. */
    private final List<FrameLayout> containers = new ArrayList<FrameLayout>();
    private final List<Fragment> added = new ArrayList<Fragment>();
    private PullToNextAdapter adapter;
    private OnItemSelectListener onItemSelectListener;
    private View.OnTouchListener onPullToNextViewTouchListener;
    private boolean firstShown;
    private int position;
    /** 1 while pulling towards the next page, -1 towards the previous one, 0 otherwise. */
    private int pull;
    private float downY;

    public PullToNextLayout(Context context) {
        this(context, null);
    }

    public PullToNextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        preTV = prompt(Gravity.TOP);
        nextTV = prompt(Gravity.BOTTOM);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private TextView prompt(int gravity) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(INVISIBLE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return textView;
    }

    public void setAdapter(PullToNextAdapter adapter) {
        this.adapter = adapter;
        // Fragment transactions need the page containers in the activity's window.
        if (isAttachedToWindow()) {
            post(showFirst);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setOnPullToNextViewTouchListener(View.OnTouchListener onPullToNextViewTouchListener) {
        this.onPullToNextViewTouchListener = onPullToNextViewTouchListener;
    }

    public void setPreDate(String date) {
        preTV.setText("下拉查看 " + date);
    }

    public void setNextDate(String date) {
        nextTV.setText("上拉查看 " + date);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && !firstShown) {
            post(showFirst);
        }
    }

    private final Runnable showFirst = new Runnable() {
        @Override
        public void run() {
            if (!firstShown && isAttachedToWindow() && adapter.getCount() > 0) {
                firstShown = true;
                moveTo(0);
            }
        }
    };

    /**
     * Shows the page at target, keeps the pages before and after it in reach, lets go of the
     * views of the others and tells the listener.
     */
    private void moveTo(int target) {
        position = target;
        FrameLayout page = page(target);
        if (target + 1 < adapter.getCount()) {
            page(target + 1);
        }
        if (target > 0) {
            page(target - 1);
        }
        FragmentTransaction transaction = adapter.getFragmentManager().beginTransaction();
        for (int i = 0; i < containers.size(); i++) {
            containers.get(i).setVisibility(i == target ? VISIBLE : GONE);
            Fragment fragment = added.get(i);
            if (Math.abs(i - target) > 1 && fragment != null && !fragment.isDetached()) {
                transaction.detach(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        adapter.getFragmentManager().executePendingTransactions();
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelectItem(target, page);
        }
    }

    /** The container of the page at index, with the adapter's fragment for it added and attached. */
    private FrameLayout page(int index) {
        while (containers.size() <= index) {
            FrameLayout container = new FrameLayout(getContext());
            container.setId(View.generateViewId());
            container.setVisibility(GONE);
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            containers.add(container);
            added.add(null);
        }
        Fragment fragment = adapter.getItem(index);
        // The list may have been cut back and grown again with new fragments.
        if (added.get(index) != fragment) {
            FragmentManager manager = adapter.getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            if (added.get(index) != null) {
                transaction.remove(added.get(index));
            }
            transaction.add(containers.get(index).getId(), fragment);
            transaction.commitAllowingStateLoss();
            added.set(index, fragment);
        } else if (fragment.isDetached()) {
            adapter.getFragmentManager().beginTransaction().attach(fragment).commitAllowingStateLoss();
        }
        return containers.get(index);
    }

    /**
     * The touch listener sees every event first (its answer does not stop the pages). A vertical
     * drag the shown page cannot scroll any further takes over the gesture as a pull.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onPullToNextViewTouchListener != null) {
            onPullToNextViewTouchListener.onTouch(this, ev);
        }
        if (!firstShown) {
            return super.dispatchTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        View page = containers.get(position);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0 && Math.abs(dy) > touchSlop) {
                    if (dy < 0 && position + 1 < adapter.getCount() && !canScroll(page, 1)) {
                        pull = 1;
                    } else if (dy > 0 && position > 0 && !canScroll(page, -1)) {
                        pull = -1;
                    }
                    if (pull != 0) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (pull != 0) {
                    // The page follows the finger half way and uncovers the prompt.
                    page.setTranslationY((pull == 1 ? Math.min(dy, 0) : Math.max(dy, 0)) / 2);
                    (pull == 1 ? nextTV : preTV).setVisibility(VISIBLE);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) {
                    int direction = pull;
                    pull = 0;
                    page.setTranslationY(0);
                    preTV.setVisibility(INVISIBLE);
                    nextTV.setVisibility(INVISIBLE);
                    float threshold = THRESHOLD_DP * getResources().getDisplayMetrics().density;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && -dy * direction >= threshold
                            && position + direction < adapter.getCount()) {
                        moveTo(position + direction);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Whether the view or a shown view inside it can still scroll that way (1 down, -1 up). */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
