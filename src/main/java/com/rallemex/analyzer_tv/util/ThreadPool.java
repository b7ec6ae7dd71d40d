/*
 * Process-wide singleton, created when the class loads, that runs submitted Runnables on a fixed
 * pool of four threads; extra tasks wait in the pool's queue.
 */
package com.rallemex.analyzer_tv.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public class ThreadPool {
    private static final ThreadPool manager = new ThreadPool();

    private ExecutorService service;

    private ThreadPool() {
        service = Executors.newFixedThreadPool(4);
    }

    public static ThreadPool getInstance() {

        return manager;

    }

    public void addTask(Runnable runnable) {

        service.execute(runnable);

    }

}
