package com.dalnezo.ad;

import android.content.Context;

/**
 * Calls controller.showComment with the stored context, for posting to a handler.
 */
class ShowCommentTask implements Runnable {
    final VivoAdApi controller;
    final Context context;

    ShowCommentTask(VivoAdApi vivoAdApi, Context context) {
        this.controller = vivoAdApi;
        this.context = context;
    }

    @Override
    public void run() {
        this.controller.showComment(this.context);
    }
}
