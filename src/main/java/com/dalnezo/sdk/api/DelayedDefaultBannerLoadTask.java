/*
 * One-shot TimerTask that asks the owner to load the default template banner and then cancels
 * itself.
 */
package com.dalnezo.sdk.api;

import java.util.TimerTask;

/**
 * 延时广告初始化任务
 */
class DelayedDefaultBannerLoadTask extends TimerTask {

    final YmBridgeApi owner;

    DelayedDefaultBannerLoadTask(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        /* 加载横幅默认模板广告 */
        owner.loadDefaultBanner();
        this.cancel();
    }
}
