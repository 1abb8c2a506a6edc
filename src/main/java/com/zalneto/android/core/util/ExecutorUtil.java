/*
 * Process-wide singleton that runs submitted Runnables on a bounded pool of named threads.
 * getInstance creates the instance lazily, and execute hands each task straight to the pool.
 */
package com.zalneto.android.core.util;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorUtil {

    private static volatile ExecutorUtil instance;

    private ExecutorService executorService;
    private ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(50);


    private ExecutorUtil() {
        ThreadFactory namedThreadFactory = new ThreadFactoryBuilder().setNameFormat("nayang-pool-%d").build();
        // The first tasks start up to five core threads; with a queue of capacity 1024, extra
        // threads up to 200 are created only once the queue is full, and keep-alive 0 ms ends
        // those extras as soon as they go idle. With 200 threads busy and 1024 tasks queued,
        // AbortPolicy makes execute throw RejectedExecutionException.
        executorService = new ThreadPoolExecutor(5, 200, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1024), namedThreadFactory, new ThreadPoolExecutor.AbortPolicy());
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads that both saw null from
     * creating two instances.
     */
    public static ExecutorUtil getInstance() {
        if (instance == null) {
            synchronized (ExecutorUtil.class) {
                if (instance == null) {
                    instance = new ExecutorUtil();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable command) {
        executorService.execute(command);
    }

}
