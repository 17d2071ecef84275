package com.dalnezo.ad;

/**
 * Reads controller.floatIconAd when it runs, not when it was posted.
 */
class FloatIconShowTask implements Runnable {
    final FloatIconAdListenerAdapter adapter;

    FloatIconShowTask(FloatIconAdListenerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.controller.floatIconAd.showAd(this.adapter.activity, this.adapter.posX, this.adapter.posY);
    }
}
