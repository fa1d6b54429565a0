/*
 * Checks MenuActivity's two tabs against the test server: switching pages, the second page's login
 * request, back returning to the first tab and then a double back exiting, recreating the
 * activity, and finishing on a logout broadcast. Each tab switch is a click on a menubar child
 * followed by idling the main looper so the fragment change takes effect.
 */
package com.jalviren.android.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.TestSupport;
import com.jalviren.androidutils.activity.fragment.menubar.BaseMenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The tab screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void tabsLoginBackAndExit() throws Exception {
        TestSupport.startServer();
        MenuActivity act = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ViewGroup bar = act.findViewById(R.id.menubar_layout);
        assertEquals(2, bar.getChildCount());
        // Kept so the test can check that this page is hidden after the switch and shown again
        // after back.
        BaseMenuFragment first = act.getCurrentPage();

        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, act.getCurrentPageIndex());
        BaseMenuFragment page = act.getCurrentPage();
        assertNotSame(first, page);
        assertTrue(page.isVisible());
        assertFalse(first.isVisible());

        // btn1 sends a login; the reply fills textview1 off the main thread, so the test waits for
        // text.
        page.getView().findViewById(R.id.btn1).performClick();
        TextView result = page.getView().findViewById(R.id.textview1);
        TestSupport.waitUntil(() -> result.getText().length() > 0);
        // the page's fixed login is not the server's user: the refusal's JSON is shown
        assertTrue(result.getText().toString().startsWith("{\"result\":\"fail\""));

        // Back from the second tab returns to the first instead of exiting.
        act.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, act.getCurrentPageIndex());
        assertTrue(first.isVisible());
        assertFalse(act.isFinishing());

        // Back on the first tab shows the exit toast; after the sleep, a second back kills the
        // process and finishes the activity.
        act.onBackPressed();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"));
        assertFalse(act.isFinishing());
        Thread.sleep(300); // the pool thread starts the 3 s window
        act.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(act.isFinishing());
    }

    @Test
    public void afterARecreationOnePageShowsAndTabsSwitch() {
        TestSupport.startServer();
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.menubar_layout)).getChildAt(1).performClick();
        // Recreating after a switch to the second tab must leave exactly one page visible in
        // frame_layout.
        controller.recreate();
        MenuActivity act = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup frame = act.findViewById(R.id.frame_layout);
        assertEquals(1, visiblePages(frame));

        ((ViewGroup) act.findViewById(R.id.menubar_layout)).getChildAt(1).performClick();
        // Switching tabs again still shows one page, and that page's login button still gets a
        // reply.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, visiblePages(frame));
        View page = act.getCurrentPage().getView();
        assertTrue(page.isShown());
        page.findViewById(R.id.btn1).performClick();
        TextView result = page.findViewById(R.id.textview1);
        TestSupport.waitUntil(() -> result.getText().length() > 0);
    }

    private static int visiblePages(ViewGroup frame) {
        // Counts the frame's direct children that are VISIBLE.
        int visible = 0;
        for (int i = 0; i < frame.getChildCount(); i++) {
            visible += frame.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return visible;
    }

    @Test
    public void logoutBroadcastFinishes() {
        MenuActivity act = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The action is the package name plus .ACTION_LOGOUT; idling delivers it, and the activity
        // finishes.
        act.sendBroadcast(new Intent(act.getPackageName() + ".ACTION_LOGOUT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.isFinishing());
    }
}
