package com.jalviren.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalviren.androidutils.pool.ThreadPool;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

/**
 * Starts the news server stand-in and waits for replies that arrive on a pool thread and are
 * posted to the main looper.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void startServer() {
        NewsServer.start();
    }

    /** The number of requests running on the app's thread pool. */
    public static int requestsRunning() {
        try {
            Field field = ThreadPool.class.getDeclaredField("pool");
            field.setAccessible(true);
            // Counts threads running a task right now, and the count is approximate.
            return ((ThreadPoolExecutor) field.get(null)).getActiveCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until done holds; fails after about ten seconds. */
    public static void waitUntil(BooleanSupplier done) {
        // 200 rounds with a 50 ms sleep come to about ten seconds.
        for (int i = 0; i < 200; i++) {
            // Idle first so replies already posted are delivered before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                // A real sleep, since pool threads run outside the paused looper.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and goes on polling.
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting");
    }
}
