/*
 * Relays reward video callbacks from the vivo unified SDK to the bridge's apiListener as
 * adCallback events tagged RewardVideoAd, and shows the ad as soon as it is ready. Reward
 * verification sets the static rewardVideoVerified flag. The close callback passes that flag on to
 * the IAdListener given at construction.
 */
package com.dalnezo.sdk.api;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.dalnezo.ad.IAdListener;
import com.dalnezo.common.utils.SettingSp;

/**
 * 视频激励广告回调
 */
class RewardVideoAdListener implements UnifiedVivoRewardVideoAdListener {
    final IAdListener adListener;
    final YmBridgeSimpleApi bridge;

    RewardVideoAdListener(YmBridgeSimpleApi bridge, IAdListener adListener) {
        this.bridge = bridge;
        this.adListener = adListener;
    }

    @Override
    public void onAdReady() {
        bridge.apiListener.adCallback("RewardVideoAd", 0, "onAdReady");
        // The show is posted to the UI thread through ShowRewardVideoTask, which reads
        // bridge.rewardVideoAd and the static activity when it runs.
        YmBridgeSimpleApi.activity.runOnUiThread(new ShowRewardVideoTask(this));
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        bridge.apiListener.adCallback("RewardVideoAd", vivoAdError.getCode(), "onAdFailed " + vivoAdError.getMsg());
    }

    @Override
    public void onAdClick() {
        // Click, close and the media listener's start, pause and completion all write
        // splash_close_time_millis, so the stored time also moves on reward video activity, not
        // only on splash closes.
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        bridge.apiListener.adCallback("RewardVideoAd", 0, "onAdClick");
    }

    @Override
    public void onAdShow() {
        bridge.apiListener.adCallback("RewardVideoAd", 0, "onAdShow");
    }

    @Override
    public void onAdClose() {
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        bridge.apiListener.adCallback("RewardVideoAd", 0, "onAdClose");
        // The reward passed is whatever rewardVideoVerified holds at close, which is true only if
        // onRewardVerify ran earlier. This class only ever sets the flag.
        adListener.onReward(YmBridgeSimpleApi.rewardVideoVerified);
    }

    @Override
    public void onRewardVerify() {
        bridge.apiListener.adCallback("RewardVideoAd", 0, "onRewardVerify");
        YmBridgeSimpleApi.rewardVideoVerified = true;
    }
}
