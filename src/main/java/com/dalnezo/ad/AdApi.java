/*
 * Declares the ad, account, gift code and lifecycle calls that the SDK makes on the channel. Most
 * ad kinds come in pairs. An init method takes the position ids and the caller's listener. An
 * onShow or onHide method takes only placement values such as gravity, a coordinate, a height or a
 * delay. An implementation must therefore keep the ad that init built so it can use it later. Ad
 * events go to the listener types in the vivo package, and account and gift results go to
 * YmDialogListener, YmCheckGiftCodeListener and GiftExchangeListener.
 */
package com.dalnezo.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dalnezo.ad.vivo.IBannerAdListener;
import com.dalnezo.ad.vivo.IFloatIconAdListener;
import com.dalnezo.ad.vivo.IInterstitialAdListener;
import com.dalnezo.ad.vivo.IMediaListener;
import com.dalnezo.ad.vivo.INativeFeedBannerAdListener;
import com.dalnezo.ad.vivo.INativeFeedInterstitialAdListener;
import com.dalnezo.ad.vivo.INativeTplBannerAdListener;
import com.dalnezo.ad.vivo.INativeTplInterstitialAdListener;
import com.dalnezo.ad.vivo.IRewardVideoAdListener;
import com.dalnezo.ad.vivo.ISplashAdListener;
import com.dalnezo.ad.vivo.IUnifiedSplashAdListener;
import com.dalnezo.ad.vivo.IVideoInterstitialAdListener;
import com.dalnezo.common.internal.YmInitParam;
import com.dalnezo.sdk.api.YmCheckGiftCodeListener;
import com.dalnezo.sdk.api.YmDialogListener;
import com.dalnezo.sdk.api.YmRoleData;

import java.util.List;

/**
 * Channel ad and account calls. YmSdkApi forwards to one implementation (VivoAdApi).
 */
public interface AdApi {

    /**
     * Takes an Application rather than an Activity, so it can run before any screen exists;
     * initParam carries the game's setup values.
     */
    void initApplication(Application context, YmInitParam initParam);

    void initChannelAdSdk(Application context);

    /**
     * Prepares the unified splash with the same parameter and listener types that
     * onShowUnifiedSplashAd takes.
     */
    void initUnifiedSplashAd(Activity activity, YmSplashAdParam adParam, IUnifiedSplashAdListener splashAdListener);

    void initChannelUnionSdk(Context context);

    void initNativeBannerAd(Activity activity, YmAdParam adParam);

    /**
     * Takes a list of position ids rather than one id. RandomTplBannerLoader, which takes the same
     * list and listener shape, picks one id at random on each load.
     */
    void initNativeFeedBannerAd(Activity activity, List<String> adPosIds, INativeFeedBannerAdListener adListener);

    /**
     * gravity is an int placement value passed in at init time here, while the feed banner gets
     * its gravity at show time instead.
     */
    void initDefaultBannerAd(Activity activity, List<String> adPosIds, int gravity, IBannerAdListener adListener);

    void initNativeInterstitialAd(Activity activity, YmAdParam adParam);

    void initNativeTplInterstitialAd(Activity activity, YmAdPosSet adPosSet, int gravity, INativeTplInterstitialAdListener adListener);

    void initNativeFeedInterstitialAd(Activity activity, List<String> adPosIds, INativeFeedInterstitialAdListener adListener);

    void initDefaultInterstitialAd(Activity activity, String adPosId, IInterstitialAdListener interstitialAdListener);

    /**
     * The video ads take a second listener for playback events. RewardVideoMediaListenerAdapter
     * maps the union SDK's MediaListener calls onto this IMediaListener.
     */
    void initVideoInterstitialAd(Activity activity, List<String> adPosIds, IVideoInterstitialAdListener adListener, IMediaListener mediaListener);

    void initRewardVideoAd(Activity activity, List<String> adPosIds, IRewardVideoAdListener adListener, IMediaListener mediaListener);

    void onSplashDestroy(Context context);

    void onSubmitRoleData(Activity activity, YmRoleData roleData);

    void onRealNameVerify(Activity activity, String gameCp);

    void onShowSplashAd(Activity activity, YmSplashAdParam adParam, ISplashAdListener splashAdListener);

    void onShowUnifiedSplashAd(Activity activity, YmSplashAdParam adParam, IUnifiedSplashAdListener splashAdListener);

    void onShowFloatIconAd(Activity activity, String adPosId, int x, int y, IFloatIconAdListener floatIconAdListener);

    /**
     * The int after the param is passed through as given; its meaning is fixed by the
     * implementation.
     */
    void onShowNativeBannerAd(Activity activity, YmAdParam adParam, int x);

    /**
     * Gravity and height reach the feed banner's showAd unchanged, as ShowFeedBannerRunnable does.
     */
    void onShowNativeFeedBannerAd(Activity activity, int gravity, int height);

    void onShowNativeTplBannerAd(Activity activity, List<String> adPosIds, INativeTplBannerAdListener adListener);

    void onHideNativeBannerAd(Activity activity);

    void onShowNativeInterstitialAd(Activity activity, YmAdParam adParam, int x);

    /**
     * The delay is a long. DelayedShowTplInterstitialTask is a one-shot TimerTask that loads this
     * ad on the UI thread.
     */
    void onShowNativeTplInterstitialAd(Activity activity, long delay);

    void onHideNativeTplInterstitialAd(Activity activity);

    void onShowNativeFeedInterstitialAd(Activity activity, long delay);

    void onHideNativeInterstitialAd(Activity activity);

    void onShowDefaultInterstitialAd(Activity activity, long delay);

    void onShowDefaultBannerAd(Activity activity);

    void onHideNativeFeedBannerAd(Activity activity);

    void onHideDefaultBannerAd(Activity activity);

    void onShowRewardVideoAd(Activity activity);

    void onShowVideoInterstitialAd(Activity activity);

    void onShowFeedback(Activity activity, String contact);

    void onShowUserAgreement(Activity activity);

    void onShowPrivacyPolicy(Activity activity);

    void onShowFloatMenu(Activity activity, float positionY);

    void onCloseFloatIconAd(Activity activity);

    void onCheckPrivacyPolicy(Activity activity, YmDialogListener ymDialogListener);

    /**
     * Check and report-sent take the same listener type, so one listener can follow a gift code
     * through both steps.
     */
    void onCheckGiftCode(Activity activity, String giftCode, YmCheckGiftCodeListener listener);

    void onReportGiftCodeSendSuccessed(Activity activity, String giftCode, YmCheckGiftCodeListener listener);

    void onEventAnalytics(Context context, String eventId, String eventLabel);

    void onCreate(Context context);

    void onDestroy(Context context);

    void onLogin(Activity activity);

    /**
     * The result arrives on GiftExchangeListener: on success a code type, the code and the gift
     * name, and on failure a code and a message.
     */
    void onGiftExchange(Context context, String giftCode, GiftExchangeListener giftExchangeListener);

    void onExitGame(Activity activity, YmDialogListener dialogListener);

    /**
     * These report on-screen state as the implementation tracks it, so callers can ask before they
     * show another full-screen ad.
     */
    boolean isInsertShowing();

    boolean isSplashShowing();
}
