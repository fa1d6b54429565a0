/*
 * Checks the app's start-up path and three simple screens under Robolectric, with each test
 * building its activity through Robolectric's controller. The first test relies on the application
 * object having already run its global init, since the server host and request timeout are read
 * before any activity exists. The other tests drive the sliding-menu activity and the two empty
 * activities. The last one mounts a ScrollViewFragment into the template activity, checks the
 * title text and bar sizes, then recreates the activity to see that the page survives.
 */
package com.jalviren.android.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalviren.android.APICore.IO.ServerConfigLoader;
import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.commons.activity.LauncherActivity;
import com.jalviren.android.context.ContextProperties;
import com.jalviren.android.context.MainApplication;
import com.jalviren.android.views.homepager.ScrollViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Launch, the sliding menu screen, the pull-to-zoom page and the empty screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void launcherStartsWelcomeAfterGlobalInit() {
        // The runner must create MainApplication, whose start-up loads the server config; the two
        // checks below read that already-loaded state.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals("http://127.0.0.1:18765/api/", ServerConfigLoader.getHost());
        assertEquals(10000, ContextProperties.getConfig().requestTimeout);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher is expected to start the welcome screen from its own setup, so the intent
        // is already recorded once setup() returns.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes itself after handing over to the welcome screen.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void slidingMenuHoldsMenuAndButtonToasts() {
        // The menu field must exist once setup() returns, with the list and image views already
        // inflated into it.
        SlidingMenuActivity act = Robolectric.buildActivity(SlidingMenuActivity.class).setup().get();
        assertNotNull(act.menu.findViewById(R.id.listView));
        assertNotNull(act.menu.findViewById(R.id.imageview1));
        assertFalse(act.menu.isMenuShowing());
        // The menu starts closed, and one toggle() opens it.
        act.menu.toggle();
        assertTrue(act.menu.isMenuShowing());

        // The button's click handler is expected to show the toast synchronously, so no looper
        // idling is needed.
        act.findViewById(R.id.buttonx).performClick();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void templateAndSwipereFreshOpenEmpty() {
        // Both activities are checked the same way: after setup they set no content view and stay
        // open.
        for (Class<? extends Activity> c : new Class[]{TemplateActivity.class, SwipereFresh.class}) {
            Activity act = Robolectric.buildActivity(c).setup().get();
            assertEquals(0, ((ViewGroup) act.findViewById(android.R.id.content)).getChildCount());
            assertFalse(act.isFinishing());
        }
    }

    @Test
    public void scrollViewFragmentShowsNumberedTitleUnderSizedTitleBar() {
        ActivityController<TemplateActivity> controller = Robolectric.buildActivity(TemplateActivity.class).setup();
        TemplateActivity act = controller.get();
        // commit() only schedules the transaction, so executePendingTransactions() attaches the
        // fragment before the views are looked up.
        act.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ScrollViewFragment(2)).commit();
        act.getSupportFragmentManager().executePendingTransactions();
        // Runs anything the fragment queued on the main looper so the title and sizes are final
        // before asserting.
        shadowOf(Looper.getMainLooper()).idle();

        // The fragment made with 2 must show this exact title text in titleTV.
        assertEquals("3.0 谷歌仍是毕业生心目中的最佳雇主",
                ((TextView) act.findViewById(R.id.titleTV)).getText().toString());
        // 320 px wide screen: title 320 * 88 / 640 = 44 high, loading row twice that further down
        View title = act.findViewById(R.id.pullToZoomTitle).findViewById(R.id.layout1);
        // Robolectric's default mdpi screen is 320 px wide, which gives the 320 and 44 worked in
        // the comment above.
        assertEquals(320, title.getLayoutParams().width);
        assertEquals(44, title.getLayoutParams().height);
        assertEquals(44 + 88, ((ViewGroup.MarginLayoutParams)
                act.findViewById(R.id.scrollContent).getLayoutParams()).topMargin);

        // made anew by the system, the page keeps its number
        controller.recreate();
        // After recreate() the system rebuilds the fragment without calling new
        // ScrollViewFragment(2), so the title can only match if the fragment saved and restored
        // its number.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3.0 谷歌仍是毕业生心目中的最佳雇主",
                ((TextView) controller.get().findViewById(R.id.titleTV)).getText().toString());
    }
}
