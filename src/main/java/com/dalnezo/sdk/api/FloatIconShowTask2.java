package com.dalnezo.sdk.api;

class FloatIconShowTask2 implements Runnable {
    final FloatIconAdCallback listener;

    FloatIconShowTask2(FloatIconAdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.api.floatIconAd.showAd(YmBridgeSimpleApi.activity, listener.posX, listener.posY);
    }
}
