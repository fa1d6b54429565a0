package com.jalviren.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

    /** Idles the main looper until done holds; fails after about ten seconds. */
    public static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting");
    }
}
