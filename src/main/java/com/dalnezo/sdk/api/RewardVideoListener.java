package com.dalnezo.sdk.api;

import com.dalnezo.ad.AdTracker;
import com.dalnezo.ad.vivo.IRewardVideoAdListener;
import com.dalnezo.common.utils.LogUtil;

import java.util.Timer;

class RewardVideoListener implements IRewardVideoAdListener {
    final YmBridgeApi bridgeApi;

    RewardVideoListener(YmBridgeApi api) {
        this.bridgeApi = api;
    }

    /**
     * 激励视频广告物料加载完成的回调
     */
    public void onAdReady() {
        LogUtil.i("LegendSdk1", "RewardVideoAd onAdReady");
        // Marks a reward video as available. Nothing in this listener clears it.
        YmBridgeApi.rewardVideoReady = true;

    }

    /**
     * 请求广告数据失败的回调
     */
    public void onAdFailed(int errorCode, String errorMsg) {
        LogUtil.e("LegendSdk1", "RewardVideoAd onAdFailed code=" + errorCode + ", msg=" + errorMsg);
    }

    /**
     * 广告正在被点击
     */
    public void onAdClick() {
        LogUtil.i("LegendSdk1", "RewardVideoAd onAdClick");
        AdTracker.getInstance().reportEvent("all_ad_click");
    }

    /**
     * 广告页面弹出的回调
     */
    public void onAdShow() {
        LogUtil.i("LegendSdk1", "RewardVideoAd onAdShow");
    }

    /**
     * 广告页面即将被关闭的回调
     */
    public void onAdClose() {
        LogUtil.i("LegendSdk1", "RewardVideoAd onAdClose");
        // The result is delivered 300 ms later on a Timer thread and reads rewardVideoVerified at that
        // moment, so a verify arriving just after close still counts.
        new Timer().schedule(new RewardVideoNotifyTask(this), 300);

        //视频广告关闭，继续缓存下一个视频
        bridgeApi.loadRewardVideo();
    }

    /**
     * 奖励验证成功的回调
     */
    public void onRewardVerify() {
        LogUtil.i("LegendSdk1", "RewardVideoAd onRewardVerify success");
        // This is set here and read by the delayed notify task. This class never resets it.
        YmBridgeApi.rewardVideoVerified = true;
    }
}
