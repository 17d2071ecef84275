/*
 * Puts the splash ad view on top of the simple bridge's activity inside a freshly inflated
 * full-screen container; each run inflates and adds another container.
 */
package com.dalnezo.sdk.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalnezo.sdk.channel.vivo.unionads.R;

class SimpleSplashViewShowTask implements Runnable {
    final View view;
    final RestartSplashAdListener listener;

    SimpleSplashViewShowTask(RestartSplashAdListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        // Inflated with no parent, so the layout's root size is not applied; the MATCH_PARENT
        // params below give the container the whole screen.
        listener.api.splashContainer = (ViewGroup) LayoutInflater.from(YmBridgeSimpleApi.activity).inflate(R.layout.ym_activity_splash, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        YmBridgeSimpleApi.activity.addContentView(listener.api.splashContainer, params);

        listener.api.splashContainer.setVisibility(View.VISIBLE);
        // Clears whatever the layout file put inside the container, so the ad view ends up as its
        // only child.
        listener.api.splashContainer.removeAllViews();
		listener.api.splashContainer.addView(view);
    }
}
