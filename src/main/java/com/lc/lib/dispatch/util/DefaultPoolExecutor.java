/*
 * Shares one pool per process, with core and maximum both set to the processor count plus one and
 * an unbounded queue.
 */
package com.lc.lib.dispatch.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The shared pool for background work.
 */
public class DefaultPoolExecutor extends ThreadPoolExecutor {
    /**
     * For example, with 8 processors the pool runs at most 9 threads.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final DefaultPoolExecutor INSTANCE = new DefaultPoolExecutor();

    private DefaultPoolExecutor() {
        // The queue never fills, so the pool never grows past the core size; extra tasks wait in
        // the queue.
        super(CPU_COUNT + 1, CPU_COUNT + 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Core threads also end after 30 idle seconds, so an idle pool drops to zero threads and
        // starts new ones on demand.
        allowCoreThreadTimeOut(true);
    }

    public static DefaultPoolExecutor getInstance() {
        return INSTANCE;
    }
}
