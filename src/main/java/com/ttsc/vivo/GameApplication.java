/*
 * Runs once per process before any activity: builds the SDK's init parameters from Config, with
 * pay forced on, and passes them with this Application to YmSdkApi.initApplication.
 */
package com.ttsc.vivo;

import android.app.Application;

import com.dalnezo.Config;
import com.dalnezo.common.internal.YmInitParam;
import com.dalnezo.sdk.api.YmSdkApi;

/**
 * The app's Application (named in the manifest). Hands the union and ad settings from Config to
 * the SDK before any screen opens.
 */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        // Called first so the framework's own Application setup is complete before the SDK is
        // initialised.
        super.onCreate();
        // The game sells the goods listed in Config.UnionParam.GOODS_INFO, so pay is enabled.
        YmInitParam initParam = new YmInitParam.Builder()
                .setAppId(Config.UnionParam.APP_ID)
                .setAppKey(Config.UnionParam.APP_KEY)
                .setGameCp(Config.UnionParam.GAME_CP)
                .setMediaId(Config.AdsParam.MEDIA_ID)
                .setScreenOrientation(Config.UnionParam.SCREEN_ORIENTATION)
                .setEnableLog(Config.UnionParam.ENABLE_LOG)
                .setEnableAdManager(Config.UnionParam.ENABLE_AD_MANAGER)
                .setEnableAttributionAnalytics(Config.UnionParam.ENABLE_ATTRIBUTION_ANALYTICS)
                .setEnablePay(true)
                .build();
        // The built parameters are passed along at once; this class keeps no reference to them.
        YmSdkApi.initApplication(this, initParam);
    }
}
