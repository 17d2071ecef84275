/*
 * Checks the device once on a single background thread and exposes the result through isValidUser.
 * init stores the application context in a static field. DefenderUrlTask and the check helpers
 * read that field, so init must run before any of them. The URL probe is queued first, so
 * openGoogle is already set when AdDefenderCheckTask reads it, provided the probe blocks until it
 * gets an answer.
 */
package com.dalnezo.ad;

import android.app.Activity;
import android.content.Context;

import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SDKUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 反作弊. Checks the device once per init (root, emulator, proxy, whether Google is reachable, the
 * xuexi app) off the UI thread; AdDefenderCheckTask sets validUser from the results.
 */
public class AdDefender {
    private static final String TAG = "AdDefender";
    static final String GOOGLE_URL = "https://www.google.example/generate_204";
    private static final AdDefender instance = new AdDefender();

    /**
     * Static so that package tasks can read it without a defender reference. It stays null until
     * init, and it holds the application context so that no Activity is retained.
     */
    static Context context;
    /**
     * Written by AdDefenderCheckTask. A user counts as valid until a check has run and failed.
     */
    static volatile boolean validUser = true;
    /**
     * Written by DefenderUrlListener: whether GOOGLE_URL answered.
     */
    volatile boolean openGoogle;

    // One thread runs the URL check and then the other checks, in that order.
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AdDefender() {
    }

    public static AdDefender getInstance() {
        return instance;
    }

    /**
     * Every call queues both tasks again on the same thread, so repeated inits run the checks
     * again in the same order.
     */
    public void init(Activity activity) {
        context = activity.getApplicationContext();
        LogUtil.i(TAG, "init");
        executor.execute(new DefenderUrlTask(this));
        executor.execute(new AdDefenderCheckTask(this));
    }

    public boolean isValidUser() {
        return validUser;
    }

    boolean isRoot() {
        return SDKUtils.isRoot();
    }

    boolean isEmulator() {
        return SDKUtils.isEmulator(context);
    }

    boolean isProxy() {
        return SDKUtils.isProxy(context);
    }

    /**
     * Returns false until DefenderUrlListener has recorded an answer.
     */
    boolean isOpenGoogle() {
        return openGoogle;
    }

    boolean isSupportXuexi() {
        return SDKUtils.isSupportXuexi(context);
    }
}
