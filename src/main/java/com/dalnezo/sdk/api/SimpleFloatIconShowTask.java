/*
 * Shows the float icon ad on the simple bridge's shared activity, at the x and y position stored
 * in the callback.
 */
package com.dalnezo.sdk.api;

class SimpleFloatIconShowTask implements Runnable {
    final FloatIconAdCallback listener;

    SimpleFloatIconShowTask(FloatIconAdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.api.floatIconAd.showAd(YmBridgeSimpleApi.activity, listener.posX, listener.posY);
    }
}
