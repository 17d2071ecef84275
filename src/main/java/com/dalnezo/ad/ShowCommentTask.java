/*
 * Runnable that calls showComment with a stored context when it is posted to a handler.
 */
package com.dalnezo.ad;

import android.content.Context;

/**
 * Calls api.showComment with the stored context, for posting to a handler.
 */
class ShowCommentTask implements Runnable {
    final VivoAdApi api;
    final Context context;

    ShowCommentTask(VivoAdApi api, Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public void run() {
        // Runs on whichever thread the poster chose; it does not switch threads.
        this.api.showComment(this.context);
    }
}
