/*
 * Opens ReadActivity with a nid extra against the test server and checks the article HTML loaded
 * into its web view, the hiding of the back and share buttons on vertical swipes, the image
 * browser reached through the page's javascript bridge, and the text that share sends. start
 * builds the activity and keeps its web view's shadow. open also waits until data with a base URL
 * has been loaded. SITE is the local server root on which picture and share links are built.
 */
package com.jalviren.android.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalviren.android.APICore.API.bean.NewsContentBean;
import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.TestSupport;
import com.jalviren.android.views.SmartWebview;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Reading an article, its image browser and sharing. */
@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    private static final String SITE = "http://127.0.0.1:18765/";

    private ReadActivity read;
    private ShadowWebView web;

    private void start(String nid) {
        // The server is started before the build so the article request gets a reply.
        TestSupport.startServer();
        read = Robolectric.buildActivity(ReadActivity.class, new Intent().putExtra("nid", nid)).setup().get();
        web = shadowOf((SmartWebview) read.findViewById(com.jalviren.android.APICore.R.id.webview));
    }

    /** Opens the article and waits for its page. */
    private void open(String nid) {
        start(nid);
        TestSupport.waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
    }

    /**
     * Takes both x and y because the image browser is swiped sideways.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void showsArticleClosesAndSwipesButtons() {
        open("101");
        String html = web.getLastLoadDataWithBaseURL().data;
        // The page holds the title, the author with today's date and time, the lead, the summary
        // and both body paragraphs.
        for (String part : new String[]{"城市新地铁线路今日开通", "李明  " + LocalDate.now() + " 09:30", "导读",
                "全长二十公里，沿途设站十二座。", "<p>新线路今天早上正式运营。</p>", "<p>沿线居民出行更方便。</p>"}) {
            assertTrue(part, html.contains(part));
        }
        // Each of the three inline images becomes an img tag on pictures p2 to p4 whose onclick
        // calls show_img with its index 0 to 2, and no IMG placeholder comment is left behind.
        for (int n = 0; n < 3; n++) {
            assertTrue(html.contains("<img src=\"" + SITE + "pictures/p" + (n + 2) + ".png\""
                    + " onclick=\"window.android.show_img('" + n + "')\""));
        }
        assertFalse(html.contains("<!--IMG"));

        View webview = read.findViewById(com.jalviren.android.APICore.R.id.webview);
        View back = read.findViewById(R.id.button);
        View share = read.findViewById(R.id.layout1);
        touch(webview, MotionEvent.ACTION_DOWN, 100, 300);
        touch(webview, MotionEvent.ACTION_UP, 100, 219); // 81 px up
        // An 81 px upward swipe hides both buttons once the 600 ms idle lets the hiding run; the
        // 81 px downward swipe below shows them again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.INVISIBLE, back.getVisibility());
        assertEquals(View.INVISIBLE, share.getVisibility());
        touch(webview, MotionEvent.ACTION_DOWN, 100, 100);
        touch(webview, MotionEvent.ACTION_UP, 100, 181); // 81 px down
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.VISIBLE, share.getVisibility());

        // The back button finishes the activity.
        back.performClick();
        assertTrue(read.isFinishing());
    }

    @Test
    public void tappedImageOpensBrowserThatPages() {
        open("101");
        ((ReadActivity.JsObject) web.getJavascriptInterface("android")).show_img("1");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(read).getNextStartedActivity();
        assertEquals(BrowseImageActivity.class.getName(), intent.getComponent().getClassName());
        // The browser receives the whole content bean under the url key.
        assertEquals("101", ((NewsContentBean) intent.getSerializableExtra("url")).getNode().getNid());

        BrowseImageActivity browse = Robolectric.buildActivity(BrowseImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView counter = browse.findViewById(R.id.textView5);
        // Opened on index 1, the counter reads 2/3; the leftward drag from x 300 to 20 moves to
        // the third image.
        assertEquals("2/3", counter.getText().toString());
        View flow = browse.findViewById(R.id.viewflow);
        touch(flow, MotionEvent.ACTION_DOWN, 300, 200);
        touch(flow, MotionEvent.ACTION_MOVE, 200, 200);
        touch(flow, MotionEvent.ACTION_MOVE, 100, 200);
        touch(flow, MotionEvent.ACTION_UP, 20, 200);
        assertEquals("3/3", counter.getText().toString());
    }

    @Test
    public void shareWaitsForArticleThenSendsIt() throws Exception {
        start("999"); // refused: the article never arrives
        // The sleep gives the refused request time to come back before share is pressed.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing share before the article arrives only shows a toast and starts nothing.
        read.findViewById(R.id.layout1).performClick();
        assertEquals("正在加载新闻，请稍等...", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(read).getNextStartedActivity());

        // Opening 101 builds a new activity in read that has the article.
        open("101");
        assertShared("城市新地铁线路今日开通", "全长二十公里，沿途设站十二座。", "101", SITE + "pictures/p1.png");
        // no summary, picture or images: the body without tags and the host's default picture
        open("103");
        assertShared("本市发布暴雨预警", "今天下午到夜间有强降雨，请注意出行安全。", "103",
                SITE + "themes/image_jinxinyang.png");
    }

    private void assertShared(String title, String text, String nid, String picture) {
        // Presses share and checks that a chooser wraps an ACTION_SEND whose subject is the title
        // and whose text is the body line, the node.php link with the nid and the picture URL,
        // each on its own line.
        read.findViewById(R.id.layout1).performClick();
        Intent chooser = shadowOf(read).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(title, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(text + "\n" + SITE + "node.php?nid=" + nid + "\n" + picture,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
