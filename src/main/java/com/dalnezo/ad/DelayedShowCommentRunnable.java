/*
 * Runnable that DelayedShowCommentTask posts, so that showComment runs on the UI thread.
 */
package com.dalnezo.ad;

/**
 * UI-thread half of DelayedShowCommentTask. It reads the api and context from that task.
 */
class DelayedShowCommentRunnable implements Runnable {

    final DelayedShowCommentTask task;

    DelayedShowCommentRunnable(DelayedShowCommentTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The api and context come from the task, not from copies made at construction time.
        this.task.api.showComment(this.task.context);
    }
}
