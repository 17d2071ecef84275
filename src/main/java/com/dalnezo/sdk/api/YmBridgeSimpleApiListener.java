package com.dalnezo.sdk.api;

/**
 * The game's listener for YmBridgeSimpleApi: every ad event of the simple bridge is passed on here.
 */
public interface YmBridgeSimpleApiListener {

    /**
     * @param adType the ad kind, e.g. "DefaultBannerAd" or "RewardVideoAd"
     * @param code   0, or the SDK's error code
     * @param event  the callback name, e.g. "onAdShow" or "onAdFailed " + message
     */
    void adCallback(String adType, int code, String event);
}
