/*
 * Manual run that starts the app from its launcher activity against the local news server, follows
 * each started activity until a HomeActivity is up, then prints the home screen's day pages and
 * menu tags to standard output. Robolectric only records started intents, so the loop builds each
 * recorded activity itself and idles the main looper a second at a time when nothing has started
 * yet. waitUntil is its only check, and it fails by timeout.
 */
package com.jalviren.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalviren.android.APICore.API.bean.TurnedTagEntity;
import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.commons.activity.LauncherActivity;
import com.jalviren.android.ui.act.HomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): launches the app as the launcher does, follows each activity it starts to
 * the home screen and prints what that screen shows. Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Activity current = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Up to ten rounds; each either builds the next recorded activity or advances time so a
        // delayed start can fire.
        for (int i = 0; i < 10 && !(current instanceof HomeActivity); i++) {
            // Robolectric records a started activity; the host's part is to start it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                continue;
            }
            System.out.println("started " + next.getComponent().getShortClassName());
            // The class is loaded by the intent's component name and built with the intent itself
            // so its extras arrive.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
        }
        // Final copy so the lambda can read it.
        final Activity home = current;
        // Waits until the menu list exists and the content layout has at least one child.
        TestSupport.waitUntil(() -> home.findViewById(R.id.listView) != null
                && home.findViewById(R.id.contentLayout) != null
                && ((ViewGroup) home.findViewById(R.id.contentLayout)).getChildCount() > 0);
        ViewGroup pager = (ViewGroup) home.findViewById(R.id.pullToNextLayout);
        // Day pages start at child 2 of the pager, so page n is child n + 2 and is labelled n days
        // ago.
        for (int page = 0; page + 2 < pager.getChildCount(); page++) {
            View content = pager.getChildAt(page + 2);
            System.out.println("== day page " + page + " (" + page + " days ago)");
            ViewGroup items = (ViewGroup) content.findViewById(R.id.contentLayout);
            // A child without a content layout is passed over.
            if (items == null) {
                continue;
            }
            // The no-news tip prints only when visible.
            if (content.findViewById(R.id.noNewsTip).getVisibility() == View.VISIBLE) {
                System.out.println("   " + text(content, R.id.noNewsTip));
            }
            for (int i = 0; i < items.getChildCount(); i++) {
                View item = items.getChildAt(i);
                // The last id comes from the utility library's R class, not the app's.
                System.out.println("   [" + text(item, R.id.textView3) + "] " + text(item, R.id.textview4)
                        + "  " + text(item, com.jalviren.androidutils.R.id.textview1));
            }
        }
        ListView menu = (ListView) home.findViewById(R.id.listView);
        StringBuilder tags = new StringBuilder("== menu tags:");
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Each menu row holds a left and a right tag name.
            TurnedTagEntity row = (TurnedTagEntity) menu.getAdapter().getItem(i);
            tags.append(" ").append(row.getLeftname()).append(" | ").append(row.getRightname()).append(";");
        }
        System.out.println(tags);
    }

    private static CharSequence text(View parent, int id) {
        // The id must exist under parent and belong to a TextView.
        return ((TextView) parent.findViewById(id)).getText();
    }
}
