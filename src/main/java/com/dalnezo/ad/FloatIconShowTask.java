package com.dalnezo.ad;

/**
 * Reads api.floatIconAd when it runs, not when it was posted.
 */
class FloatIconShowTask implements Runnable {
    final FloatIconAdListenerAdapter adapter;

    FloatIconShowTask(FloatIconAdListenerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.api.floatIconAd.showAd(this.adapter.activity, this.adapter.posX, this.adapter.posY);
    }
}
