/*
 * Puts one banner view into the api's banner container and makes the container visible, replacing
 * whatever it held before.
 */
package com.dalnezo.sdk.api;

import android.view.Gravity;
import android.view.View;

class ShowDefaultBannerTask implements Runnable {
    final DefaultBannerAdListener listener;
    final View view;

    ShowDefaultBannerTask(DefaultBannerAdListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        // Horizontal centring is always added; with listener.gravity set to Gravity.BOTTOM, for
        // example, the result is bottom-centre.
        listener.api.bannerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | listener.gravity;
        listener.api.bannerContainer.removeAllViews();
        listener.api.bannerContainer.addView(view);
        listener.api.bannerContainer.setVisibility(View.VISIBLE);
    }
}
