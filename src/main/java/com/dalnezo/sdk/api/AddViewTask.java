/*
 * Runnable that attaches the shared banner container to a host view group using the api's stored
 * layout params, and starts it hidden.
 */
package com.dalnezo.sdk.api;

import android.view.View;
import android.view.ViewGroup;

/**
 * 将广告容器添加到页面中
 */
class AddViewTask implements Runnable {
    final ViewGroup container;
    final YmBridgeSimpleApi api;

    AddViewTask(YmBridgeSimpleApi api,ViewGroup container) {
        this.api = api;
        this.container = container;
    }

    @Override
    public void run() {
        container.addView(api.bannerContainer, api.bannerLayoutParams);
        api.bannerContainer.setVisibility(View.INVISIBLE);
    }
}
