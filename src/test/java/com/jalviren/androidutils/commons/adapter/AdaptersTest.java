/*
 * Checks the two list helpers in this package against a ListView and a LinearLayout. TextAdapter
 * binds each item through a holder fetched with getViewHolder, and the static holdersMade counter
 * shows how many holders were built. The first test checks that, with reuse on, a recycled view
 * keeps its holder and that the adapter reads the live list; with reuse off, a new view and holder
 * are made. The second test checks that the mounter adds one child per item and reports a child's
 * click with its position.
 */
package com.jalviren.androidutils.commons.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The adapters keep one holder per item view, reuse views only when asked, and mount one view per item. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Static so the inner Holder can bump it, and shared by all tests; the array test resets it
     * before counting.
     */
    static int holdersMade;

    static class TextAdapter extends BaseArrayAdapter<String> {
        TextAdapter(Context context, List<String> data, boolean reuse) {
            super(context, android.R.layout.simple_list_item_1, data, reuse);
        }

        @Override
        protected void addItemData(View view, String item, int position) {
            // getViewHolder is expected to return the holder already tagged on the view, or build
            // a Holder for it the first time.
            getViewHolder(view, Holder.class).text.setText(item);
        }

        private class Holder extends BaseViewHolder {
            /**
             * Field initialisers run right after super(view) returns, so findViewById already
             * works on the view stored by BaseViewHolder.
             */
            TextView text = (TextView) findViewById(android.R.id.text1);

            public Holder(View view) {
                super(view);
                holdersMade++;
            }
        }
    }

    static class TextMounter extends BaseMounter<String> {
        TextMounter(Context context, List<String> data) {
            super(context, android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void addItemData(View view, String item, int position) {
            ((TextView) view.findViewById(android.R.id.text1)).setText(item);
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static String text(View v) {
        return ((TextView) v.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void arrayAdapterKeepsOneHolderPerViewOverTheLiveList() {
        // Resets the shared count so the totals below hold whatever ran before.
        holdersMade = 0;
        List<String> data = new ArrayList<>(Arrays.asList("a", "b"));
        ListView parent = new ListView(activity);
        TextAdapter reusing = new TextAdapter(activity, data, true);
        View first = reusing.getView(0, null, parent);
        Object holder = first.getTag();
        assertEquals("a", text(first));
        // With reuse on, the passed view comes back as is, rebound to item 1 with the same tagged
        // holder, so only one holder is made.
        assertSame(first, reusing.getView(1, first, parent));
        assertSame(holder, first.getTag());
        assertEquals("b", text(first));
        assertEquals(1, holdersMade);
        data.add("c");
        // The adapter reads the list it was given, not a copy, so adding "c" shows at once without
        // a notify call.
        assertEquals(3, reusing.getCount());

        // With reuse off, the passed view is ignored: a new view and a second holder are made even
        // though one was offered.
        View fresh = new TextAdapter(activity, data, false).getView(2, first, parent);
        assertNotSame(first, fresh);
        assertEquals("c", text(fresh));
        assertEquals(2, holdersMade);
    }

    @Test
    public void mounterAddsOneViewPerItemAndReportsClicks() {
        LinearLayout box = new LinearLayout(activity);
        TextMounter mounter = new TextMounter(activity, Arrays.asList("x", "y", "z"));
        // getViews inflates one child per item into the box and binds its text.
        mounter.getViews(box);
        final int[] clicked = {-1};
        // The listener is set after the children exist, so the test expects it to be looked up at
        // click time.
        mounter.setOnItemClickListener((parent, view, position, id) -> clicked[0] = position);
        assertEquals(3, box.getChildCount());
        assertEquals("y", text(box.getChildAt(1)));
        box.getChildAt(2).performClick();
        // Clicking the third child reports position 2.
        assertEquals(2, clicked[0]);
    }
}
