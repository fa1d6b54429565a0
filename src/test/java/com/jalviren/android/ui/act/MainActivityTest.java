/*
 * Builds MainActivity to check its two-tab menubar, back handling, and the error dialog shown when
 * initMenubar is given a raw resource that is not a menubar. BrokenMenubarActivity passes
 * R.raw.server as that resource, so the failure happens during setup and the dialog is already
 * showing when the test looks for it.
 */
package com.jalviren.android.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalviren.android.ProjectModel.R;
import com.jalviren.androidutils.activity.menubar.MenubarController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's bar, and a menubar that cannot be built. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void barWithIconsAndBackShowsTop() {
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = act.findViewById(R.id.menubar_layout);
        // The bar has two tabs, and the second tab's icon is the pic drawable.
        assertEquals(2, bar.getChildCount());
        ImageView icon = bar.getChildAt(1).findViewById(R.id.tab_iv);
        assertEquals(R.drawable.pic, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Clicking the second tab gives its label a colour different from the first tab's label.
        bar.getChildAt(1).performClick();
        TextView on = bar.getChildAt(1).findViewById(R.id.tab_label);
        TextView off = bar.getChildAt(0).findViewById(R.id.tab_label);
        assertNotEquals(off.getCurrentTextColor(), on.getCurrentTextColor());

        // Back shows a Top toast and leaves the activity running.
        act.onBackPressed();
        assertEquals("Top", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
    }

    /** MainActivity whose menubar resource is not a menubar. */
    public static class BrokenMenubarActivity extends MainActivity {
        @Override
        public MenubarController initMenubar(Class r, Class drawable, int raw) throws Exception {
            // Keeps the caller's class arguments but always passes the server raw resource.
            return super.initMenubar(r, drawable, R.raw.server);
        }
    }

    @Test
    public void notAMenubarShowsErrorAndClosesOnOk() {
        MainActivity ok = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Called directly on a working activity, the same resource throws.
        assertThrows(Exception.class, () -> ok.initMenubar(R.class, R.drawable.class, R.raw.server));

        BrokenMenubarActivity act = Robolectric.buildActivity(BrokenMenubarActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("菜单初始化错误", shadowOf(dialog).getTitle().toString());
        assertFalse(act.isFinishing());
        // The dialog's positive button finishes the activity once the looper runs.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.isFinishing());
    }
}
