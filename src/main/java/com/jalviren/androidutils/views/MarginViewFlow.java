/*
 * A horizontal pager that lays out caller-supplied views as pages 80% of the screen wide, with
 * blank spacer views between them, and snaps from page to page. A drag scrolls the content
 * directly. On release, a drag of a third of a page or a fling faster than 5000 px/s moves to the
 * neighbouring page; otherwise the pager springs back. onLayout finds the pages by their "content"
 * tag and fills the page-offset and page-visible maps that the touch and fling handlers read and
 * update. Scroller animations advance frame by frame in computeScroll, and every scroll change is
 * forwarded to an optional indicator.
 */
package com.jalviren.androidutils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.jalviren.androidutils.IO.LogCat;
import com.jalviren.androidutils.ViewUtils.ViewSizeHelper;
import com.jalviren.androidutils.equipment.DisplayUtil;

import java.util.ArrayList;

public class MarginViewFlow extends HorizontalScrollView {

	private LinearLayout parentLinearLayout;
	private Context context;
	
	private int contentWidth;
	/**
	 * Scroll distance from one page to the next: a half border plus one page, 5% + 80% of the
	 * screen, which matches travelRate. A 720 px screen gives 612.
	 */
	private int travelWidth;
	private float travelRate;
	
	private int borderWidth;
	private int halfBorderWidth;

	/**
	 * Drag distance that changes the page on release. A 720 px screen gives contentWidth 576, so
	 * the threshold is 192.
	 */
	private int oneThirdContentWidth;
	private ArrayList<View> contentViewsWithoutBorder = new ArrayList<View>();
	
	/**
	 * Key is the page index. After a changed layout exactly one key is true. The fling and release
	 * handlers move that flag by one, and they use the map's size as the page count.
	 */
	private SparseBooleanArray indexVisibleMap = new SparseBooleanArray(); // 索引是否可见
	/**
	 * Key is the page index, value is the scrollX target for that page.
	 */
	private SparseIntArray indexCoordinatesMap = new SparseIntArray(); // 索引滚动到的坐标
	
	private int tempX; // 记录上一次触摸的横坐标
	private int downX; // 记录按下时的横坐标
	private Scroller mScroller;
	/**
	 * Set while the gesture detector handles a fling in the current event, so ACTION_UP skips the
	 * drag snap.
	 */
	private boolean onFling;
	
	private String TAG = "scroll";
	
	/**
	 * Acts only on flings; every other callback reports the event as unhandled.
	 */
	private GestureDetector.OnGestureListener onFlingGestureListener = new GestureDetector.OnGestureListener() {
		
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}
		
		@Override
		public void onShowPress(MotionEvent e) {
		}
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			return false;
		}
		
		@Override
		public void onLongPress(MotionEvent e) {
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			int visibleIndex = -1;
			for (int i = 0; i < indexVisibleMap.size(); i++) {
				if (indexVisibleMap.valueAt(i)) {
					visibleIndex = indexVisibleMap.keyAt(i);
					break;
				}
			}
			// A positive velocity means the finger moved right, so the previous page is shown.
			// Page 0 stays where it is, and the last page does the same for a leftward fling.
			if (velocityX > 5000) {
				if (visibleIndex != 0) {
					indexVisibleMap.put(visibleIndex, false);
					indexVisibleMap.put(visibleIndex - 1, true);
					visibleIndex--;
					scrollLeft(visibleIndex);
					onFling = true;
					LogCat.d(TAG, "左猛滑" + velocityX);
				}
			} else if (velocityX < -5000) {
				if (visibleIndex != indexVisibleMap.size() - 1) {
					indexVisibleMap.put(visibleIndex, false);
					indexVisibleMap.put(visibleIndex + 1, true);
					visibleIndex++;
					scrollRight(visibleIndex);
					onFling = true;
					LogCat.d(TAG, "右猛滑" + velocityX);
				}
			}
			return true;
		}
		
		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}
	};
	
	private GestureDetector gestureDetector;
	
	public MarginViewFlow(Context context) {
		this(context, null);
	}
	
	public MarginViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	public MarginViewFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}
	
	private void init() {

		// With a 720 px screen: content 576, border 72, half border 36, travel 612.
		contentWidth = (int) (DisplayUtil.getInstance(context).getWidth() * 0.8);
		oneThirdContentWidth = contentWidth / 3;

		borderWidth = (int) (DisplayUtil.getInstance(context).getWidth() * 0.1);
		halfBorderWidth = borderWidth / 2;
		
		travelRate = 0.85f;
		travelWidth = (int) (DisplayUtil.getInstance(context).getWidth() * travelRate);

		initParentLinearLayout();

		mScroller = new Scroller(context);
		
		gestureDetector = new GestureDetector(context, onFlingGestureListener);
		
	}
	
	private void initParentLinearLayout() {
		parentLinearLayout = new LinearLayout(context);
		parentLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		// The one child a HorizontalScrollView holds; every page and spacer goes inside it.
		super.addView(parentLinearLayout);
		setHorizontalScrollBarEnabled(false);
	}
	
	/**
	 * Each view gets a left spacer (a full border before the first page, a half border between
	 * pages), then is sized contentWidth × contentHeight and tagged "content"; a full border
	 * follows the last. Spacer heights use the current view height. The pages are counted only at
	 * the next changed layout.
	 */
	public void initViews(ArrayList<View> views, int contentHeight) {
		for (int i = 0; i < views.size(); i++) {
			View borderLeftView = new View(context);
			parentLinearLayout.addView(borderLeftView);
			if (i == 0) {
				ViewSizeHelper.getInstance(context).setSize(borderLeftView, borderWidth, getHeight());
			} else {
				ViewSizeHelper.getInstance(context).setSize(borderLeftView, halfBorderWidth, getHeight());
			}

			View contentView = views.get(i);
			contentView.setTag("content");
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			parentLinearLayout.addView(contentView, params);
			ViewSizeHelper.getInstance(context).setSize(views.get(i), contentWidth, contentHeight);

			if (i == views.size() - 1) {
				View borderRightView = new View(context);
				parentLinearLayout.addView(borderRightView);
				ViewSizeHelper.getInstance(context).setSize(borderRightView, borderWidth, getHeight());
			}
		}
	}
	
	/**
	 * Returns 0 until the first changed layout has collected the pages.
	 */
	public int getCount() {
		return contentViewsWithoutBorder.size();
	}
	
	public int getContentWidth() {
		return contentWidth;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Rebuilds the page list and targets only when layout changes. Page i scrolls to
		// travelWidth * i; the page shown before stays current, page 0 at the first layout.
		if (changed) {
			// Gives -1 when no page is current yet, which makes page 0 the start.
			int shown = indexVisibleMap.indexOfValue(true);
			int shownIndex = shown < 0 ? 0 : indexVisibleMap.keyAt(shown);
			contentViewsWithoutBorder.clear();
			// 获取带tag的子控件
			for (int j = 0; j < parentLinearLayout.getChildCount(); j++) {
				View view = parentLinearLayout.getChildAt(j);
				if (view.getTag() != null && view.getTag().equals("content")) {
					contentViewsWithoutBorder.add(view);
				}
			}
			for (int i = 0; i < contentViewsWithoutBorder.size(); i++) {
				// For travelWidth 612: page 0 → 0, page 1 → 612, page 2 → 1224.
				indexCoordinatesMap.put(i, travelWidth * i);
			}
			for (int i = 0; i < contentViewsWithoutBorder.size(); i++) {
				if (i == shownIndex) {
					indexVisibleMap.put(i, true);
					LogCat.d(TAG, "visibleIndex=" + indexVisibleMap.keyAt(i));
				} else {
					indexVisibleMap.put(i, false);
				}
			}
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// downX measures the total drag; tempX tracks the step between successive moves.
			downX = tempX = (int) ev.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			int moveX = (int) ev.getRawX();
			// Once past the touch slop, the move is taken from the children so this view scrolls.
			if (Math.abs(moveX - downX) > ViewConfiguration.get(context).getScaledTouchSlop()) {
				return true;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// Cleared and then fed to the detector before the switch. The detector reports a fling
		// while processing ACTION_UP, so the check below sees it.
		onFling = false;
		
		gestureDetector.onTouchEvent(ev);
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int moveX = (int) ev.getRawX();
			// A finger moving left gives a positive delta, so the content scrolls toward later
			// pages.
			int deltaX = tempX - moveX;
			// tempX advances on every move. Once the drag passes the slop, only the latest step is
			// applied, not the whole distance since the press.
			tempX = moveX;
			if (Math.abs(ev.getRawX() - downX) > ViewConfiguration.get(context).getScaledTouchSlop()) {
				scrollBy(deltaX, 0);
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
		
			if (!onFling) {
			
				// 查找可见View的索引
				int visibleIndex = -1;
				for (int i = 0; i < indexVisibleMap.size(); i++) {
					if (indexVisibleMap.valueAt(i)) {
						visibleIndex = indexVisibleMap.keyAt(i);
						break;
					}
				}
				
				// 拖动距离超过内容宽度的三分之一则切换到相邻View, 否则回到原位
				int scrollX = (int) (ev.getRawX() - downX);
				if (scrollX >= oneThirdContentWidth) { // 向右拖动, 回到前一个
					if (visibleIndex != 0) {
						indexVisibleMap.put(visibleIndex, false);
						indexVisibleMap.put(visibleIndex - 1, true);
						visibleIndex--;
						scrollLeft(visibleIndex);
					}
				} else if (scrollX <= - oneThirdContentWidth) { // 向左拖动, 前进到后一个
					if (visibleIndex != indexVisibleMap.size() - 1) {
						indexVisibleMap.put(visibleIndex, false);
						indexVisibleMap.put(visibleIndex + 1, true);
						visibleIndex++;
						scrollRight(visibleIndex);
					}
				} else {
					// A short drag animates back to the current page's offset.
					scrollOrigin(visibleIndex);
				}
				
			}

			break;
		}
		return true;
	}
	
	/**
	 * 滚动到后一个View
	 * @param visibleIndex 目标View的索引
	 */
	private void scrollRight(int visibleIndex) {
		LogCat.d(TAG, "scrollRight");
		int toCoordinate = indexCoordinatesMap.get(visibleIndex);
		int delta = toCoordinate - getScrollX();
		// Runs the Scroller on negated coordinates, which computeScroll turns back to positive. At
		// scrollX 900 with target 1224, delta is 324 and currX goes from -900 to -1224, which
		// scrolls to 1224 over 324 ms.
		mScroller.startScroll(-getScrollX(), 0, -delta, 0, Math.abs(delta));
		invalidate();
	}
	
	/**
	 * 滚动到前一个View
	 * @param visibleIndex 目标View的索引
	 */
	private void scrollLeft(int visibleIndex) {
		LogCat.d(TAG, "scrollLeft");
		int toCoordinate = indexCoordinatesMap.get(visibleIndex);
		int delta = toCoordinate - getScrollX();
		// Here the target lies left of scrollX, so delta is negative and the Scroller moves
		// directly from scrollX down to the target, one ms per pixel.
		mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
		invalidate();
	}
	
	/**
	 * 原地回滚
	 */
	private void scrollOrigin(int visibleIndex) {
		LogCat.d(TAG, "scrollOrigin");
		int toCoordinate = indexCoordinatesMap.get(visibleIndex);
		// Both branches end at the target. If the view is past the target, it moves back by delta;
		// otherwise it runs from -scrollX to -target on mirrored coordinates. The duration is 4 ms
		// per pixel.
		int delta = getScrollX() - toCoordinate;
		if (delta > 0) {
			mScroller.startScroll(getScrollX(), 0, - delta, 0, Math.abs(delta) * 4);
		} else {
			mScroller.startScroll(-getScrollX(), 0, delta, 0, Math.abs(delta) * 4);
		}
		invalidate();
	}
	
	/**
	 * Scroller的负坐标按其绝对值滚动
	 */
	@Override
	public void computeScroll() {
		// Runs on every frame while the Scroller is active. invalidate requests the next frame
		// until the animation ends.
		if (mScroller.computeScrollOffset()) {
			if (mScroller.getCurrX() < 0) {
				smoothScrollTo(-mScroller.getCurrX(), mScroller.getCurrY());
			} else {
				smoothScrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			}
			invalidate();
		}
	}

	private MarginViewFlowIndicator mIndicator;
	
	public void setFlowIndicator(MarginViewFlowIndicator flowIndicator) {
		mIndicator = flowIndicator;
		// Hands the flow to the indicator so it can read the page count and width.
		mIndicator.setViewPager(this);
	}
	
	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
		if (mIndicator != null) {
			// Dividing by travelRate maps one page step to one screen width, for example 612 /
			// 0.85 = 720.
			mIndicator.onScrolled((int) (x/travelRate), (int) (y/travelRate), (int) (oldX/travelRate), (int) (oldY/travelRate));
		}
	}
	
}
