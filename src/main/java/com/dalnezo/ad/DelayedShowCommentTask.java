/*
 * Bridges a java.util.Timer thread to the UI thread for the comment prompt, because the timer
 * thread must not touch views.
 */
package com.dalnezo.ad;

import android.content.Context;

import com.dalnezo.common.utils.MainHandlerManager;

import java.util.TimerTask;

/**
 * One-shot timer task. It moves to the UI thread to call showComment, then cancels itself so it
 * never repeats.
 */
class DelayedShowCommentTask extends TimerTask {
    final VivoAdApi api;
    final Context context;

    DelayedShowCommentTask(VivoAdApi api, Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public void run() {
        MainHandlerManager.getInstance().runOnUIThread(new DelayedShowCommentRunnable(this));
        // cancel only stops future timer runs, so the runnable already posted still runs.
        cancel();
    }
}
