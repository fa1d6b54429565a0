/*
 * Checks the home screen's day pager, tag side menu and exit against the test server's fixed news.
 * setUp clears both CacheManager caches and starts the server, and most tests then call home(),
 * which builds a HomeActivity and waits until today's page has rows and both caches are filled. In
 * the PullToNextLayout, pages begin at child index 2, after the two pull labels, so items(),
 * next() and previous() add 2 to a page number. Page turns and refreshes are synthetic touches.
 * pages() and field() read HomePagerFragment's private fields by reflection to count its day
 * pages. Tests that stop the server restart it in finally.
 */
package com.jalviren.android.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.APICore.API.bean.NewsListBean;
import com.jalviren.android.TestSupport;
import com.jalviren.android.commons.CacheManager;
import com.jalviren.android.ui.act.fragments.HomePagerFragment;
import com.mingle.pulltonextlayout.PullToNextLayout;
import com.slidingmenu.lib.SlidingMenu;
import com.stay.pull.lib.PullToRefreshListView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The home screen's day pages, paging, refresh, side menu and exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Toast text shown when a request fails; several tests wait for it.
     */
    private static final String FAILED = "请求失败，请检查网络设置";

    @Before
    public void setUp() {
        CacheManager.menuTagBeanList.set(null);
        CacheManager.newsListBeanList.set(null);
        TestSupport.startServer();
    }

    @Test
    public void dayPagesShowTheNewsAndAreCached() {
        HomeActivity act = home();
        // The welcome overlay is the second child of the parent of the fragment container layout1.
        View welcome = ((ViewGroup) act.findViewById(R.id.layout1).getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, welcome.getVisibility());
        ViewGroup today = items(act, 0);
        // The server's data gives today six news and yesterday five.
        assertEquals(6, today.getChildCount());
        assertEquals(5, items(act, 1).getChildCount());
        View first = today.getChildAt(0);
        assertEquals("城市新地铁线路今日开通", text(first, R.id.textview1));
        assertEquals("头条", text(first, R.id.textView3));
        // day(0) is today's ISO date, so the time column reads as the date, a space and the fixed
        // time.
        assertEquals(day(0) + " 09:30", text(first, R.id.textview4));
        assertEquals(View.VISIBLE, first.findViewById(R.id.textview2).getVisibility());
        // The first item carries the headline tag's background and the second the normal one.
        assertEquals(R.drawable.image_tag_toutiao3x, background(first));
        assertEquals(R.drawable.image_tag_normal3x, background(today.getChildAt(1)));
        ImageView picture = first.findViewById(R.id.imageView);
        // The picture arrives off the main thread, so the test waits for the drawable rather than
        // asserting at once.
        TestSupport.waitUntil(() -> picture.getDrawable() != null);
        View rain = today.getChildAt(2);
        assertEquals("本市发布暴雨预警", text(rain, R.id.textview1));
        // An item with no picture hides textview2 and squeezes its image to zero height.
        assertEquals(View.GONE, rain.findViewById(R.id.textview2).getVisibility());
        assertEquals(0, rain.findViewById(R.id.imageView).getLayoutParams().height);

        // Four days are cached, and the third of them, two days ago, has no news.
        assertEquals(4, CacheManager.newsListBeanList.get().size());
        assertEquals(0, CacheManager.newsListBeanList.get().get(2).getNodes().size());

        // the day pager's view made anew builds new pages from the cache, then reloads them
        FragmentManager fragments = act.getSupportFragmentManager();
        Fragment days = fragments.findFragmentById(R.id.layout1);
        List<NewsListBean> cached = CacheManager.newsListBeanList.get();
        // Detaching and attaching the fragment makes its view anew; pages are rebuilt from the
        // cached list, and the reload then stores a new list object, which the identity check
        // against cached detects.
        fragments.beginTransaction().detach(days).commit();
        fragments.executePendingTransactions();
        fragments.beginTransaction().attach(days).commit();
        fragments.executePendingTransactions();
        TestSupport.waitUntil(() -> CacheManager.newsListBeanList.get() != cached);
        assertEquals(4, pages(act));
        assertEquals(6, items(act, 0).getChildCount());

        // the welcome overlay starts fading after 1 s and is gone once faded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(View.VISIBLE, welcome.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, welcome.getVisibility());
    }

    @Test
    public void secondHomeBuildsFromCacheAndFailedRequestsToast() {
        // The first home fills both caches; with the server then stopped, the second home builds
        // its pages and three menu rows from those caches alone.
        home();
        NewsServer.stop();
        try {
            HomeActivity act = Robolectric.buildActivity(HomeActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(6, items(act, 0).getChildCount());
            ListView menuList = act.findViewById(R.id.listView);
            assertEquals(3, menuList.getAdapter().getCount());
            TestSupport.waitUntil(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
            // the failed reload kept the cache: a third home screen still builds from it
            HomeActivity third = Robolectric.buildActivity(HomeActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(6, items(third, 0).getChildCount());
            // both homes' failed requests have ended before the server starts again
            TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2 && TestSupport.requestsRunning() == 0);
            // a tag tapped in the cached menu opens its list from the cached tags; the list's request fails
            ShadowToast.reset();
            row(menuList, 0).findViewById(R.id.relativelayout1).performClick();
            // The category view is layout1's first child and shows the tapped tag's name before
            // its request ends.
            assertEquals("头条", text(((ViewGroup) act.findViewById(R.id.layout1)).getChildAt(0), R.id.textview1));
            TestSupport.waitUntil(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()) && TestSupport.requestsRunning() == 0);
        } finally {
            NewsServer.start();
        }
    }

    @Test
    public void pagingShowsDatesAndLoadsOlderDays() {
        HomeActivity act = home();
        PullToNextLayout pager = act.findViewById(R.id.pullToNextLayout);
        // Children 0 and 1 are the pull-down and pull-up labels, which name the days on either
        // side of the shown page; on the first page these are tomorrow and yesterday.
        assertEquals("下拉查看 " + day(1), text(pager.getChildAt(0)));
        assertEquals("上拉查看 " + day(-1), text(pager.getChildAt(1)));

        // After one turn the second page (child 3) shows and the first (child 2) is hidden, and
        // both labels move one day back.
        next(pager, 0);
        assertEquals(View.VISIBLE, pager.getChildAt(3).getVisibility());
        assertEquals(View.GONE, pager.getChildAt(2).getVisibility());
        assertEquals("下拉查看 " + day(0), text(pager.getChildAt(0)));
        assertEquals("上拉查看 " + day(-2), text(pager.getChildAt(1)));
        // arriving on the third page from the end loads one older day
        TestSupport.waitUntil(() -> pages(act) == 5);

        next(pager, 1);
        // The third page is two days ago, which has no news, so its tip shows while the second
        // page's tip stays hidden.
        assertEquals(0, items(act, 2).getChildCount());
        assertEquals(View.VISIBLE, pager.getChildAt(4).findViewById(R.id.noNewsTip).getVisibility());
        assertEquals(View.GONE, pager.getChildAt(3).findViewById(R.id.noNewsTip).getVisibility());
        next(pager, 2);
        // the fifth page holds the news of four days ago
        assertEquals(4, items(act, 4).getChildCount());
        assertTrue(text(items(act, 4).getChildAt(0), R.id.textview4).startsWith(day(-4)));
        // the loads the second and third pages started have arrived
        TestSupport.waitUntil(() -> pages(act) == 7);
    }

    @Test
    public void pullDownOnFirstPageRefreshesFourDays() {
        HomeActivity act = home();
        PullToNextLayout pager = act.findViewById(R.id.pullToNextLayout);
        ImageView loading = ((View) pager.getParent()).findViewById(R.id.imageview1);
        // 44 px title: a pull of 5.5 x 44 px or less does not refresh
        pull(pager, 5, 240);
        assertEquals(R.drawable.icon_home_location, shadowOf(loading.getDrawable()).getCreatedFromResId());

        // A drag from 5 to 460 is 455 px, past 242 px, so the refresh icon shows and its animation
        // runs.
        pull(pager, 5, 460);
        assertEquals(R.drawable.icon_home_refresh, shadowOf(loading.getDrawable()).getCreatedFromResId());
        assertFalse(loading.getAnimation().hasEnded());
        // When the four-day reload ends, the location icon returns and the animation is cleared.
        TestSupport.waitUntil(() -> shadowOf(loading.getDrawable()).getCreatedFromResId() == R.drawable.icon_home_location);
        assertNull(loading.getAnimation());
        assertEquals(6, items(act, 0).getChildCount());
        assertEquals(5, items(act, 1).getChildCount());
        assertEquals(4, CacheManager.newsListBeanList.get().size());

        // a news tapped while the next refresh runs opens its article
        pull(pager, 5, 460);
        // Pressing the first item's layout opens ReadActivity with its nid even mid-refresh; the
        // wait then lets that refresh end before the test does.
        items(act, 0).getChildAt(0).findViewById(R.id.layout1).performClick();
        assertEquals("101", shadowOf(act).getNextStartedActivity().getStringExtra("nid"));
        TestSupport.waitUntil(() -> shadowOf(loading.getDrawable()).getCreatedFromResId() == R.drawable.icon_home_location);
    }

    @Test
    public void failedDayRequestsToastWithNothingCachedAndAreAskedForAgain() {
        NewsServer.stop();
        try {
            // With nothing cached and the server stopped, the day request and the tag request each
            // fail, which gives two toasts.
            Robolectric.buildActivity(HomeActivity.class).setup();
            // with no cached pages to show, the failed days toast as the failed tags do
            TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2);
            assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        } finally {
            NewsServer.start();
        }
        // After the restart, a normal home is built for the rest of the test.
        HomeActivity act = home();
        PullToNextLayout pager = act.findViewById(R.id.pullToNextLayout);
        ImageView loading = ((View) pager.getParent()).findViewById(R.id.imageview1);
        NewsServer.stop();
        try {
            // a failed refresh stops the spinner
            pull(pager, 5, 460);
            TestSupport.waitUntil(() -> shadowOf(loading.getDrawable()).getCreatedFromResId() == R.drawable.icon_home_location);
        } finally {
            NewsServer.start();
        }
        // the fifth page still holds four days ago (checked below)
        next(pager, 0);
        // Reaching the second page loads one older day, making five pages.
        TestSupport.waitUntil(() -> pages(act) == 5);
        NewsServer.stop();
        try {
            // With the server stopped, reaching the third page asks for another older day, which
            // fails; the wait holds until the fragment's pagerCount field reads 5.
            next(pager, 1);
            TestSupport.waitUntil(() -> (Integer) field(act, "pagerCount") == 5);
        } finally {
            NewsServer.start();
        }
        // a failed older day is asked for again when its page is reached again
        previous(pager, 2);
        next(pager, 1);
        TestSupport.waitUntil(() -> pages(act) == 6);
        next(pager, 2);
        assertTrue(text(items(act, 4).getChildAt(0), R.id.textview4).startsWith(day(-4)));
        // Reaching the fifth page asks for one more day, making seven.
        TestSupport.waitUntil(() -> pages(act) == 7);
    }

    @Test
    public void pagesVisitedBeforeARefreshShowTheirNewsAfterIt() {
        HomeActivity act = home();
        PullToNextLayout pager = act.findViewById(R.id.pullToNextLayout);
        // Turns forward through the first four pages until seven are loaded, then back to the
        // first page before pulling down.
        for (int page = 0; page < 3; page++) {
            next(pager, page);
        }
        TestSupport.waitUntil(() -> pages(act) == 7);
        for (int page = 3; page > 0; page--) {
            previous(pager, page);
        }
        ImageView loading = ((View) pager.getParent()).findViewById(R.id.imageview1);
        pull(pager, 5, 460);
        TestSupport.waitUntil(() -> shadowOf(loading.getDrawable()).getCreatedFromResId() == R.drawable.icon_home_location);

        // Pages visited before the refresh show their own day again: the third page shows the
        // no-news tip and the fourth shows five items.
        next(pager, 0);
        next(pager, 1);
        // two days ago has no news, three days ago five
        assertEquals(View.VISIBLE, pager.getChildAt(4).findViewById(R.id.noNewsTip).getVisibility());
        next(pager, 2);
        assertEquals(5, items(act, 3).getChildCount());
        assertEquals(View.GONE, pager.getChildAt(5).findViewById(R.id.noNewsTip).getVisibility());
        TestSupport.waitUntil(() -> pages(act) == 7);
    }

    @Test
    public void menuPairsTagsOpensTagListAndLogoGoesBack() {
        HomeActivity act = home();
        TestSupport.waitUntil(() -> act.findViewById(R.id.listView) != null);
        // The SlidingMenu is the first child of the content view.
        SlidingMenu menu = (SlidingMenu) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
        ListView menuList = act.findViewById(R.id.listView);
        ViewGroup fragments = act.findViewById(R.id.layout1);
        // layout1 holds the category view first and the day pager second.
        View category = fragments.getChildAt(0);
        View days = fragments.getChildAt(1);

        // The title's imageview2 opens the menu; back then closes it without showing the exit
        // toast.
        act.findViewById(R.id.imageview2).performClick();
        assertTrue(menu.isMenuShowing());
        act.onBackPressed();
        assertFalse(menu.isMenuShowing());
        assertNull(ShadowToast.getLatestToast());

        menu.toggle();
        assertEquals(3, menuList.getAdapter().getCount());
        assertEquals("头条", text(row(menuList, 0), R.id.textView6));
        assertEquals("科技", text(row(menuList, 0), R.id.textView7));
        assertEquals("旅游", text(row(menuList, 2), R.id.textView7));
        // Clicking the first row's right-hand cell opens that tag: the menu closes and the
        // category view replaces the day pager.
        row(menuList, 0).findViewById(R.id.relativelayout2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isMenuShowing());
        assertEquals(View.VISIBLE, category.getVisibility());
        assertEquals(View.GONE, days.getVisibility());
        assertEquals("科技", text(category, R.id.textview1));
        assertEquals("科技前沿", text(category, R.id.textview2));
        ListView list = ((PullToRefreshListView) category.findViewById(R.id.listview)).getRefreshableView();
        // The list's adapter is wrapped with header and footer views, so the wrapped adapter's
        // count of 3 is the tag's news alone.
        TestSupport.waitUntil(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 3);

        // Reopening the menu and tapping imageview1 in the list's parent closes the menu and shows
        // the day pager again.
        menu.toggle();
        ((View) menuList.getParent()).findViewById(R.id.imageview1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isMenuShowing());
        assertEquals(View.GONE, category.getVisibility());
        assertEquals(View.VISIBLE, days.getVisibility());
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() {
        HomeActivity act = home();
        // The first back only shows the exit toast; a second back within three seconds kills the
        // process and finishes the activity.
        act.onBackPressed();
        assertEquals("再按一次退出" + act.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(act.isFinishing());
        act.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(act.isFinishing());
    }

    /** Starts the home screen and waits until today's page is filled and the four days and the tags are cached. */
    private static HomeActivity home() {
        HomeActivity act = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitUntil(() -> items(act, 0) != null && items(act, 0).getChildCount() > 0
                && CacheManager.newsListBeanList.get() != null && CacheManager.menuTagBeanList.get() != null);
        return act;
    }

    private static ViewGroup items(HomeActivity act, int page) {
        ViewGroup pager = act.findViewById(R.id.pullToNextLayout);
        // Returns null until the pager has a child for that page, which keeps waitUntil from
        // failing while pages are still being built; page 0 is child 2.
        return pager.getChildCount() <= page + 2 ? null : pager.getChildAt(page + 2).findViewById(R.id.contentLayout);
    }

    /** The number of day pages the home pager fragment holds. */
    private static int pages(HomeActivity act) {
        return ((List<?>) field(act, "contentFragmentList")).size();
    }

    /**
     * Reads a private field from the HomePagerFragment in layout1; a missing field becomes an
     * AssertionError so the test fails.
     */
    private static Object field(HomeActivity act, String name) {
        try {
            Field field = HomePagerFragment.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(act.getSupportFragmentManager().findFragmentById(R.id.layout1));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls the shown page up from its bottom to the next page. */
    private static void next(PullToNextLayout pager, int shown) {
        // Scrolling the page's scroll view to its end first puts it at its bottom, so the upward
        // drag from 400 to 200 turns the page instead of scrolling it.
        pager.getChildAt(shown + 2).findViewById(R.id.scrollView).scrollTo(0, 100000);
        touch(pager, MotionEvent.ACTION_DOWN, 400);
        touch(pager, MotionEvent.ACTION_MOVE, 300);
        touch(pager, MotionEvent.ACTION_UP, 200);
    }

    /** Pulls the shown page down from its top to the previous page. */
    private static void previous(PullToNextLayout pager, int shown) {
        // Scrolling to the top first lets the downward drag from 200 to 400 turn back instead of
        // scrolling.
        pager.getChildAt(shown + 2).findViewById(R.id.scrollView).scrollTo(0, 0);
        touch(pager, MotionEvent.ACTION_DOWN, 200);
        touch(pager, MotionEvent.ACTION_MOVE, 300);
        touch(pager, MotionEvent.ACTION_UP, 400);
    }

    /**
     * Drags in two moves and lifts at the end point; the drag's length decides whether a refresh
     * starts.
     */
    private static void pull(PullToNextLayout pager, float from, float to) {
        touch(pager, MotionEvent.ACTION_DOWN, from);
        touch(pager, MotionEvent.ACTION_MOVE, (from + to) / 2);
        touch(pager, MotionEvent.ACTION_MOVE, to);
        touch(pager, MotionEvent.ACTION_UP, to);
    }

    private static void touch(View view, int action, float y) {
        // Down time is 0 and x is fixed at 50; only y varies between calls.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static View row(ListView list, int position) {
        // Idles first so the list has laid out its rows before a child is taken.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position);
    }

    private static int background(View item) {
        // Returns the resource id the item's layout3 background was created from.
        return shadowOf(item.findViewById(R.id.layout3).getBackground()).getCreatedFromResId();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String day(int offset) {
        // Today's ISO date moved by offset days, the form both the pager labels and the news times
        // use.
        return LocalDate.now().plusDays(offset).toString();
    }
}
