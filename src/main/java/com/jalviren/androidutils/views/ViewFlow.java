/*
 * Horizontal pager that lays every adapter item side by side, each as wide as the view, and moves
 * between them by scrolling its own content. onInterceptTouchEvent claims a gesture once it moves
 * past the touch slop; onTouchEvent drags the content with the finger and on release picks the
 * previous, next or current page; snapToPosition then starts a Scroller animation that
 * computeScroll advances each frame. currentPosition is the page shown once scrolling stops, and
 * onLayout realigns to it after a resize.
 */
package com.jalviren.androidutils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Scroller;

/**
 * 横向翻页控件：Adapter的每一项占满一屏，一次显示一项；横向拖动过半屏或快速滑动翻一页
 */
public class ViewFlow extends ViewGroup {

	// 翻页所需的最小滑动速度（像素/秒）
	private static final int SNAP_VELOCITY = 1000;

	/**
	 * Settled page index, clamped to the children and 0 when there are none.
	 */
	private int currentPosition;
	private ViewSwitchListener viewSwitchListener;

	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int touchSlop;
	private float downX;
	private float lastX;
	private boolean dragging;

	public ViewFlow(Context context) {
		super(context);
		init(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * Every item view is created at once through getView with no recycling, and the adapter is not
	 * observed, so data changes need another setAdapter call.
	 */
	public void setAdapter(Adapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
		currentPosition = 0;
		scrollTo(0, 0);
	}

	public void setSelection(int position) {
		// Jumps without animation or listener call; for example position 7 with 5 pages becomes 4.
		currentPosition = Math.max(0, Math.min(position, getChildCount() - 1));
		scroller.forceFinished(true);
		// Before the first layout the width is 0, but onLayout realigns to currentPosition once
		// the scroller is idle.
		scrollTo(currentPosition * getWidth(), 0);
	}

	public void setOnViewSwitchListener(ViewSwitchListener viewSwitchListener) {
		this.viewSwitchListener = viewSwitchListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Each page is forced to exactly the pager's size.
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			// Page i fills the i-th width slot; with width 1080, page 2 spans 2160 to 3240.
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		// Realigning only when no animation runs keeps a layout pass from cutting a snap short.
		if (scroller.isFinished()) {
			scrollTo(currentPosition * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning false on down lets the child still receive the touch.
			downX = lastX = ev.getX();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only horizontal movement counts; claiming the gesture sends the child a cancel and
			// routes later events to onTouchEvent.
			if (Math.abs(ev.getX() - downX) > touchSlop) {
				dragging = true;
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Created lazily on the first event and recycled on up or cancel.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch stops a running snap so the page can be caught mid-animation.
			scroller.forceFinished(true);
			downX = lastX = x;
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(x - downX) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				// 拖动跟手，不超出首尾页
				int maxScroll = Math.max(0, (getChildCount() - 1) * getWidth());
				// Moving the finger left raises the scroll by the same amount; with 3 pages of
				// width 1000 the scroll stays within 0 to 2000.
				int to = Math.max(0, Math.min(maxScroll, getScrollX() + (int) (lastX - x)));
				scrollTo(to, 0);
			}
			lastX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Units of 1000 give pixels per second, matching SNAP_VELOCITY.
			velocityTracker.computeCurrentVelocity(1000);
			float velocityX = velocityTracker.getXVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			int target = currentPosition;
			if (dragging) {
				float dragged = x - downX;
				// A rightward drag goes back a page: with width 1000, a slow drag of +600 or a
				// +200 flick at 1500 px/s both target the previous page; the backward branch is
				// tested first and wins when both could apply.
				if (velocityX > SNAP_VELOCITY || dragged > getWidth() / 2) {
					target = currentPosition - 1;
				} else if (velocityX < -SNAP_VELOCITY || dragged < -getWidth() / 2) {
					target = currentPosition + 1;
				}
			}
			dragging = false;
			// A tap without dragging still snaps to the current page, settling any offset left by
			// an interrupted animation.
			snapToPosition(target);
			break;
		}
		return true;
	}

	private void snapToPosition(int position) {
		// Clamping stops at the ends; a back flick on page 0 targets -1, becomes 0 and fires no
		// listener.
		position = Math.max(0, Math.min(position, getChildCount() - 1));
		boolean switched = position != currentPosition;
		currentPosition = position;
		int dx = position * getWidth() - getScrollX();
		// Duration is the distance plus 100 ms, capped at 600: a 300 px remainder takes 400 ms, a
		// full 1080 px page 600 ms.
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.min(Math.abs(dx) + 100, 600));
		invalidate();
		// The listener fires when the snap starts, not when it ends, and only when the page
		// changed.
		if (switched && viewSwitchListener != null) {
			viewSwitchListener.onSwitched(getChildAt(position), position);
		}
	}

	@Override
	public void computeScroll() {
		// While the Scroller runs, each frame scrolls to its current offset and asks for another
		// draw until it finishes.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	/**
	 * 翻页监听
	 */
	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

}
