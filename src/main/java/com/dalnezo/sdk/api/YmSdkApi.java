/*
 * Exposes the SDK's ad, analytics, privacy, gift and payment features as static methods. Each
 * forwards to one of two shared back ends created when the class loads: a VivoAdApi for ads,
 * dialogs and gift exchange, and a PayApiImpl for orders. Public methods serve callers outside the
 * package, while protected ones are reached from package classes such as YmBridgeSimpleApi. That
 * class passes its stored Activity to resumeStats, pauseStats, the pay methods, showFloatMenu,
 * giftExchange and exitGame. No method checks its arguments; each passes them through unchanged.
 */
package com.dalnezo.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.dalnezo.ad.AdApi;
import com.dalnezo.ad.GiftExchangeListener;
import com.dalnezo.ad.VivoAdApi;
import com.dalnezo.ad.YmAdPosSet;
import com.dalnezo.ad.YmSplashAdParam;
import com.dalnezo.ad.vivo.IBannerAdListener;
import com.dalnezo.ad.vivo.IFloatIconAdListener;
import com.dalnezo.ad.vivo.IInterstitialAdListener;
import com.dalnezo.ad.vivo.IMediaListener;
import com.dalnezo.ad.vivo.INativeFeedBannerAdListener;
import com.dalnezo.ad.vivo.INativeFeedInterstitialAdListener;
import com.dalnezo.ad.vivo.INativeTplBannerAdListener;
import com.dalnezo.ad.vivo.INativeTplInterstitialAdListener;
import com.dalnezo.ad.vivo.IRewardVideoAdListener;
import com.dalnezo.ad.vivo.IUnifiedSplashAdListener;
import com.dalnezo.ad.vivo.IVideoInterstitialAdListener;
import com.dalnezo.common.internal.YmInitParam;
import com.dalnezo.pay.OrderInfo;
import com.dalnezo.pay.PayApi;
import com.dalnezo.pay.PayApiImpl;
import com.dalnezo.pay.PayCallback;
import com.dalnezo.pay.PayCallbackListener;
import com.dalnezo.pay.PayInfo;
import com.dalnezo.pay.PayQueryMissOrderListener;

import java.util.List;

/**
 *SDK功能接口，供快游戏（vivo）调用
 */
public final class YmSdkApi {

    /**
     * Created once at class initialization; every ad method forwards to this one object, so all
     * callers reach the same back end.
     */
    private static AdApi adApi = new VivoAdApi();
    /**
     * Payment back end; only the pay, order-complete and missed-order methods use it.
     */
    private static PayApi payApi = new PayApiImpl();

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private YmSdkApi(){}

    /**
     * In a final class, protected acts as package access: only code in com.dalnezo.sdk.api can call
     * these methods, and other code uses the public ones.
     */
    protected static void createAdSdk(Context context) {
        adApi.onCreate(context);
    }

    /**
     * Calls MobclickAgent directly instead of adApi; YmBridgeSimpleApi invokes this from onResume
     * and pauseStats from onPause.
     */
    protected static void resumeStats(Context context) {
        MobclickAgent.onResume(context);
    }

    protected static void pauseStats(Context context) {
        MobclickAgent.onPause(context);
    }

    protected static void destroyAdActivity(Activity activity) {
        adApi.onDestroy(activity);
    }

    public static void onSplashDestroy(Context context) {
        adApi.onSplashDestroy(context);
    }

    public static void initApplication(Application application, YmInitParam initParam) {
        adApi.initApplication(application, initParam);
    }

    public static void initChannelUnionSdk(Context context) {
        adApi.initChannelUnionSdk(context);
    }

    /**
     * Takes an Application, while initChannelUnionSdk above accepts any Context.
     */
    public static void initChannelAdSdk(Application application) {
        adApi.initChannelAdSdk(application);
    }

    /**
     * Registers splash parameters and a listener with adApi; showUnifiedSplashAd takes the same
     * kinds of arguments but calls a separate adApi method.
     */
    public static void initUnifiedSplashAd(Activity activity, YmSplashAdParam adParam, IUnifiedSplashAdListener adListener) {
        adApi.initUnifiedSplashAd(activity, adParam, adListener);
    }

    protected static void initNativeFeedBanner(Activity activity, List<String> posIds, INativeFeedBannerAdListener nativeFeedBannerAdListener) {
        adApi.initNativeFeedBannerAd(activity, posIds, nativeFeedBannerAdListener);
    }

    /**
     * bannerPos is passed through untouched; its values are interpreted by adApi.
     */
    protected static void initDefaultBanner(Activity activity, List<String> posIds, int bannerPos, IBannerAdListener bannerAdListener) {
        adApi.initDefaultBannerAd(activity, posIds, bannerPos, bannerAdListener);
    }

    /**
     * Takes a YmAdPosSet rather than a List of IDs, unlike the other init methods.
     */
    protected static void initNativeTplInterstitial(Activity activity, YmAdPosSet posSet, int position, INativeTplInterstitialAdListener adListener) {
        adApi.initNativeTplInterstitialAd(activity, posSet, position, adListener);
    }

    protected static void initNativeFeedInterstitial(Activity activity, List<String> posIds, INativeFeedInterstitialAdListener adListener) {
        adApi.initNativeFeedInterstitialAd(activity, posIds, adListener);
    }

    protected static void initDefaultInterstitial(Activity activity, String posId, IInterstitialAdListener adListener) {
        adApi.initDefaultInterstitialAd(activity, posId, adListener);
    }

    protected static void initVideoInterstitial(Activity activity, List<String> posIds, IVideoInterstitialAdListener adListener, IMediaListener mediaListener) {
        adApi.initVideoInterstitialAd(activity, posIds, adListener, mediaListener);
    }

    protected static void initRewardVideo(Activity activity, List<String> posIds, IRewardVideoAdListener adListener, IMediaListener mediaListener) {
        adApi.initRewardVideoAd(activity, posIds, adListener, mediaListener);
    }

    public static void showUnifiedSplashAd(Activity activity, YmSplashAdParam adParam, IUnifiedSplashAdListener adListener) {
        adApi.onShowUnifiedSplashAd(activity, adParam, adListener);
    }

    protected static void showFloatIconAd(Activity activity, String posId, int leftMarginDp, int topMarginDp, IFloatIconAdListener floatIconAdListener) {
        adApi.onShowFloatIconAd(activity, posId, leftMarginDp, topMarginDp, floatIconAdListener);
    }

    /**
     * Takes only the Activity; banner placements and the listener reach adApi through
     * initDefaultBanner.
     */
    protected static void showDefaultBanner(Activity activity) {
        adApi.onShowDefaultBannerAd(activity);
    }

    protected static void showNativeFeedBanner(Activity activity, int gravity, int heightDp) {
        adApi.onShowNativeFeedBannerAd(activity, gravity, heightDp);
    }

    protected static void showNativeTplBanner(Activity activity, List<String> posIds, INativeTplBannerAdListener bannerAdListener) {
        adApi.onShowNativeTplBannerAd(activity, posIds, bannerAdListener);
    }

    protected static void showNativeTplInterstitial(Activity activity, long delayMillis) {
        adApi.onShowNativeTplInterstitialAd(activity, delayMillis);
    }

    protected static void showNativeTplInterstitialNow(Activity activity) {
        // Same as showNativeTplInterstitial with delayMillis 0; what 0 means is decided by
        // adApi.
        showNativeTplInterstitial(activity, 0);
    }

    protected static void showNativeFeedInterstitial(Activity activity, long delayMillis) {
        adApi.onShowNativeFeedInterstitialAd(activity, delayMillis);
    }

    protected static void showNativeFeedInterstitialNow(Activity activity) {
        // Passes 0 as delayMillis, like the other Now variants.
        showNativeFeedInterstitial(activity, 0);
    }

    protected static void showDefaultInterstitial(Activity activity, long delayMillis) {
        adApi.onShowDefaultInterstitialAd(activity, delayMillis);
    }

    protected static void showDefaultInterstitialNow(Activity activity) {
        // Passes 0 as delayMillis, like the other Now variants.
        showDefaultInterstitial(activity, 0);
    }

    /**
     * Video interstitial and reward video show calls take only the Activity; placements and
     * listeners reach adApi through initVideoInterstitial and initRewardVideo.
     */
    protected static void showVideoInterstitial(Activity activity) {
        adApi.onShowVideoInterstitialAd(activity);
    }

    protected static void showRewardVideo(Activity activity) {
        adApi.onShowRewardVideoAd(activity);
    }

    /**
     * The overload below passes an empty login account to this one, so both end in the same adApi
     * call.
     */
    public static void showFeedback(Activity activity, String loginAccount) {
        adApi.onShowFeedback(activity, loginAccount);
    }

    public static void showFeedback(Activity activity) {
        showFeedback(activity, "");
    }

    public static void showPrivacyPolicy(Activity activity) {
        adApi.onShowPrivacyPolicy(activity);
    }

    protected static void showFloatMenu(Activity activity, float marginTopDp) {
        adApi.onShowFloatMenu(activity, marginTopDp);
    }

    protected static void showFloatMenuDefault(Activity activity) {
        // Default top margin, in the same unit as marginTopDp in showFloatMenu.
        float marginTopDp = 150;
        showFloatMenu(activity, marginTopDp);
    }

    protected static void closeFloatIconAd(Activity activity) {
        adApi.onCloseFloatIconAd(activity);
    }

    public static void checkPrivacyPolicy(final Activity activity, final YmDialogListener ymDialogListener) {
        adApi.onCheckPrivacyPolicy(activity, ymDialogListener);
    }

    protected static void checkGiftCode(Activity activity, String giftCode, YmCheckGiftCodeListener giftCodeListener) {
        adApi.onCheckGiftCode(activity, giftCode, giftCodeListener);
    }

    /**
     * Forwards to adApi.onReportGiftCodeSendSuccessed with the same listener type that
     * checkGiftCode uses.
     */
    protected static void reportGiftCodeSent(Activity activity, String giftCode, YmCheckGiftCodeListener giftCodeListener) {
        adApi.onReportGiftCodeSendSuccessed(activity, giftCode, giftCodeListener);
    }

    /**
     * Public hide calls, while the matching show calls are protected and reachable only from this
     * package.
     */
    public static void hideNativeFeedBannerAd(Activity activity) {
        adApi.onHideNativeFeedBannerAd(activity);
    }

    public static void hideDefaultBannerAd(Activity activity) {
        adApi.onHideDefaultBannerAd(activity);
    }

    protected static void hideNativeTplInterstitial(Activity activity) {
        adApi.onHideNativeTplInterstitialAd(activity);
    }

    /**
     * Analytics events go through adApi, unlike resumeStats and pauseStats, which call
     * MobclickAgent directly.
     */
    public static void onEventAnalytics(Context context, String eventId, String eventName) {
        adApi.onEventAnalytics(context, eventId, eventName);
    }

    /**
     * YmBridgeSimpleApi.exitGame calls this with a SimpleExitDialogListener.
     */
    protected static void exitGame(Activity activity, YmDialogListener ymDialogListener) {
        adApi.onExitGame(activity, ymDialogListener);
    }

    /**
     * Returns what adApi reports at call time; nothing is cached here.
     */
    public static boolean isInsertShowing() {
        return adApi.isInsertShowing();
    }

    public static boolean isSplashShowing() {
        return adApi.isSplashShowing();
    }

    /**
     * Two onPay overloads: this one takes PayInfo with a PayCallbackListener, the next an
     * OrderInfo with a PayCallback, which is the one YmBridgeSimpleApi.pay uses.
     */
    protected static void payWithListener(Activity activity, PayInfo payInfo, PayCallbackListener payCallbackListener) {
        payApi.onPay(activity, payInfo, payCallbackListener);
    }

    protected static void payWithCallback(Activity activity, OrderInfo orderInfo, PayCallback payCallback) {
        payApi.onPay(activity, orderInfo, payCallback);
    }

    /**
     * YmBridgeSimpleApi.paySendOk calls this with its stored Activity and the order serial.
     */
    protected static void paySendOk(Activity activity, String orderSn) {
        payApi.onPaySendOk(activity, orderSn);
    }

    /**
     * Needs no Activity or Context; only the order serial and the success flag are forwarded.
     */
    protected static void reportOrderComplete(String orderSn, boolean isSuccess) {
        payApi.onReportOrderComplete(orderSn, isSuccess);
    }

    /**
     * YmBridgeSimpleApi.queryMissOrder passes its Activity here as the Context.
     */
    protected static void queryMissOrder(Context context, PayQueryMissOrderListener payQueryMissOrderListener) {
        payApi.onQueryMissOrder(context, payQueryMissOrderListener);
    }

    /**
     * Gift exchange goes to adApi, not payApi, although it sits among the payment methods.
     */
    protected static void giftExchange(Context context, String exchangeCode, GiftExchangeListener giftExchangeListener) {
        adApi.onGiftExchange(context, exchangeCode, giftExchangeListener);
    }
}
