/*
 * Shows LoadingBuilder's loading popup on a test activity and checks that it is visible, that its
 * view carries a frame animation, that a back key pressed in the popup reaches the activity, and
 * that loading(activity, false) closes it. showLoading idles the main looper before fetching the
 * latest dialog, because the popup may be shown through a posted step.
 */
package com.jalviren.androidutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.KeyEvent;

import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.views.LoadingBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** LoadingBuilder's popup, shown through LoadingHelper. */
@RunWith(RobolectricTestRunner.class)
public class LoadingPopupTest {

    /**
     * Counts onBackPressed calls instead of finishing, so a forwarded back key leaves the activity
     * alive and the count can be read.
     */
    public static class BackCountingActivity extends Activity {
        int backs;

        @Override
        public void onBackPressed() {
            backs++;
        }
    }

    private static Dialog showLoading(Activity activity) {
        LoadingBuilder.loading(activity, true);
        // Runs anything queued on the main looper, so the dialog exists before ShadowDialog is
        // asked for the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void popupShowsForwardsBackAndCloses() {
        BackCountingActivity activity = Robolectric.buildActivity(BackCountingActivity.class).setup().get();
        Dialog popup = showLoading(activity);
        assertTrue(popup.isShowing());
        assertTrue(popup.findViewById(R.id.view1).getBackground() instanceof AnimationDrawable);

        // A full press needs both the down and the up event; the test expects the popup to pass it
        // to the activity exactly once.
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.backs);

        // After the back key, showing again must yield a dialog that is showing.
        popup = showLoading(activity);
        assertTrue(popup.isShowing());
        // Passing false is the call that closes the popup; idling lets any posted dismiss run
        // before the check.
        LoadingBuilder.loading(activity, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
    }
}
