/*
 * Drives a tag's news list through the home screen's side menu. setUp clears both CacheManager
 * caches, starts the test server, turns on touch mode and builds a HomeActivity, then waits until
 * the menu has its three rows and the day list is cached, so each test starts with no request
 * running. Each test taps a tag cell with tapTag, then waits through TestSupport.waitUntil for the
 * list's count to change. Paging and pull-to-refresh are driven by scrolling and by synthetic
 * touches from pull. Counts include one footer row, so ten news read as 11.
 */
package com.jalviren.android.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.TestSupport;
import com.jalviren.android.commons.CacheManager;
import com.stay.pull.lib.PullToRefreshListView;

import java.time.Duration;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** A tag's news list opened from the side menu of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CategoryNewsTest {

    /**
     * Built anew in setUp for each test; menu() and text() look their views up in it.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // Both caches are cleared so the home screen must fetch tags and days from the server
        // instead of building from what an earlier test left.
        CacheManager.menuTagBeanList.set(null);
        CacheManager.newsListBeanList.set(null);
        TestSupport.startServer();
        // a finger works the screen (touch mode), so no row stays selected and the list stays at its top
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the home's four-day load has ended too, so none of its replies reaches the next test
        TestSupport.waitUntil(() -> menu() != null && menu().getChildCount() == 3
                && CacheManager.newsListBeanList.get() != null);
    }

    private ListView menu() {
        return home.findViewById(R.id.listView);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Taps tag row/side (side 0 = relativelayout1, 1 = relativelayout2) in the side menu. */
    private void tapTag(int row, int side) {
        // Each menu row holds two tags side by side, so a tag is picked by row and by which of the
        // two layouts is clicked; row 2, side 1 is the third row's right-hand cell.
        menu().getChildAt(row).findViewById(side == 0 ? R.id.relativelayout1 : R.id.relativelayout2).performClick();
    }

    /**
     * Builds one MotionEvent at the current uptime with x fixed at 100 and dispatches it straight
     * to the view, then recycles it because obtain takes it from a pool; DOWN at 100, MOVE at 200
     * and UP at 300 make a 200 px downward drag.
     */
    private void pull(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 100, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void tagListPagesRefreshesAndReads() {
        PullToRefreshListView pull = home.findViewById(R.id.listview);
        ListView list = pull.getRefreshableView();
        tapTag(0, 0); // 头条
        TestSupport.waitUntil(() -> list.getCount() == 10 + 1); // news + footer
        assertEquals("头条", text(R.id.textview1));
        assertEquals("每日要闻", text(R.id.textview2));
        // Idling lets the list lay out its rows, so getChildAt(0) returns the first news row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("城市新地铁线路今日开通",
                ((TextView) list.getChildAt(0).findViewById(R.id.textview1)).getText().toString());

        // Position 1 is the second news row, whose nid the read intent carries (103 here).
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent read = shadowOf(home).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("103", read.getStringExtra("nid"));

        // the last item in view loads page 2 (12 of 12)
        list.setSelection(list.getCount() - 1);
        TestSupport.waitUntil(() -> list.getCount() == 12 + 1);

        // pull down at the top reloads page 1
        list.setSelection(0);
        // Idling after scrolling back lets the list settle at its top before the drag starts.
        shadowOf(Looper.getMainLooper()).idle();
        pull(pull, MotionEvent.ACTION_DOWN, 100);
        pull(pull, MotionEvent.ACTION_MOVE, 200);
        pull(pull, MotionEvent.ACTION_UP, 300);
        // The refresh replaces the twelve loaded news with page 1's ten, so the count falls from
        // 13 back to 11.
        TestSupport.waitUntil(() -> list.getCount() == 10 + 1);
    }

    @Test
    public void failedRequestsStopThePullAndLeavePagingOpen() {
        PullToRefreshListView pull = home.findViewById(R.id.listview);
        ListView list = pull.getRefreshableView();
        tapTag(0, 0); // 头条
        TestSupport.waitUntil(() -> list.getCount() == 10 + 1);
        // With the server stopped, both the page-2 load and the pull refresh fail; finally
        // restarts the server even when an assertion fails, so later tests still get one.
        NewsServer.stop();
        try {
            list.setSelection(list.getCount() - 1); // page 2 fails
            shadowOf(Looper.getMainLooper()).idle();
            list.setSelection(0);
            shadowOf(Looper.getMainLooper()).idle();
            pull(pull, MotionEvent.ACTION_DOWN, 100);
            pull(pull, MotionEvent.ACTION_MOVE, 200);
            pull(pull, MotionEvent.ACTION_UP, 300); // page 1 fails
            // Waits for the failure toast and for no request still running, so no late reply
            // arrives after the restart.
            TestSupport.waitUntil(() -> "请求失败，请检查网络设置".equals(ShadowToast.getTextOfLatestToast())
                    && TestSupport.requestsRunning() == 0);
            // The pull view's first child being GONE shows that the failed request ended the pull.
            assertEquals(View.GONE, pull.getChildAt(0).getVisibility());
        } finally {
            NewsServer.start();
        }
        // Paging was left open by the failure: scrolling to the end again now loads page 2 and the
        // count reaches 13.
        list.setSelection(list.getCount() - 1);
        TestSupport.waitUntil(() -> list.getCount() == 12 + 1);
    }

    @Test
    public void emptyTagShowsNoNewsTip() {
        // The third row's right-hand tag has no news, so the list holds only the tip row, which
        // shows the no-news text for that tag.
        tapTag(2, 1); // 旅游
        TestSupport.waitUntil(() -> "暂无旅游新闻".equals(text(R.id.footTips)));
        assertEquals("旅游", text(R.id.textview1));
        assertEquals(1, ((PullToRefreshListView) home.findViewById(R.id.listview)).getRefreshableView().getCount());
    }

    @Test
    public void tappingTheTipRowOfAnEmptyTagDoesNothing() {
        tapTag(2, 1); // 旅游
        TestSupport.waitUntil(() -> "暂无旅游新闻".equals(text(R.id.footTips)));
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.listview)).getRefreshableView();
        shadowOf(Looper.getMainLooper()).idle();
        View tip = list.getChildAt(0);
        // Taps the vertical middle of the tip row with a DOWN and an UP at the same y, then idles
        // a second so any delayed click would have run; no activity may start.
        float y = (tip.getTop() + tip.getBottom()) / 2f;
        pull(list, MotionEvent.ACTION_DOWN, y);
        pull(list, MotionEvent.ACTION_UP, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
