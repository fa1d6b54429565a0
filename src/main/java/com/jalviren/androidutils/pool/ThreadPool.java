/*
 * Runs submitted tasks on one shared cached thread pool, which starts threads as needed and reuses
 * idle ones.
 */
package com.jalviren.androidutils.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 共用的缓存线程池
 */
public class ThreadPool {

	private static final ExecutorService pool = Executors.newCachedThreadPool();

	public static void threadPool(Runnable runnable) {
		// Returns at once; the task runs later on a pool thread.
		pool.execute(runnable);
	}

}
