package com.dalnezo.ad;

/**
 * Reads controller.floatIconAd when it runs, not when it was posted.
 */
class FloatIconShowTask implements Runnable {
    final FloatIconAdListenerAdapter task;

    FloatIconShowTask(FloatIconAdListenerAdapter adapter) {
        this.task = adapter;
    }

    @Override
    public void run() {
        this.task.controller.floatIconAd.showAd(this.task.activity, this.task.posX, this.task.posY);
    }
}
