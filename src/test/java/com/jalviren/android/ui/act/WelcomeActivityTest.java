/*
 * Checks the welcome screen's timing: it shows the app name, ignores back, and after a delay
 * starts the home screen and finishes. The main looper is advanced in two steps so the test can
 * see the state both just before and at the moment the delayed start fires.
 */
package com.jalviren.android.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalviren.android.ProjectModel.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void showsWelcomeThenOpensHomeAfterThreeSecondsAndIgnoresBack() {
        WelcomeActivity act = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The content frame's first child is the welcome layout, and that layout's first child is
        // the text view holding the app name.
        ViewGroup root = (ViewGroup) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(act.getString(R.string.app_name), ((TextView) root.getChildAt(0)).getText().toString());

        // Back is pressed before any time passes, so a screen that handled back would already be
        // finishing at the next check.
        act.onBackPressed();
        // 2800 ms is just short of the delay, so nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        assertFalse(act.isFinishing());
        assertNull(shadowOf(act).getNextStartedActivity());

        // 2800 + 200 = 3000 ms, the point at which the home screen must start and the welcome
        // screen must finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(HomeActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
