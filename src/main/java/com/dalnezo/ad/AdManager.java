/*
 * Keeps the channel ad configuration in static package fields that the getters read, so every
 * caller sees the last values AdConfigResponseListener stored. init queues one Volley GET through
 * AdConfigRequest, carrying the cp id, the context and the user type. refresh first asks the union
 * SDK for channel info and lets ChannelReadCallback issue the same request. Callers must treat -1
 * as not configured, because that is what most getters return before the first answer arrives.
 */
package com.dalnezo.ad;

import android.content.Context;

import com.android.volley.Request;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.VolleyUtils;
import com.dalnezo.sdk.api.BaseResponse;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * 广告配置管理类. Fetches the ad config from the backend; AdConfigResponseListener stores each
 * value in the static fields below. Until a config arrives (and when a key is missing from it) a
 * field holds the listener's default: -1, except antiAddiStatus (1), nativeBannerTouchClsClickRate
 * (10), the three enable flags (true) and ext ("").
 */
public class AdManager {
    private static final String TAG = "CQSDK AdManager";
    private static final String AD_CONFIG_URL = "https://api.example/adview-api/channel/vivo/adConfig";
    private static final AdManager instance = new AdManager();

    /**
     * Static rather than instance fields, so the response listener classes in this package can
     * write them directly.
     */
    static int exitGameAdStatus = -1;
    static int exitGameAdType = -1;
    static int gameMixStatus = -1;
    static int gameCommentStatus = -1;
    static int gameCommentShowByDuration = -1;
    static int gameCommentShowByOpenCount = -1;
    static int gamePortalStatus = -1;
    static int insertVideoStatus = -1;
    static int insertBlendSplashFrequency = -1;
    static int insertBlendRewardVideoFrequency = -1;
    static int nativeBannerRefreshTime = -1;
    static int nativeBannerStatus = -1;
    static int nativeInsertShowIntervalTime = -1;
    static int nativeInsertStatus = -1;
    static int nativeInsertTouchBgClickRate = -1;
    static int nativeInsertTouchBgClickStatus = -1;
    static int nativeInsertTouchClsClickRate = -1;
    static int nativeBannerTouchBgClickRate = -1;
    /**
     * Starts at 10 rather than -1, so this rate has a usable value before any config arrives.
     */
    static int nativeBannerTouchClsClickRate = 10;
    static int nativeInsertDelayTime = -1;
    static int restartSplashDismissedShowAdType = -1;
    static int restartSplashIntervalTime = -1;
    static int restartSplashStatus = -1;
    static int insertVideoFrequency = -1;
    static int bannerStrategy = -1;
    static int insertStrategy = -1;
    static int insertFrequency = -1;
    static int cronInsertShowIntervalTime = -1;
    /**
     * Defaults to 1, not -1, so anti-addiction counts as on until the server says otherwise.
     */
    static int antiAddiStatus = 1;
    /**
     * The three switches start true, so defender, KBI and event logging are on unless the config
     * turns them off.
     */
    static boolean defenderEnabled = true;
    static boolean kbiEnabled = true;
    static boolean eventLogEnabled = true;
    static String ext = "";

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Requests the config; the answer is applied later by AdConfigResponseListener, an error is only
     * logged. userType is sent as the uType header.
     */
    public void init(Context context, String cpId, int userType) {
        LogUtil.i(TAG, "init cpId=" + cpId + ", uType=" + userType);
        // The manager itself goes to the request and to both listeners so they can reach
        // parseResponse and the fields.
        AdConfigRequest request = new AdConfigRequest(this, Request.Method.GET, AD_CONFIG_URL,
                new AdConfigResponseListener(this), new AdConfigErrorListener(this), cpId, context, userType);
        // The request only joins the shared queue here. The method returns at once, and the fields
        // change later on Volley's response path.
        VolleyUtils.getRequestQueue(context).add(request);
    }

    /**
     * Reads the channel through the union SDK; ChannelReadCallback requests the config again
     * (uType 0) when the channel is not empty.
     */
    public void refresh(Context context, String cpId) {
        // Returns before any config arrives. With an empty channel no request is made, so the
        // current values stay.
        VivoUnionSDK.getChannelInfo(new ChannelReadCallback(this, context, cpId));
    }

    /**
     * The {code, message, data} envelope, or null when the text is not JSON.
     */
    final BaseResponse parseResponse(String response) {
        // Callers must handle null before they read code or data.
        return BaseResponse.createAPIResult(response);
    }

    public int getExitGameAdStatus() {
        return exitGameAdStatus;
    }

    public int getExitGameAdType() {
        return exitGameAdType;
    }

    public int getGameMixStatus() {
        return gameMixStatus;
    }

    public int getGameCommentStatus() {
        return gameCommentStatus;
    }

    public int getGameCommentShowByDuration() {
        return gameCommentShowByDuration;
    }

    public int getGameCommentShowByOpenCount() {
        return gameCommentShowByOpenCount;
    }

    public int getInsertVideoStatus() {
        return insertVideoStatus;
    }

    public int getInsertBlendSplashFrequency() {
        return insertBlendSplashFrequency;
    }

    public int getInsertBlendRewardVideoFrequency() {
        return insertBlendRewardVideoFrequency;
    }

    public int getNativeBannerRefreshTime() {
        return nativeBannerRefreshTime;
    }

    public int getNativeBannerStatus() {
        return nativeBannerStatus;
    }

    public int getNativeInsertShowIntervalTime() {
        return nativeInsertShowIntervalTime;
    }

    public int getNativeInsertTouchClsClickRate() {
        return nativeInsertTouchClsClickRate;
    }

    public int getNativeBannerTouchBgClickRate() {
        return nativeBannerTouchBgClickRate;
    }

    public int getNativeBannerTouchClsClickRate() {
        return nativeBannerTouchClsClickRate;
    }

    public int getNativeInsertDelayTime() {
        return nativeInsertDelayTime;
    }

    public int getRestartSplashIntervalTime() {
        return restartSplashIntervalTime;
    }

    public int getRestartSplashStatus() {
        return restartSplashStatus;
    }

    public int getInsertVideoFrequency() {
        return insertVideoFrequency;
    }

    public int getBannerStrategy() {
        return bannerStrategy;
    }

    public int getInsertStrategy() {
        return insertStrategy;
    }

    public int getInsertFrequency() {
        return insertFrequency;
    }

    public int getCronInsertShowIntervalTime() {
        return cronInsertShowIntervalTime;
    }

    /**
     * Defaults to 1. LoginCheckTask consults the api's anti-addiction check before it looks at the
     * defender.
     */
    public int getAntiAddiStatus() {
        return antiAddiStatus;
    }

    /**
     * LoginCheckTask reads this switch. With anti-addiction off and this false, login is never
     * forced by that task.
     */
    public boolean enableDefender() {
        return defenderEnabled;
    }

    public boolean enableKBI() {
        return kbiEnabled;
    }

    public boolean enableEventLog() {
        return eventLogEnabled;
    }
}
