package com.dalnezo.ad;

import android.content.Context;

import com.dalnezo.common.utils.MainHandlerManager;

import java.util.TimerTask;

/**
 * One-shot timer task. It moves to the UI thread to call showComment, then cancels itself so it
 * never repeats.
 */
class DelayedShowCommentTask extends TimerTask {
    final VivoAdApi controller;
    final Context context;

    DelayedShowCommentTask(VivoAdApi vivoAdApi, Context context) {
        this.controller = vivoAdApi;
        this.context = context;
    }

    @Override
    public void run() {
        MainHandlerManager.getInstance().runOnUIThread(new DelayedShowCommentRunnable(this));
        cancel();
    }
}
