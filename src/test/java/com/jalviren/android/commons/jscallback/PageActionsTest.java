/*
 * Robolectric tests that drive a WebActivity's HtmlWebView bridge with JSON action strings and run
 * the open-url executor on its own. The helpers find the page layout under the content frame,
 * whose child 0 is the title text and child 1 the web view; call runs the registered JavaScript
 * interface and then idles the main looper so posted work finishes before any check. The second
 * test checks that a loading flag shows a popup from page start to page finish and that back on it
 * finishes the activity.
 */
package com.jalviren.android.commons.jscallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalviren.android.commons.jscallback.jsFactory.OpenUrlActionExecutor;
import com.jalviren.android.ui.act.WebActivity;
import com.jalviren.android.ui.act.entry.WebActivityEntry;
import com.jalviren.android.views.HtmlWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Page actions through the web view's bridge; the typed open-url executor and the loading popup. */
@RunWith(RobolectricTestRunner.class)
public class PageActionsTest {

    private static WebActivity open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static ViewGroup page(Activity activity) {
        // Expects the page layout to be the only child of android.R.id.content.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static HtmlWebView webView(Activity activity) {
        return (HtmlWebView) page(activity).getChildAt(1);
    }

    /**
     * Fetches the object registered under JS_NAME and calls execute directly, as a page script
     * would.
     */
    private static void call(Activity activity, String json) {
        ((HtmlWebView.JsCallback) shadowOf(webView(activity)).getJavascriptInterface(HtmlWebView.JS_NAME)).execute(json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bridgeRunsTheConfiguredAction() {
        Intent start = new Intent().putExtra(WebActivityEntry.URL, "http://127.0.0.1:18765/a.html").putExtra(WebActivityEntry.TITLE, "A");
        WebActivity activity = open(start);

        // open-url starts another WebActivity with the url and title from the JSON as extras.
        call(activity, "{\"action\":\"open-url\",\"url\":\"http://127.0.0.1:18765/b.html\",\"title\":\"B\"}");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18765/b.html", next.getStringExtra(WebActivityEntry.URL));
        assertEquals("B", next.getStringExtra(WebActivityEntry.TITLE));

        call(activity, "{\"action\":\"login\"}");
        // The login action shows a toast reading "login".
        assertEquals("login", ShadowToast.getTextOfLatestToast());

        // An unknown action starts nothing and shows nothing; the single toast counted below is
        // the login one.
        call(activity, "{\"action\":\"nothing\"}");
        // empty or malformed JSON runs nothing either
        call(activity, "");
        call(activity, "{\"action\":");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void openUrlExecutorShowsLoadingUntilThePageHasLoaded() {
        // The executor gets the application context, not an activity, so its intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        new OpenUrlActionExecutor().parse(RuntimeEnvironment.getApplication(),
                "{\"action\":\"open-url\",\"url\":\"http://127.0.0.1:18765/c.html\",\"title\":\"C\",\"loading\":true}");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        WebActivity activity = open(next);
        assertEquals("C", ((TextView) page(activity).getChildAt(0)).getText().toString());
        HtmlWebView webView = webView(activity);
        assertEquals("http://127.0.0.1:18765/c.html", shadowOf(webView).getLastLoadedUrl());

        // Calling the WebViewClient directly triggers the page-start handling that opens the
        // popup.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://127.0.0.1:18765/c.html", null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());

        // Page finish closes that same popup.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1:18765/c.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());

        // Back while the popup shows reaches the screen's onBackPressed
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://127.0.0.1:18765/c.html", null);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the popup reopened by the second page start.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
