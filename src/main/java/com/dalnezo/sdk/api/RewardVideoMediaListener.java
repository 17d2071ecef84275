/*
 * Forwards reward video playback events to the bridge's apiListener as RewardVideoAd callbacks.
 * Errors carry the vivo error code and message; every other event passes code 0. Start, pause and
 * completion also store the current time under splash_close_time_millis, while play, error and
 * cached only forward.
 */
package com.dalnezo.sdk.api;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.dalnezo.common.utils.SettingSp;

/**
 * 视频CallBack回调
 */
class RewardVideoMediaListener implements MediaListener {
    final YmBridgeSimpleApi bridge;

    RewardVideoMediaListener(YmBridgeSimpleApi bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onVideoStart() {
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        bridge.apiListener.adCallback("RewardVideoAd", 0, "onVideoStart");
    }

    @Override
    public void onVideoPause() {
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        bridge.apiListener.adCallback("RewardVideoAd", 0, "onVideoPause");
    }

    @Override
    public void onVideoPlay() {
        bridge.apiListener.adCallback("RewardVideoAd", 0, "onVideoPlay");
    }

    @Override
    public void onVideoError(VivoAdError vivoAdError) {
        // The message is built as onVideoError followed by the vivo message, in the same shape as
        // onAdFailed in the ad listener.
        bridge.apiListener.adCallback("RewardVideoAd", vivoAdError.getCode(), "onVideoError " + vivoAdError.getMsg());
    }

    @Override
    public void onVideoCompletion() {
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        bridge.apiListener.adCallback("RewardVideoAd", 0, "onVideoCompletion");
    }

    @Override
    public void onVideoCached() {
        bridge.apiListener.adCallback("RewardVideoAd", 0, "onVideoCached");
    }
}
