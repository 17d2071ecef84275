/*
 * Reloads the native feed banner, queues a show three seconds later on a new Timer, then reposts
 * itself on the owner's bannerRefreshHandler.
 */
package com.dalnezo.sdk.api;

import java.util.Timer;

/**
 * Banner刷新任务
 */
class BannerRefreshTask implements Runnable {
    final int intervalMs;
    final YmBridgeApi owner;

    BannerRefreshTask(YmBridgeApi owner, int intervalMs) {
        this.owner = owner;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        try {
            owner.loadNativeBannerFeed();
            new Timer().schedule(new BannerShowTimerTask(this), 1000 * 3);
            // If either earlier call throws, this repost is skipped and the refresh cycle ends.
            owner.bannerRefreshHandler.postDelayed(this, intervalMs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
