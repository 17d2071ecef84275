/*
 * Lazily created process-wide singleton that holds one Handler bound to the main looper.
 * runOnUIThread runs the task inline when the caller is already on the main thread, so it finishes
 * before the call returns. From any other thread the task is posted and runs later.
 */
package com.dalnezo.common.utils;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static MainHandlerManager instance;
    private Handler mainThreadHandler;

    private MainHandlerManager() {
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public static MainHandlerManager getInstance() {
        if (instance == null) {
            synchronized (MainHandlerManager.class) {
                if (instance == null) {
                    instance = new MainHandlerManager();
                }
            }
        }
        return instance;
    }

    public Handler getMainThreadHandler() {
        if (mainThreadHandler == null) {
            mainThreadHandler = new Handler(Looper.getMainLooper());
        }
        return mainThreadHandler;
    }

    public void runOnUIThread(Runnable runnable) {
        // Comparing loopers detects the main thread; running inline there keeps the call
        // synchronous instead of adding a trip through the queue.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            getMainThreadHandler().post(runnable);
        }
    }

    /**
     * On the main thread a delayMillis of zero or less runs the runnable immediately. Otherwise it
     * is queued to run after delayMillis.
     */
    public void runOnUIThreadDelayed(Runnable runnable, long delayMillis) {
        if (delayMillis <= 0 && Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            getMainThreadHandler().postDelayed(runnable, delayMillis);
        }
    }
}
