package com.dalnezo.ad;

/**
 * UI-thread half of DelayedInitTimerTask. It reads the controller and context from that task.
 */
class DelayedInitRunnable implements Runnable {

    final DelayedInitTimerTask task;

    DelayedInitRunnable(DelayedInitTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.controller.showComment(this.task.context);
    }
}
