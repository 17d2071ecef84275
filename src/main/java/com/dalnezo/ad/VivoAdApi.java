/*
 * Implements AdApi for the vivo channel. It initialises local settings, order storage and the vivo
 * union and ad SDKs, then loads and shows splash, banner, interstitial, float icon and reward
 * video ads, and also runs the feedback, agreement, privacy, gift-code, comment-guide and exit
 * flows. initApplication must run first, because it stores initParam and the static app id, key
 * and game-cp name that later calls read. Each init... method creates an ad object, starts its
 * load and keeps it in a field. The matching onShow/onHide method checks that field and hands the
 * work to the UI thread through MainHandlerManager, or to a java.util.Timer when there is a delay.
 */
package com.dalnezo.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.dalnezo.common.utils.VolleyUtils;
import com.umeng.analytics.MobclickAgent;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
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
import com.dalnezo.ad.vivo.VivoSplashAd;
import com.dalnezo.ad.vivo.VivoInterstitialAd;
import com.dalnezo.ad.vivo.NativeTplInterstitialAd;
import com.dalnezo.ad.vivo.NativeTplBannerAd;
import com.dalnezo.ad.vivo.NativeBannerAd;
import com.dalnezo.ad.vivo.NativeInsertAd;
import com.dalnezo.analytics.MDIDHelper;
import com.dalnezo.common.internal.YmInitParam;
import com.dalnezo.common.utils.DateUtils;
import com.dalnezo.common.utils.DisplayUtil;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.MainHandlerManager;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.common.utils.SharedInfoService;
import com.dalnezo.common.utils.dialog.YmDialogAlert;
import com.dalnezo.common.utils.popwin.FloatUtils;
import com.dalnezo.component.YmComponentApi;
import com.dalnezo.sdk.api.VivoUnionHelper;
import com.dalnezo.sdk.api.YmCheckGiftCodeListener;
import com.dalnezo.sdk.api.YmDialogListener;
import com.dalnezo.sdk.api.YmRoleData;
import com.dalnezo.sdk.channel.vivo.unionads.R;
import com.dalnezo.sdk.core.EventLogManager;
import com.dalnezo.sdk.core.OrderStore;
import com.dalnezo.sdk.core.PushManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

/**
 * Keeps one reference per ad kind, and each init call overwrites it, so show and hide calls act on
 * the most recently created ad of that kind. The static fields are shared by every instance, while
 * the ad fields belong to the instance that the helper runnables and listener adapters are
 * constructed with.
 */
public class VivoAdApi implements AdApi {
    /**
     * Settings key for a media id. When a value is stored under this key, initChannelAdSdk uses it
     * in preference to the media id in initParam.
     */
    private static final String VIVO_MEDIA_ID = "vivo_media_id";
    /**
     * Set from initParam in initApplication and saved to settings. It is compared only against
     * Configuration.ORIENTATION_PORTRAIT, so any other value, including the default 0, takes the
     * landscape branches.
     */
    private static int screenOrientation = 0;
    /**
     * Assigned by initApplication. initChannelAdSdk reads its media id, so initApplication has to
     * run before the ad SDK is initialised.
     */
    private static YmInitParam initParam = null;
    private static String vivoAppId;
    private static String vivoAppKey;
    private static String gameCpName;
    /**
     * Written by onShowFeedback immediately before the feedback dialog runnable is posted. Because
     * the field is static, a later call replaces the text of an earlier one.
     */
    static String feedbackText;
    private VivoSplashAd splashAd;
    private VivoInterstitialAd defaultInterstitialAd;
    /**
     * Created in onCreate. onShowDefaultBannerAd and onHideDefaultBannerAd do nothing while it is
     * still null.
     */
    RelativeLayout defaultBannerLayout;
    UnifiedVivoBannerAd defaultBannerAd;
    /**
     * Built in onCreate to fill the width in portrait or to use DisplayUtil's size otherwise, and
     * always anchored to the bottom centre.
     */
    FrameLayout.LayoutParams bannerLayoutParams;
    NativeBannerAd nativeFeedBannerAd;
    NativeTplBannerAd nativeTplBannerAd;
    NativeInsertAd nativeFeedInterstitialAd;
    NativeTplInterstitialAd nativeTplInterstitialAd;
    UnifiedVivoInterstitialAd videoInterstitialAd;
    UnifiedVivoFloatIconAd floatIconAd;
    UnifiedVivoRewardVideoAd rewardVideoAd;


    @Override
    public void initApplication(Application context, YmInitParam initParam) {
        // The check runs before any static state is written, so a null argument leaves earlier
        // settings untouched.
        if (initParam == null) {
            throw new NullPointerException("YmInitParam is con't be null");
        }
        VivoAdApi.initParam = initParam;
        // SettingSp has to be initialised here, before every getInstance() read or write below.
        SettingSp.getInstance().init(context.getApplicationContext());
        OrderStore.init(context.getBaseContext());
        screenOrientation = initParam.getScreenOrientation();
        SettingSp.getInstance().setIntValue("app_screen_orientation", screenOrientation);
        if (initParam.isEnableLog()) {
            LogUtil.IS_DEBUG = true;
        }
        // Device identifiers are collected only when AdManager reports KBI as enabled.
        if (AdManager.getInstance().enableKBI()) {
            MDIDHelper.getInstance().initDeviceIds(context.getApplicationContext());
        }
        int userType = 1;
        // The user type passed to AdManager is fixed at 1, and the game-cp name is mapped to an id
        // by SDKUtils.
        AdManager.getInstance().init(context.getApplicationContext(), SDKUtils.getGameCpId(initParam.getGameCp()), userType);
        if (initParam.isEnablePay()) {
            SettingSp.getInstance().setBooleanValue("is_enable_pay", true);
        }
        // Empty values are not stored, so a value saved on an earlier launch stays in settings.
        // Later reads ask SettingSp first and fall back to the static field.
        if (!TextUtils.isEmpty(initParam.getAppId())) {
            vivoAppId = initParam.getAppId();
            SettingSp.getInstance().setStringValue("vivo_app_id", vivoAppId);
        }
        if (!TextUtils.isEmpty(initParam.getAppKey())) {
            vivoAppKey = initParam.getAppKey();
            SettingSp.getInstance().setStringValue("vivo_app_key", vivoAppKey);
        }
        if (!TextUtils.isEmpty(initParam.getGameCp())) {
            gameCpName = initParam.getGameCp();
            SettingSp.getInstance().setStringValue("game_cp_name", gameCpName);
        }
        // The flag is read with a default of false. Until something stores true, the union SDK,
        // the missed-order handler and the ad SDK below are all skipped on this launch.
        boolean isPassPrivacy = SettingSp.getInstance().getBooleanValue("privacy_policy_agree", false);
        LogUtil.i("LegendSdk2", "isPassPrivacy=" + isPassPrivacy);
        if (isPassPrivacy) {
            initChannelUnionSdk(context.getApplicationContext());
        }
        // The missed-order handler needs both privacy consent and payment enabled in initParam.
        if (isPassPrivacy && initParam.isEnablePay()) {
            VivoUnionHelper.registerMissOrderHandler(context.getBaseContext());
        }
        if (isPassPrivacy) {
            initChannelAdSdk(context);
        }

        // The Umeng pre-init and the dialog tweak run whether or not privacy consent has been
        // given.
        SDKUtils.preInitUmengSDK(context.getApplicationContext());
        SDKUtils.closeAndroidPDialog();
        // Each tracker and event-log step has its own try block, so a failure in one does not
        // prevent the next from running. Exceptions are discarded.
        try {
            AdTracker.init(context.getBaseContext());
        } catch (Exception ignored) {

        }
        try {
            AdTracker.getInstance().fetchTrackerConfig();
        } catch (Exception ignored) {

        }
        try {
            EventLogManager.init(context.getBaseContext());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void initChannelAdSdk(Application context) {
        try {
            // The media id comes from settings, with initParam's media id as the default. Any
            // exception during configuration or init is caught and dropped, which leaves the ad
            // SDK uninitialised without telling the caller.
            VAdConfig config = new VAdConfig.Builder()
                    .setMediaId(SettingSp.getInstance().getStringValue(VIVO_MEDIA_ID, initParam.getMediaId()))
                    .setDebug(false)
                    .setCustomController(new VivoCustomController(this))
                    .build();
            VivoAdManager.getInstance().init(context, config, new SdkInitCallback(this));
        } catch (Exception e) {

        }
    }

    @Override
    public void initUnifiedSplashAd(final Activity activity, final YmSplashAdParam adParam,
                                    final IUnifiedSplashAdListener splashAdListener) {
        try {

            // Replaces any earlier splash in the field. The orientation is applied before loadAd
            // so that the load sees it.
            splashAd = new VivoSplashAd(activity, adParam, splashAdListener);
            splashAd.setOrientation(screenOrientation);
            splashAd.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initChannelUnionSdk(Context context) {
        VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
        // The consent flag is re-read at call time, so a call made after agreement passes true
        // even if initApplication saw false.
        vivoConfigInfo.setPassPrivacy(SettingSp.getInstance().getBooleanValue("privacy_policy_agree", false));
        // The app id comes from settings, with the static value as the fallback. This keeps the
        // call working when initParam supplied no id on this launch.
        VivoUnionSDK.initSdk(context, SettingSp.getInstance().getStringValue("vivo_app_id", vivoAppId), false, vivoConfigInfo);
    }

    @Override
    public void initNativeBannerAd(Activity activity, YmAdParam adParam) {
        try {
            // A null parameter or a null id list returns without doing anything.
            if (adParam == null || adParam.getNativeBannerAdPosIds() == null) {
                return;
            }
            adParam.getNativeBannerAdPosIds().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNativeFeedBannerAd(final Activity activity, List<String> adPosIds, INativeFeedBannerAdListener adListener) {
        if (adPosIds != null && adPosIds.size() > 0) {
            // Picks a uniformly random index: Math.random() is in [0, 1), so with 3 ids the
            // product is in [0, 3) and the cast truncates it to 0, 1 or 2, never 3.
            int i = (int) (Math.random() * (adPosIds.size()));
            // If the chosen entry is empty, nothing loads and the field keeps its previous ad. No
            // other index is tried.
            if (!TextUtils.isEmpty(adPosIds.get(i))) {
                LogUtil.i("LegendSdk2", "BannerAd NativeFeed Init Random=" + i + ", ad_id=" + adPosIds.get(i));
                nativeFeedBannerAd = new NativeBannerAd(activity, adPosIds.get(i), screenOrientation, adListener);
                nativeFeedBannerAd.loadAd();
            }
        }
    }

    @Override
    public void initDefaultBannerAd(final Activity activity, List<String> adPosIds, int gravity, IBannerAdListener adListener) {
        if (adPosIds != null && adPosIds.size() > 0) {
            // Uses the same random pick as the native banner: for 2 ids, a random value of 0.7
            // gives 1.4, so index 1 is chosen.
            int i = (int) (Math.random() * (adPosIds.size()));
            final String adPosId = adPosIds.get(i);
            if (TextUtils.isEmpty(adPosId)) {
                return;
            }
            try {
                LogUtil.i("BannerAd Tpl init adPosId=" + adPosId + ", gravity=" + gravity);
                AdParams.Builder builder = new AdParams.Builder(adPosId);
                // 广告轮播时间(非必要参数)
                builder.setRefreshIntervalSeconds(15);
                // The earlier banner is torn down by a task posted to the UI thread rather than
                // inline. The field is reassigned on the next line before that task runs.
                if (defaultBannerAd != null) {
                    MainHandlerManager.getInstance().runOnUIThread(new DestroyDefaultBannerTask(this));
                }
                defaultBannerAd = new UnifiedVivoBannerAd(activity, builder.build(), new BannerAdListenerAdapter(this, adPosId, adListener, gravity));
                defaultBannerAd.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
                // Construction or load failures are reported to the listener with code 500 and the
                // exception message.
                adListener.onAdFailed(500, e.getMessage());
            }
        }
    }

    @Override
    public void initNativeInterstitialAd(Activity activity, YmAdParam adParam) {
        LogUtil.i("InterstitialAd Native init");
    }

    @Override
    public void initNativeTplInterstitialAd(Activity activity, YmAdPosSet adPosSet, int gravity, INativeTplInterstitialAdListener adListener) {
        if (adPosSet != null && !TextUtils.isEmpty(adPosSet.getAdid())) {
            LogUtil.i("LegendSdk2", "InterstitialAd NativeTpl Init ad_id=" + adPosSet.getAdid() + ", gravity=" + adPosSet.getGravity());
            // A gravity of 0 is treated as unset and replaced by Gravity.BOTTOM. For example,
            // getGravity()==0 produces a bottom-anchored ad.
            int tmpGravity = adPosSet.getGravity() != 0 ? adPosSet.getGravity() : Gravity.BOTTOM;
            nativeTplInterstitialAd = new NativeTplInterstitialAd(activity, adPosSet.getAdid(), screenOrientation, tmpGravity, adListener);
            nativeTplInterstitialAd.loadAd();
        } else {
            // A null set or an empty ad id is reported to the listener with code -1 and nothing is
            // loaded.
            adListener.onAdFailed(-1, "AdPosId is null");
        }
    }

    @Override
    public void initNativeFeedInterstitialAd(Activity activity, List<String> adPosIds, INativeFeedInterstitialAdListener adListener) {
        if (adPosIds != null && adPosIds.size() > 0) {
            int i = (int) (Math.random() * (adPosIds.size()));
            if (!TextUtils.isEmpty(adPosIds.get(i))) {
                LogUtil.i("LegendSdk2", "InterstitialAd NativeFeed Init random=" + i + ", ad_id=" + adPosIds.get(i));
                nativeFeedInterstitialAd = new NativeInsertAd(activity, adPosIds.get(i), screenOrientation, adListener);
                nativeFeedInterstitialAd.loadAd();
            }
        }
    }

    @Override
    public void initDefaultInterstitialAd(Activity activity, String adPosId, IInterstitialAdListener interstitialAdListener) {
        try {
            // If the constructor throws, the field keeps its previous interstitial and the
            // exception is only printed.
            defaultInterstitialAd = new VivoInterstitialAd(activity, adPosId, interstitialAdListener);
            defaultInterstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initVideoInterstitialAd(Activity activity, List<String> adPosIds, IVideoInterstitialAdListener adListener, IMediaListener mediaListener) {
        if (adPosIds != null && adPosIds.size() > 0) {
            int i = (int) (Math.random() * (adPosIds.size()));
            if (!TextUtils.isEmpty(adPosIds.get(i))) {
                String adPosId = adPosIds.get(i);
                LogUtil.i("LegendSdk2", "InterstitialAd Video Init random=" + i + ", ad_id=" + adPosId);
                AdParams.Builder builder = new AdParams.Builder(adPosId);
                // The adapters receive this instance, the caller's listener and the chosen id. The
                // media listener is attached before loadVideoAd starts the load.
                videoInterstitialAd = new UnifiedVivoInterstitialAd(
                        activity, builder.build(),
                        new VideoInterstitialListenerAdapter(this, adListener, adPosId));
                videoInterstitialAd.setMediaListener(new VideoInterstitialMediaListenerAdapter(this, mediaListener));
                videoInterstitialAd.loadVideoAd();
            }
        }
    }

    @Override
    public void initRewardVideoAd(final Activity activity, List<String> adPosIds, IRewardVideoAdListener adListener, IMediaListener mediaListener) {
        if (adPosIds != null && adPosIds.size() > 0) {
            int i = (int) (Math.random() * (adPosIds.size()));
            if (!TextUtils.isEmpty(adPosIds.get(i))) {
                String adPosId = adPosIds.get(i);
                LogUtil.i("LegendSdk2", "RewardVideoAd Init random=" + i + ", ad_id=" + adPosId);
                try {
                    AdParams.Builder builder = new AdParams.Builder(adPosId);
                    // Same pattern as the video interstitial, but failures here are caught and
                    // only printed, with no listener callback.
                    rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), new RewardVideoListenerAdapter(this, adListener, adPosId));
                    rewardVideoAd.setMediaListener(new RewardVideoMediaListenerAdapter(this, mediaListener));
                    rewardVideoAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSplashDestroy(Context context) {

    }

    @Override
    public void onSubmitRoleData(Activity activity, YmRoleData roleData) {
    }

    @Override
    public void onRealNameVerify(Activity activity, String gameCp) {
    }

    @Override
    public void onShowSplashAd(final Activity activity, final YmSplashAdParam adParam,
                               final ISplashAdListener splashAdListener) {
        // Builds splash parameters in which stored settings override the caller's values:
        // "splash_ad_time" overrides the fetch timeout, and "app_title" and "app_desc" override
        // the title and description.
        SplashAdParams.Builder builder = new SplashAdParams.Builder(adParam.getAdPosId());

        // 默认获取广告超时时间。
        int time = Integer.parseInt(String.valueOf(adParam.getFetchTimeout()));
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", time));

        // 设置应用标题
        String title = adParam.getTitle();
        builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title", title));

        // 设置应用描述
        String desc = adParam.getDesc();
        builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc", desc));

        // Portrait maps to the portrait splash; every other stored orientation maps to landscape.
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            builder.setSplashOrientation(Configuration.ORIENTATION_PORTRAIT);
        } else {
            builder.setSplashOrientation(Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onShowUnifiedSplashAd(final Activity activity, final YmSplashAdParam adParam, final IUnifiedSplashAdListener splashAdListener) {
        try {
            // AdDefender is initialised in its own try block, so a failure there does not stop the
            // splash from loading.
            AdDefender.getInstance().init(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            splashAd = new VivoSplashAd(activity, adParam, splashAdListener);
            splashAd.setOrientation(screenOrientation);
            splashAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShowFloatIconAd(Activity activity, String adPosId, int x, int y, IFloatIconAdListener floatIconAdListener) {
        // The adapter is given the activity and the x and y coordinates along with the caller's
        // listener.
        AdParams adParams = new AdParams.Builder(adPosId).build();
        floatIconAd = new UnifiedVivoFloatIconAd(activity, adParams, new FloatIconAdListenerAdapter(this, adPosId, floatIconAdListener, activity, x, y));
        floatIconAd.loadAd();
    }

    @Override
    public void onShowNativeBannerAd(Activity activity, YmAdParam adParam, int x) {
    }

    @Override
    public void onShowNativeFeedBannerAd(Activity activity, int gravity, final int height) {
        // Nothing is shown until initNativeFeedBannerAd has created an ad. The gravity and height
        // are passed to the posted runnable.
        if (activity == null || nativeFeedBannerAd == null) {
            return;
        }
        MainHandlerManager.getInstance().runOnUIThread(new ShowFeedBannerRunnable(this, gravity, height));
    }

    @Override
    public void onShowNativeTplBannerAd(final Activity activity, List<String> adPosIds, INativeTplBannerAdListener adListener) {
        // An empty or null list returns immediately. The random pick and the load happen inside
        // the runnable on the UI thread.
        if (adPosIds == null || adPosIds.size() == 0) {
            return;
        }
        MainHandlerManager.getInstance().runOnUIThread(new RandomTplBannerLoader(this, adPosIds, activity, adListener));
    }

    @Override
    public void onHideNativeBannerAd(Activity activity) {
    }

    @Override
    public void onShowNativeInterstitialAd(final Activity activity, YmAdParam adParam, int x) {
    }

    @Override
    public void onShowNativeTplInterstitialAd(final Activity activity, long delay) {
        if (nativeTplInterstitialAd == null) {
            return;
        }
        // A positive delay, in milliseconds as Timer.schedule expects, runs the show task on a new
        // Timer thread. A delay of zero or less posts it straight to the UI thread.
        if (delay > 0) {
            new Timer().schedule(new DelayedShowTplInterstitialTask(this), delay);
        } else {
            MainHandlerManager.getInstance().runOnUIThread(new ShowTplInterstitialRunnable(this));
        }
    }

    @Override
    public void onHideNativeTplInterstitialAd(Activity activity) {
        // Closing is posted to the UI thread only when a template interstitial exists.
        if (nativeTplInterstitialAd != null) {
            MainHandlerManager.getInstance().runOnUIThread(new CloseTplInterstitialTask(this));
        }
    }

    @Override
    public void onShowNativeFeedInterstitialAd(Activity activity, long delay) {
        if (nativeFeedInterstitialAd == null) {
            return;
        }
        // Same timing rule as the template interstitial: for example, delay 2000 shows the ad
        // about two seconds later via a new Timer.
        if (delay > 0) {
            new Timer().schedule(new DelayedShowFeedInterstitialTask(this), delay);
        } else {
            MainHandlerManager.getInstance().runOnUIThread(new ShowFeedInterstitialRunnable(this));
        }
    }

    @Override
    public void onHideNativeInterstitialAd(Activity activity) {
    }

    @Override
    public void onShowDefaultInterstitialAd(final Activity activity, long delay) {
        if (null != defaultInterstitialAd) {
            // This ad type handles the delay itself through showAdDelayed rather than through a
            // Timer here.
            if (delay > 0) {
                defaultInterstitialAd.showAdDelayed(delay);
            } else {
                defaultInterstitialAd.showAd();
            }
        }
    }

    @Override
    public void onShowDefaultBannerAd(Activity activity) {
        // The default banner is not shown while the native feed banner is visible, so the two do
        // not appear at once through this call.
        if (nativeFeedBannerAd != null && nativeFeedBannerAd.isVisible()) {
            return;
        }
        if (defaultBannerLayout != null) {
            MainHandlerManager.getInstance().runOnUIThread(new ShowDefaultBannerRunnable(this));
        }
    }

    @Override
    public void onHideNativeFeedBannerAd(Activity activity) {
        if (nativeFeedBannerAd != null) {
            LogUtil.i("LegendSdk2", "隐藏原生Banner");
            MainHandlerManager.getInstance().runOnUIThread(new HideFeedBannerTask(this));
        }
    }

    @Override
    public void onHideDefaultBannerAd(Activity activity) {
        if (defaultBannerLayout != null) {
            LogUtil.i("LegendSdk2", "隐藏模板Banner");
            MainHandlerManager.getInstance().runOnUIThread(new HideDefaultBannerTask(this));
        }
    }

    @Override
    public void onShowRewardVideoAd(Activity activity) {
        if (rewardVideoAd != null) {
            MainHandlerManager.getInstance().runOnUIThread(new ShowRewardVideoRunnable(this, activity));
        }
    }


    @Override
    public void onShowVideoInterstitialAd(final Activity activity) {
        if (videoInterstitialAd != null) {
            MainHandlerManager.getInstance().runOnUIThread(new ShowVideoInterstitialRunnable(this, activity));
        }
    }

    @Override
    public void onShowFeedback(Activity activity, String contact) {
        // An empty contact falls back to the contact text that SDKUtils returns for the stored
        // game-cp name.
        if (!TextUtils.isEmpty(contact)) {
            feedbackText = contact;
        } else {
            feedbackText = SDKUtils.getContactUs(gameCpName);
        }
        MainHandlerManager.getInstance().runOnUIThread(new FeedbackDialogRunnable(this, activity));
    }

    @Override
    public void onShowUserAgreement(Activity activity) {
        // Opens the agreement URL with ACTION_VIEW. startActivity throws ActivityNotFoundException
        // if no installed app handles that URL.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(SDKUtils.getAgreementUrl(gameCpName));
        intent.setData(uri);
        activity.startActivity(intent);
    }

    @Override
    public void onShowPrivacyPolicy(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(SDKUtils.getPrivacyUrl(gameCpName));
        intent.setData(uri);
        activity.startActivity(intent);
    }

    @Override
    public void onShowFloatMenu(Activity activity, float positionY) {
        // The popup listener is given this instance and the activity, so menu actions can reach
        // the other flows.
        FloatUtils.addFloat(activity, positionY, new PopupActionListener(this, activity));
    }

    @Override
    public void onCloseFloatIconAd(Activity activity) {
        if (floatIconAd != null) {
            MainHandlerManager.getInstance().runOnUIThread(new DestroyFloatIconTask(this));
        }
    }

    @Override
    public void onCheckPrivacyPolicy(final Activity activity, final YmDialogListener ymDialogListener) {
        LogUtil.i("LegendSdk2", "PrivacyPolicy Check");
        boolean privacyPolicyAgree = SettingSp.getInstance().getBooleanValue("privacy_policy_agree", false);
        // The dialog appears only while consent is not yet stored. If consent exists, the method
        // returns without calling ymDialogListener.
        if (!privacyPolicyAgree) {
            final YmDialogAlert alert = new YmDialogAlert(activity);
            // Making the dialog non-cancelable means the back key cannot dismiss it, so the user
            // has to press one of the two buttons.
            alert.setCancelable(false);
            alert.setMessage("<p>我们会遵循隐私政策收集、使用信息，但不会仅因同意本隐私政策而采取强制捆绑的方式收集信息。</p>" +
                    "<p>本游戏运行过程中需要获取<b>读写设备上存储</b>（用于读取和写入游戏进度）、<b>读取手机状态信息</b>（用于" +
                    "获取IMEI，AndroidID以保证游戏奖励正常发放）、<b>读取软件安装列表</b>（保障本游戏账号安全）、<b>MAC地址（用于进行" +
                    "风险分析）</b>等权限。上述权限均不会默认开启，只会经过您同意才会为实现功能或服务时使用。</p>" +
                    "请查看完整版" +
                    "<a href=\"UserAgreement.html\">《用户协议》</a>" +
                    "<a href=\"PrivacyPolicy.html\">《隐私政策》</a>")
                    .setTitle(activity.getString(R.string.privacy_policy_title))
                    .setNegtive("不同意")
                    .setPositive("同意并继续使用")
                    .setSingle(false).setOnClickBottomListener(new PrivacyDialogClickListener(this, alert, ymDialogListener, activity))
                    .show();

        }
    }

    @Override
    public void onCheckGiftCode(Activity activity, String giftCode, YmCheckGiftCodeListener listener) {
        // An empty code shows a toast and calls onFailed with the same message. No request is
        // sent.
        if (TextUtils.isEmpty(giftCode)) {
            SDKUtils.showToast(activity, "兑换码不能为空");
            listener.onFailed("兑换码不能为空");
            return;
        }
        // The request body is a single-field JSON object, for example {"giftCode":"ABC123"}.
        Map<String, Object> params = new HashMap<>();
        params.put("giftCode", giftCode);
        JSONObject body = new JSONObject(params);

        RequestQueue queue = VolleyUtils.getRequestQueue(activity);
        CheckGiftCodeRequest request = new CheckGiftCodeRequest(
                this, Request.Method.POST, "https://api.example/adview-api/channel/vivo/checkGiftCode", body, new GiftCodeCheckResponseListener(this, giftCode, listener), new GiftCodeCheckErrorListener(this, listener), activity);
        // The request is queued asynchronously; the result reaches the caller's listener only
        // through the response or error listener.
        queue.add(request);

    }

    @Override
    public void onReportGiftCodeSendSuccessed(Activity activity, String giftCode, YmCheckGiftCodeListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("giftCode", giftCode);
        JSONObject body = new JSONObject(params);

        RequestQueue queue = VolleyUtils.getRequestQueue(activity);
        // Reports the code's status to the server using the same one-field body as the check
        // request. Response and error handling is delegated to the two status listeners.
        ReportGiftCodeStatusRequest request = new ReportGiftCodeStatusRequest(
                this, Request.Method.POST, "https://api.example/adview-api/channel/vivo/reportGiftCodeStatus", body, new GiftCodeStatusResponseListener(this, giftCode, listener), new GiftCodeStatusErrorListener(this, listener), activity);
        queue.add(request);
    }

    @Override
    public void onEventAnalytics(Context context, String eventId, String eventLabel) {
        Map<String, Object> params = new HashMap<>();
        try {
            // Events with an empty label are dropped. Otherwise the label becomes a key with value
            // 1, for example {"level_up": 1} under the event id.
            if (!TextUtils.isEmpty(eventLabel)) {
                params.put(eventLabel, 1);
                MobclickAgent.onEventObject(context, eventId, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Context context) {
        // The context has to be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        defaultBannerLayout = new RelativeLayout(context);
        // Portrait uses a full-width, wrap-content banner area; landscape takes its size from
        // DisplayUtil.
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            bannerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            bannerLayoutParams = DisplayUtil.getUnifiedBannerLayoutParams(context);
        }
        bannerLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;

        // Attaching the banner layout to the decor root is posted to the UI thread, so it happens
        // after onCreate returns if this call is already on that thread.
        MainHandlerManager.getInstance().runOnUIThread(new AddAndHideViewTask(this, rootView));
        // onLogin only schedules a check three seconds later and does not block here.
        onLogin(activity);
        // Runs before showGameCommentStrategy, which reads the app open count to decide whether to
        // show the comment guide on this launch.
        SDKUtils.setAppOpenCount(context);
        SDKUtils.initUmengSDK(context);
        showGameCommentStrategy(context);
        // push is only set up when the manifest declares an api_key
        String pushApiKey = SDKUtils.getApplicationMetaData(context, "STRING", "api_key");
        LogUtil.i("LegendSdk2", "pushApiKey=" + pushApiKey);
        if (!TextUtils.isEmpty(pushApiKey)) {
            PushManager.initPush(context);
            PushManager.turnOnPush(context);
        }
        // Refreshes the AdManager configuration using the id derived from the stored game-cp name.
        AdManager.getInstance().refresh(context, SDKUtils.getGameCpId(gameCpName));
    }

    @Override
    public void onDestroy(Context context) {
        try {
            LogUtil.i("onDestroy");
            // All three teardown steps share one try block, so an exception in an earlier step
            // skips the later ones.
            if (defaultBannerAd != null) {
                defaultBannerAd.destroy();
            }
            if (defaultBannerLayout != null) {
                defaultBannerLayout.removeAllViews();
            }
            if (floatIconAd != null) {
                floatIconAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogin(Activity activity) {
        // A new Timer runs the login check 3000 ms later, on the timer's own thread.
        new Timer().schedule(new LoginCheckTask(this, activity), 3000L);
    }

    @Override
    public void onGiftExchange(Context context, String giftCode, GiftExchangeListener giftExchangeListener) {
        GiftExchangeManager.getInstance().exchange(context, gameCpName, giftCode, giftExchangeListener);
    }

    @Override
    public void onExitGame(Activity activity, final YmDialogListener dialogListener) {
        // The exit result is forwarded to the caller's dialog listener through ExitDialogCallback.
        VivoUnionSDK.exit(activity, new ExitDialogCallback(this, dialogListener));
    }

    @Override
    public boolean isInsertShowing() {
        // Checks the feed interstitial first, then the template one, then the default one. The
        // first ad found showing returns true; with none created, the result is false.
        if (nativeFeedInterstitialAd != null) {
            LogUtil.i("LegendSdk2", "InterstitialAd NativeFeed isShowing=" + nativeFeedInterstitialAd.getShowing());
        }
        if (nativeFeedInterstitialAd != null && nativeFeedInterstitialAd.getShowing()) {
            return true;
        }
        if (nativeTplInterstitialAd != null) {
            LogUtil.i("LegendSdk2", "InterstitialAd NativeTpl isShowing=" + nativeTplInterstitialAd.getShown());
        }
        if (nativeTplInterstitialAd != null && nativeTplInterstitialAd.getShown()) {
            return true;
        }
        if (defaultInterstitialAd != null) {
            LogUtil.i("LegendSdk2", "InterstitialAd isShowing=" + defaultInterstitialAd.isAdShowing());
        }
        return defaultInterstitialAd != null && defaultInterstitialAd.isAdShowing();
    }

    @Override
    public boolean isSplashShowing() {
        if (splashAd != null) {
            LogUtil.i("LegendSdk2", "SplashAd isShowing=" + splashAd.isSplashShowing());
        }
        // The result is false until a splash has been created by one of the splash methods.
        return splashAd != null && splashAd.isSplashShowing();
    }

    /**
     * 展示评论策略
     */
    private void showGameCommentStrategy(final Context context) {
        if (context == null) {
            LogUtil.e("LegendSdk2", "Context is null");
            return;
        }
        // The comment guide is considered only when AdManager's status is exactly 1.
        if (AdManager.getInstance().getGameCommentStatus() != 1) {
            return;
        }
        try {
            int gameCommentOpenCount = AdManager.getInstance().getGameCommentShowByOpenCount();
            // 延迟多少时间显示, 单位秒
            int openDelay = AdManager.getInstance().getGameCommentShowByDuration();
            int sharedAppOpenCount = SharedInfoService.getInstance(context).getAppOpenCount();
            LogUtil.i("LegendSdk2", "showCommentStrategy gameCommentShowByOpenCount=" + gameCommentOpenCount + ", gameCommentShowByDuration=" + openDelay + ", sharedAppOpenCount=" + sharedAppOpenCount);
            // The open count must match exactly. For example, a setting of 3 triggers only on the
            // third recorded open and not on later ones, and 0 disables this path.
            if (gameCommentOpenCount > 0 && gameCommentOpenCount == sharedAppOpenCount) {
                // 进入游戏第几次
                MainHandlerManager.getInstance().runOnUIThread(new ShowCommentTask(this, context));
            }
            if (openDelay > 0) {
                // 启动几秒后自动检测显示
                new Timer().schedule(new DelayedShowCommentTask(this, context), openDelay * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the comment guide at most once per date. It casts the context to Activity and records
     * the attempt after opening the dialog.
     */
    final void showComment(Context context) {

        String todayDate = DateUtils.getTodayDate();
        boolean isExecute = SharedInfoService.getInstance(context).getUserCommentIsExecute(todayDate);
        LogUtil.i("LegendSdk2", "showComment isExecute=" + isExecute);
        // Returns if the guide is already marked as executed for today's date.
        if (isExecute) {
            return;
        }
        String sharedTodayDate = SharedInfoService.getInstance(context).getTodayDate();
        LogUtil.i("LegendSdk2", "showComment todayDate=" + todayDate + ", sharedTodayDate=" + sharedTodayDate);
        // The dialog is opened before the executed flag is written, so a second call arriving
        // first could pass the check too.
        YmComponentApi.showCommentGuideDialog((Activity) context, new GuideCommentListener(this, context));
        // The flag is saved under the date held by SharedInfoService, while the check above looks
        // it up under DateUtils.getTodayDate(). The once-per-day guard holds only when these two
        // dates match.
        SharedInfoService.getInstance(context).setUserCommentIsExecute(sharedTodayDate, true);
    }

    final boolean isAntiAddictionEnabled() {
        // Any positive status from AdManager counts as enabled; zero or a negative value counts as
        // disabled.
        return AdManager.getInstance().getAntiAddiStatus() > 0;
    }


}
