/*
 * Robolectric tests that call the news, tag and user API clients against a local news server and
 * check how replies are parsed and routed to listener callbacks. Replies arrive on the app's
 * thread pool and their callbacks are posted to the main looper, so each test starts the server,
 * fires a call with a Result listener and idles the main looper through await until a value or an
 * error arrives. The counts and ids expected come from the server's fixtures.
 */
package com.jalviren.android.APICore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalviren.android.APICore.API.APIImpl.MenuTagApi;
import com.jalviren.android.APICore.API.APIImpl.NewstAPI;
import com.jalviren.android.APICore.API.APIImpl.UserAPI;
import com.jalviren.android.APICore.API.APIListener;
import com.jalviren.android.APICore.API.ApiException;
import com.jalviren.android.APICore.API.bean.ImageBean;
import com.jalviren.android.APICore.API.bean.NewsContentNodeEntity;
import com.jalviren.android.APICore.API.bean.NewsListBean;
import com.jalviren.android.APICore.API.bean.NewsNodeBean;
import com.jalviren.android.APICore.API.bean.TagsEntity;
import com.jalviren.android.APICore.API.resp.BaseResp;
import com.jalviren.android.APICore.API.resp.KancartNewsListResp;
import com.jalviren.android.APICore.API.resp.MenuTagResp;
import com.jalviren.android.APICore.API.resp.NewsContentResp;
import com.jalviren.android.TestSupport;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The API classes against the news server stand-in (the application has loaded server.xml). */
@RunWith(RobolectricTestRunner.class)
public class APITest {

    private Context context;

    /** Keeps what the listener receives. */
    static class Result<T> implements APIListener<T> {
        /**
         * await stops at whichever of value or error is set first; started is checked separately.
         */
        boolean started;
        T value;
        ApiException error;

        public void onStart() { started = true; }
        public void onFail(ApiException e) { error = e; }
        public void onComplate(T object) { value = object; }
    }

    @Before
    public void setUp() {
        TestSupport.startServer();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Only a non-null value or error ends the wait, so a success delivered as null would time out
     * after about ten seconds.
     */
    private static <T> Result<T> await(Result<T> r) {
        TestSupport.waitUntil(() -> r.value != null || r.error != null);
        return r;
    }

    /**
     * Wraps newsList, turning the day bounds from days ago into dates and passing null for any
     * omitted argument.
     */
    private NewsListBean list(Integer daysAgoStart, Integer daysAgoEnd, Integer pageNo, Integer pageSize, Integer tag) {
        Result<KancartNewsListResp> r = new Result<>();
        NewstAPI.getInstance(context).newsList(day(daysAgoStart), day(daysAgoEnd), pageNo, pageSize, tag, r);
        return await(r).value.getInfo();
    }

    /**
     * Formats the local date that many days before today as yyyy-MM-dd; a negative value moves
     * forward, so -1 is tomorrow.
     */
    private static String day(Integer daysAgo) {
        if (daysAgo == null) return null;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void tagsAndArticleAreParsedIntoTheirBeans() {
        Result<MenuTagResp> tags = new Result<>();
        MenuTagApi.getInstance(context).MenuTag(tags);
        // started is checked before await, so onStart must run within the MenuTag call itself.
        assertTrue(tags.started);
        List<TagsEntity> list = await(tags).value.getInfo().getTags();
        assertEquals(6, list.size());
        assertEquals("头条", list.get(0).getName());
        // Counts come back as strings, "12" for the first tag and "0" for the sixth.
        assertEquals("12", list.get(0).getCount());
        assertEquals("0", list.get(5).getCount());

        Result<NewsContentResp> article = new Result<>();
        NewstAPI.getInstance(context).newsContent("101", article);
        NewsContentNodeEntity node = await(article).value.getInfo().getNode();
        assertEquals(3, node.getImg().size());
        for (ImageBean image : node.getImg()) {
            // Each image's ref appears inside the body, and each src points at the server's
            // pictures path.
            assertTrue(node.getBody().contains(image.getRef()));
            assertTrue(image.getSrc().startsWith("http://127.0.0.1:18765/pictures/"));
        }

        Result<NewsContentResp> plain = new Result<>();
        NewstAPI.getInstance(context).newsContent("103", plain);
        node = await(plain).value.getInfo().getNode();
        // Article 103 has no summary, picture or images, and these parse to empty strings and an
        // empty list rather than null.
        assertEquals("", node.getSummary());
        assertEquals("", node.getMain_picture());
        assertEquals(0, node.getImg().size());
    }

    @Test
    public void refusalsReachOnFailWithTheReply() {
        Result<NewsContentResp> article = new Result<>();
        NewstAPI.getInstance(context).newsContent("999", article);
        // A refused id reaches onFail with an ApiException carrying the parsed BaseResp, whose
        // result is "fail" and whose raw JSON keeps the message field.
        BaseResp resp = await(article).error.getBaseResp();
        assertEquals("fail", resp.result);
        assertTrue(resp.getJson().contains("msg"));

        Result<BaseResp> wrong = new Result<>();
        UserAPI.getInstance(context).login("13800000000", "wrong", wrong);
        // A wrong password is a refusal too and goes to onFail.
        assertEquals("fail", await(wrong).error.getBaseResp().result);

        Result<BaseResp> login = new Result<>();
        UserAPI.getInstance(context).login("13800000000", "123456", login);
        // A successful login reaches onComplate with the raw JSON kept in getJson.
        assertTrue(await(login).value.getJson().contains("\"order_id\":\"9002\""));
    }

    @Test
    public void deadServerFailsWithoutReply() {
        // With the server stopped the failure carries no BaseResp, which tells a transport failure
        // apart from a refusal; the finally block restarts the server for later tests.
        NewsServer.stop();
        try {
            Result<NewsContentResp> article = new Result<>();
            NewstAPI.getInstance(context).newsContent("101", article);
            assertNull(await(article).error.getBaseResp());
        } finally {
            NewsServer.start();
        }
    }

    @Test
    public void listFiltersByDateWindowAndTagAndPages() {
        // The window from today to tomorrow holds only today's six articles, with 101 first.
        NewsListBean today = list(0, -1, null, null, null);
        assertEquals(6, today.getNodes().size());
        assertEquals("101", today.getNodes().get(0).getNid());
        for (NewsNodeBean n : today.getNodes()) {
            assertTrue(n.getPublish_time().startsWith(day(0)));
        }
        // Two to one days ago holds none; four days ago to today totals 14.
        assertEquals("0", list(2, 1, null, null, null).getTotal_result());
        assertEquals("14", list(4, 0, null, null, null).getTotal_result());

        // Tag 1 has 12 articles: page 1 of size 10 returns 10 and is not last, page 2 returns the
        // remaining 2 ending with 120 and is last, and tag 6 returns none.
        NewsListBean first = list(null, null, 1, 10, 1);
        assertEquals(10, first.getNodes().size());
        assertEquals("12", first.getTotal_result());
        assertEquals(false, first.isLast_page());
        for (NewsNodeBean n : first.getNodes()) {
            assertEquals("头条", n.getTag());
        }
        NewsListBean second = list(null, null, 2, 10, 1);
        assertEquals(2, second.getNodes().size());
        assertEquals("120", second.getNodes().get(1).getNid());
        assertTrue(second.isLast_page());
        assertEquals(0, list(null, null, 1, 10, 6).getNodes().size());
    }
}
