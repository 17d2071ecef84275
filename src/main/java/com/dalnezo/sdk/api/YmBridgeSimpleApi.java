/*
 * Puts the vivo ad SDK and the package's YmSdkApi facade behind one lazily created singleton that
 * a game calls into. init must run first. It stores the Activity in a static field that the other
 * methods use, builds the bottom-centred banner container and posts it to the UI thread, then logs
 * in through VivoUnionHelper, starts Umeng and queries missed orders. Each show method builds a
 * vivo or native ad object with a listener that receives this instance, stores the ad in a field
 * and starts loading; later steps run in those listeners and in tasks posted to the UI thread.
 * Payment, gift, float-menu and exit calls are forwarded to YmSdkApi with the stored Activity.
 */
package com.dalnezo.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.dalnezo.ad.GiftExchangeListener;
import com.dalnezo.ad.IAdListener;
import com.dalnezo.ad.vivo.NativeBannerAd;
import com.dalnezo.ad.vivo.NativeInsertAd;
import com.dalnezo.ad.vivo.NativeTplInterstitialAd;
import com.dalnezo.common.utils.DisplayUtil;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.pay.OrderInfo;
import com.dalnezo.pay.PayCallback;
import com.dalnezo.pay.PayQueryMissOrderListener;

/**
 *  Vivo快游戏入口桥接
 */
public class YmBridgeSimpleApi {

    //Banner
    UnifiedVivoBannerAd bannerAd;
    /**
     * Built in init from the screen orientation and reachable by banner code in this package
     * through package access.
     */
    FrameLayout.LayoutParams bannerLayoutParams;
    FrameLayout bannerContainer;

    //开屏
    private UnifiedVivoSplashAd splashAd;

    UnifiedVivoInterstitialAd interstitialAd;
    UnifiedVivoRewardVideoAd rewardVideoAd;
    /**
     * Static, so the Activity from the latest successful init is shared process-wide; it is null
     * until then, and methods that dereference it throw NullPointerException.
     */
    static Activity activity;
    /**
     * Shared flag for the current reward video; showRewardVideoAd sets it to false before each
     * load.
     */
    static boolean rewardVideoVerified;
    UnifiedVivoInterstitialAd videoInterstitialAd;
    UnifiedVivoFloatIconAd floatIconAd;

    NativeTplInterstitialAd tplInterstitialAd;
    NativeBannerAd nativeBannerAd;
    NativeInsertAd nativeInterstitialAd;//信息流插屏

    YmBridgeSimpleApiListener apiListener;
    /**
     * Read by hideSplashContainer, which does nothing while this is null.
     */
    ViewGroup splashContainer;

    private YmBridgeSimpleApi() {

    }

    private static YmBridgeSimpleApi instance;

    /**
     * Creates the instance on the first call and returns the same object afterwards; both the
     * method and the inner block lock, so two threads cannot each create one.
     */
    public static synchronized YmBridgeSimpleApi getInstance() {
        synchronized (YmBridgeApi.class) {
            if (instance == null) {
                instance = new YmBridgeSimpleApi();
            }
            return instance;
        }
    }

    /**
     * Hiding is posted to the UI thread as a task holding this instance, so it may run after this
     * method returns.
     */
    final void hideSplashContainer() {
        if (splashContainer != null) {
            activity.runOnUiThread(new SimpleSplashViewHideTask(this));
        }
    }

    /**
     * A null context logs and returns with nothing set up; a Context that is not an Activity fails
     * the cast below with ClassCastException.
     */
    public void init(Context context, YmBridgeSimpleApiListener apiListener) {
        if (context == null) {
            Log.e("YmBridgeSimpleApi", "YmBridgeApi init error!");
            return;
        }

        activity = (Activity) context;
        this.apiListener = apiListener;

        // This local is handed to AddViewTask.
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();

        bannerContainer = new FrameLayout(context);
        // Portrait gives a full-width banner of content height; any other orientation takes its
        // params from DisplayUtil.
        if (SDKUtils.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            bannerLayoutParams = DisplayUtil.getUnifiedBannerLayoutParams(context);
        }
        bannerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // Gravity is set before the task is posted, so the task sees bottom-centred params
        // whenever it runs.
        activity.runOnUiThread(new AddViewTask(this, rootView));

        VivoUnionHelper.login(activity);

        //友盟初始化
        SDKUtils.initUmengSDK(context);

        VivoUnionHelper.queryMissOrderResult();
    }

    public void onResume() {
        YmSdkApi.resumeStats(activity);
    }

    public void onPause() {
        YmSdkApi.pauseStats(activity);
    }

    /**
     * Releases the default banner, the container's child views and the float icon, in that order;
     * if one step throws, the exception is printed and the later steps are skipped.
     */
    public void onDestroy() {
        try {
            if (bannerAd != null) {
                bannerAd.destroy();
            }

            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
            }

            if (floatIconAd != null) {
                floatIconAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Payment uses the stored Activity, so init must have run first.
     */
    public void pay(OrderInfo orderInfo, PayCallback payCallback) {
        YmSdkApi.payWithCallback(activity, orderInfo, payCallback);
    }

    public void paySendOk(String orderSn) {
        YmSdkApi.paySendOk(activity, orderSn);
    }

    public void queryMissOrder(PayQueryMissOrderListener payQueryMissOrderListener) {
        YmSdkApi.queryMissOrder(activity, payQueryMissOrderListener);
    }

    public void giftExchange(String exchangeCode, GiftExchangeListener giftExchangeListener) {
        YmSdkApi.giftExchange(activity, exchangeCode, giftExchangeListener);
    }

    public void showRestartSplashAd(String splashPosId, int timeout, String summary, String keywords) {

        SettingSp sp = SettingSp.getInstance();
        // Enforces a 20-second gap after the last splash close. With the close stored at 100000 ms
        // and now 115000 ms, (115000 - 100000) / 1000 = 15, so the method returns; at 125000 ms
        // the gap is 25 and loading goes ahead. Integer division drops any part second.
        long splashCloseTimeMills = sp.getLongValue("splash_close_time_millis");
        long nowTimeMills = System.currentTimeMillis();
        long intervalSeconds = (nowTimeMills - splashCloseTimeMills) / 1000;
        if (intervalSeconds < 20) {
            return;
        }

        try {
            AdParams.Builder adParams = new AdParams.Builder(splashPosId);
            // A stored splash_ad_time wins over the timeout argument, which is used only as the
            // fallback.
            adParams.setFetchTimeout(sp.getInt("splash_ad_time", timeout));

            // Portrait stays portrait; every other orientation is sent as landscape.
            if (SDKUtils.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                adParams.setSplashOrientation(Configuration.ORIENTATION_PORTRAIT);
            } else {
                adParams.setSplashOrientation(Configuration.ORIENTATION_LANDSCAPE);
            }

            RestartSplashAdListener listener = new RestartSplashAdListener(this);
            // Each call replaces splashAd with a new ad object; errors while building or loading
            // are printed and swallowed.
            splashAd = new UnifiedVivoSplashAd(activity, listener, adParams.build());
            splashAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFloatMenu(float marginTopDp) {
        YmSdkApi.showFloatMenu(activity, marginTopDp);
    }

    public void showBannerAd(int bannerType, String bannerPosId, int position, int heightDp) {
        // Only types 1 and 2 are handled; other values do nothing. Exceptions in type 1 are
        // printed, and no banner shows.
        if (bannerType == 1) {
            try {
                AdParams.Builder adParams = new AdParams.Builder(bannerPosId);
                // vivo banner refresh interval, in seconds.
                adParams.setRefreshIntervalSeconds(30);

                if (bannerAd != null) {
                    // A DestroyBannerTask is posted when a banner exists, before bannerAd is
                    // reassigned below.
                    activity.runOnUiThread(new DestroyBannerTask(this));
                }

                DefaultBannerAdListener listener = new DefaultBannerAdListener(this, position);
                bannerAd = new UnifiedVivoBannerAd(activity, adParams.build(), listener);
                bannerAd.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (bannerType == 2) {
            // No try block on this path, so failures here reach the caller; heightDp is used only
            // on this path.
            nativeBannerAd = new NativeBannerAd(activity, bannerPosId, SDKUtils.getScreenOrientation(), new NativeFeedBannerAdListener(this, position, heightDp));
            nativeBannerAd.loadAd();
        }
    }

    /**
     * adType selects the ad object: 1 UnifiedVivoInterstitialAd, 2 NativeTplInterstitialAd at
     * Gravity.BOTTOM, 3 NativeInsertAd, 4 UnifiedVivoInterstitialAd loaded as video. Other values
     * do nothing, and only type 1 catches exceptions.
     */
    public void showInterstitialAd(int adType, String posId) {
        if (adType == 1) {
            try {
                AdParams.Builder adParams = new AdParams.Builder(posId);
                SimpleInterstitialAdListener listener = new SimpleInterstitialAdListener(this);
                interstitialAd = new UnifiedVivoInterstitialAd(activity, adParams.build(), listener);
                interstitialAd.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (adType == 2) {
            tplInterstitialAd = new NativeTplInterstitialAd(activity, posId,
                    SDKUtils.getScreenOrientation(), Gravity.BOTTOM, new NativeTplInterstitialAdListener(this));
            tplInterstitialAd.loadAd();
        } else if (adType == 3) {
            nativeInterstitialAd = new NativeInsertAd(activity, posId,
                    SDKUtils.getScreenOrientation(), new NativeFeedInterstitialAdListener(this));
            nativeInterstitialAd.loadAd();
        } else if (adType == 4) {
            AdParams.Builder adParams = new AdParams.Builder(posId);

            videoInterstitialAd = new UnifiedVivoInterstitialAd(activity, adParams.build(), new SimpleVideoInterstitialAdListener(this));
            // The media listener is attached before loadVideoAd, so it is in place before loading
            // starts.
            videoInterstitialAd.setMediaListener(new VideoInterstitialMediaListener(this));
            videoInterstitialAd.loadVideoAd();
        }
    }

    public void showRewardVideoAd(String posId, IAdListener adListener) {
        try {
            // Cleared before each load so a value left by an earlier reward ad is not read for
            // this one.
            rewardVideoVerified = false;
            AdParams.Builder adParams = new AdParams.Builder(posId);
            RewardVideoAdListener listener = new RewardVideoAdListener(this, adListener);
            rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, adParams.build(), listener);
            rewardVideoAd.setMediaListener(new RewardVideoMediaListener(this));
            rewardVideoAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFloatIconAd(String posId, int leftMarginDp, int topMarginDp) {
        // The margins go to FloatIconAdCallback rather than into the ad params.
        AdParams adParams = new AdParams.Builder(posId).build();
        FloatIconAdCallback listener = new FloatIconAdCallback(this, leftMarginDp, topMarginDp);
        floatIconAd = new UnifiedVivoFloatIconAd(activity, adParams, listener);
        floatIconAd.loadAd();
    }

    /**
     * adType uses the same numbering as bannerType in showBannerAd: 1 posts HideViewTask, 2 posts
     * HideNativeBannerTask, and other values do nothing.
     */
    public void hideDefaultBannerAd(int adType) {
        if (adType == 1) {
            activity.runOnUiThread(new HideViewTask(this));
        } else if (adType == 2) {
            activity.runOnUiThread(new HideNativeBannerTask(this));
        }
    }

    public void exitGame() {
        // The exit dialog's result goes to SimpleExitDialogListener, which receives this instance.
        YmSdkApi.exitGame(activity, new SimpleExitDialogListener(this));
    }
}
