/*
 * Drives the library views under Robolectric with synthetic input and recorded loads.
 * MarginViewFlow is paged by swipe, which sends a down, four evenly spaced moves and an up, then
 * steps the main looper and computeScroll() so the scroll animation can finish.
 * BaseMyViewLinearLayout is built from a hand-made attribute set and read back by name.
 * WebImageView is checked through the HTML it hands to loadData, both loaded directly and through
 * the cache. AsyncImageView loads pictures from the local test server, which the last test starts
 * itself, and TestSupport.waitUntil waits for the background loads.
 */
package com.jalviren.androidutils.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.TestSupport;
import com.jalviren.androidutils.equipment.DisplayUtil;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The library views: MarginViewFlow paging, attribute reads, WebImageView and AsyncImageView. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void touch(View v, long down, int action, long at, float x) {
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; y is held
        // at 100 because only horizontal moves matter here.
        MotionEvent e = MotionEvent.obtain(down, down + at, action, x, 100, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A finger from fromX to toX over ms milliseconds, then the scroll animation to its end. */
    private void swipe(MarginViewFlow flow, float fromX, float toX, long ms) {
        long down = SystemClock.uptimeMillis();
        touch(flow, down, MotionEvent.ACTION_DOWN, 0, fromX);
        // Four moves at quarter steps: with ms 400 and a 100 px drag, the first comes at 100 ms
        // and 25 px.
        for (int i = 1; i <= 4; i++) {
            touch(flow, down, MotionEvent.ACTION_MOVE, ms * i / 4, fromX + (toX - fromX) * i / 4);
        }
        touch(flow, down, MotionEvent.ACTION_UP, ms, toX);
        // 60 ticks of 20 ms give 1.2 s of animation; computeScroll() is called each tick because
        // no draw pass runs to advance the scroller.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            flow.computeScroll();
        }
    }

    @Test
    public void marginViewFlowPagesOneStepPerDragOrFling() {
        MarginViewFlow flow = new MarginViewFlow(activity);
        activity.setContentView(flow);
        final int[] indicatorX = {-1};
        flow.setFlowIndicator(new MarginViewFlowIndicator() {
            public void setViewPager(MarginViewFlow view) { }
            public void onScrolled(int x, int y, int oldX, int oldY) { indicatorX[0] = x; }
            public void onSwitched(View view, int position) { }
        });
        // Three blank pages, with 100 passed alongside them.
        flow.initViews(new ArrayList<View>(Arrays.asList(new View(activity), new View(activity), new View(activity))), 100);
        shadowOf(Looper.getMainLooper()).idle();
        int screen = DisplayUtil.getInstance(activity).getWidth();
        // One page step is 85% of the screen width, and a drag counts only past a third of 80% of
        // it: on a 320 screen, 272 and 256 / 3 = 85.
        int step = (int) (screen * 0.85f);
        int third = (int) (screen * 0.8) / 3;

        // On a 320 screen, 250 to 155 is 95 px, more than 85, done slowly, so the flow moves one
        // step.
        swipe(flow, 250, 250 - third - 10, 400); // slow drag past a third: next page
        assertEquals(step, flow.getScrollX());
        // The indicator gets the scroll divided by 0.85, that is, about one screen width per page.
        assertEquals((int) (step / 0.85f), indicatorX[0]);
        // 65 px is less than the threshold and too slow to be a fling, so the flow snaps back to
        // the same page.
        swipe(flow, 250, 250 - third + 20, 400); // short slow drag: back where it was
        assertEquals(step, flow.getScrollX());
        // Laying out again with new bounds must not move the flow off its current page.
        flow.layout(0, 0, flow.getWidth() - 10, flow.getHeight()); // new bounds keep the page
        swipe(flow, 250, 250 - third - 10, 400);
        assertEquals(2 * step, flow.getScrollX());
        // 75 px in 12 ms counts as a fast fling even though it is short, and moving the finger
        // right goes back one page.
        swipe(flow, 100, 175, 12); // short but fast fling right: previous page
        assertEquals(step, flow.getScrollX());
    }

    @Test
    public void baseLayoutReadsRawAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "hello")
                .addAttribute(android.R.attr.contentDescription, "@string/app_name")
                .addAttribute(android.R.attr.maxLength, "42")
                .addAttribute(android.R.attr.enabled, "true")
                .build();
        // The layout keeps the raw attribute set, so values are looked up by attribute name
        // without a styleable.
        BaseMyViewLinearLayout layout = new BaseMyViewLinearLayout(activity, attrs);
        assertEquals("hello", layout.getAttributeValue("text"));
        // A resource reference is returned as its resource id.
        assertEquals(R.string.app_name, layout.getIntAttributeValue("contentDescription"));
        assertEquals(Long.valueOf(42), layout.getLongAttributeValue("maxLength"));
        assertEquals(Boolean.TRUE, layout.getBooleanAttributeValue("enabled"));
        // A missing attribute gives null from the boxed getters.
        assertNull(layout.getBooleanAttributeValue("hint"));
        // With no attribute set at all, the int getter gives 0.
        assertEquals(0, new BaseMyViewLinearLayout(activity).getIntAttributeValue("contentDescription"));
    }

    @Test
    public void webImageViewLoadsAnImagePageAlsoThroughThePool() {
        // The address carries an escaped space, a query and a fragment, and it must appear in the
        // img tag unchanged.
        String url = "http://127.0.0.1:18765/pictures/p1.png?name=a%20b#top";
        int screenWidth = DisplayUtil.getInstance(activity).getWidth();
        WebImageView direct = new WebImageView(activity);
        direct.setImage(url);
        final WebImageView pooled = new WebImageView(activity);
        // With the cache on, the load runs off the calling thread, so the test waits below until
        // the shadow records it.
        pooled.setUseCache(true);
        pooled.setImageWidth(screenWidth / 2);
        pooled.setImage(url);
        TestSupport.waitUntil(() -> shadowOf(pooled).getLastLoadData() != null);
        int[] widths = {screenWidth, screenWidth / 2};
        WebImageView[] views = {direct, pooled};
        for (int i = 0; i < views.length; i++) {
            String img = "<img src='" + url + "' width='" + widths[i] + "' />";
            // The page is passed to loadData as Base64, so it is decoded before the img tag is
            // looked for.
            String page = new String(Base64.decode(shadowOf(views[i]).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
            assertTrue(page.contains(img));
            // The view must declare HTML in UTF-8 in the mime type it passes with the data.
            assertEquals("text/html;charset=UTF-8", shadowOf(views[i]).getLastLoadData().mimeType);
        }
    }

    @Test
    public void asyncImageViewSizesItselfAndShowsTheServerPicture() {
        // Starts the local test server that holds the pictures this test loads.
        TestSupport.startServer();
        final AsyncImageView fixed = new AsyncImageView(activity);
        final AsyncImageView byWidth = new AsyncImageView(activity);
        fixed.loadUrl("http://127.0.0.1:18765/pictures/p2.png", 64, 36);
        byWidth.loadUrl("http://127.0.0.1:18765/pictures/p3.png", 64);
        // The layout size is set at once from the arguments, before any picture arrives.
        assertEquals(36, fixed.getLayoutParams().height);
        assertEquals(64, byWidth.getLayoutParams().width);
        // Given only a width, the view keeps a wrap_content height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, byWidth.getLayoutParams().height);
        TestSupport.waitUntil(() -> fixed.getDrawable() instanceof BitmapDrawable
                && byWidth.getDrawable() instanceof BitmapDrawable);
        // The layout box is 64 x 36, but the bitmap keeps its source size, so the picture is not
        // scaled when decoded.
        Bitmap shown = ((BitmapDrawable) fixed.getDrawable()).getBitmap();
        assertEquals(32, shown.getWidth()); // the 32x18 picture the server holds
        assertEquals(18, shown.getHeight());
    }
}
