/*
 * Runnable that hides the banner container without detaching it from its parent; a null container
 * is ignored.
 */
package com.dalnezo.sdk.api;

import android.view.View;

/**
 * 将广告置为不可见
 */
class HideViewTask implements Runnable {
    final YmBridgeSimpleApi api;

    HideViewTask(YmBridgeSimpleApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        if(api.bannerContainer != null){
            api.bannerContainer.setVisibility(View.INVISIBLE);
        }
    }
}
