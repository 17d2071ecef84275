package com.dalnezo.sdk.api;

class ApiInvokeTask implements Runnable {
    final YmBridgeSimpleApi api;

    ApiInvokeTask(YmBridgeSimpleApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        api.nativeBannerAd.hide();
    }
}
