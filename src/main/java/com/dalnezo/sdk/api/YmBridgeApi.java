/*
 * Singleton facade through which a game activity starts the ad and payment SDK and asks for
 * banners, interstitials, reward videos, splash and float-icon ads, handing the platform work to
 * static YmSdkApi calls. init must run first: it stores the activity and config in static fields
 * that every later method dereferences, then starts delayed loading, float-icon refresh, banner
 * refresh and a timed interstitial through Handlers and Timers. Static readiness flags link
 * loading and showing: a show path checks a flag, shows and resets it, or else starts a load.
 * Server values read from AdManager on each call choose the strategy, frequencies and intervals.
 */
package com.dalnezo.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dalnezo.ad.AdDefender;
import com.dalnezo.ad.AdManager;
import com.dalnezo.ad.AdRotationMode;
import com.dalnezo.ad.GiftExchangeListener;
import com.dalnezo.ad.YmAdPosSet;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.MainHandlerManager;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.pay.OrderInfo;
import com.dalnezo.pay.PayCallback;
import com.dalnezo.pay.PayCallbackListener;
import com.dalnezo.pay.PayInfo;
import com.dalnezo.pay.PayQueryMissOrderListener;
import com.dalnezo.sdk.activity.PrivacyPolicyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class YmBridgeApi {

    /**
     * Package-private statics shared by every caller; in this class the ready flags are only read
     * and reset to false after a show, and rewardVideoVerified is reset to false before each
     * reward video attempt.
     */
    static boolean rewardVideoVerified = false;//激励视频(平台侧)奖励是否已验证
    static boolean defaultBannerReady = false;//banner(默认)是否准备好
    static boolean nativeBannerFeeReady = false;//原生banner是否准备好
    static boolean nativeFeeInterstitialReady = false;//插屏(原生)是否准备好
    static boolean nativeTplInterstitialReady = false;//插屏(平台)是否准备好
    static boolean defaultInterstitialReady = false;//插屏(有尺寸、story)是否准备好
    static boolean videoInterstitialReady = false;//插屏(全屏视频)是否准备好

    /**
     * Set only by init; every method that uses config or activity needs init to have succeeded, or
     * it fails with a NullPointerException.
     */
    static YmBridgeConfig config; //广告商配置
    static Activity activity; //上下文环境

    /**
     * Starts at 1 and grows by one after each interstitial that passes the checks in
     * showInterstitialAd; showBlendInsert uses it as the dividend of its frequency tests, so with
     * a blend reward frequency of 3 the counts 3, 6 and 9 pick the reward video.
     */
    private static int interstitialCount = 1; //插屏计数(切屏个数)
    /**
     * Starts at 1, so in round-robin mode the first call (odd) tries the native feed banner, the
     * second (even) the default banner, and so on.
     */
    private static int bannerRoundRobinCount = 1; //横幅广告轮询
    static int bannerHeight = 0; //横幅高度
    /**
     * Defaults to bottom and is overwritten from the config in init.
     */
    static int bannerPosition = Gravity.BOTTOM; //横幅位置（竖幅）

    /**
     * Set true only by showBannerAd when the refresh interval is at least 10 s; nothing in this
     * class sets it back to false, so later showBannerAd calls show nothing.
     */
    private static boolean bannerShown = false; //横幅是否显示
    static boolean rewardInterstitialFlag = false; //激励插屏标记
    static boolean rewardVideoReady = false; //激励视频是否准备

    /**
     * Index into the combined template list for SEQUENCE load mode; loadNativeInterstitialTpl
     * wraps it to 0 once it reaches the list size.
     */
    static int sequenceIndex = 0; //原生插屏顺序加载索引
    /**
     * Reset to 0 by showMultiTypeInsertAd before each fresh template load.
     */
    static int sequenceErrorCount = 0; //原生插屏顺序加载失败计数

    /**
     * While true, loadNativeInterstitialTpl returns at once; showMultiTypeInsertAd forces it false
     * before reloading.
     */
    static boolean nativeTplLoading = false;  //模板广告的 loading 状态

    /**
     * Instance fields on the singleton; a non-null splashView makes restartSplash re-show the
     * existing view instead of loading a new splash.
     */
    View splashView; //开屏视图
    ViewGroup splashContainer; //开屏容器
    /**
     * While true, restartSplash does nothing; initSplashAd and resetSplashLoading set it back to
     * false.
     */
    static boolean splashLoading = false;  //开屏视图的 loading 状态

    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so the first
     * getInstance call has to happen on a thread with a Looper, such as the main thread.
     */
    Handler floatIconHandler = new Handler(); //初始化浮标图标
    Handler bannerRefreshHandler = new Handler(); //横幅刷新
    Handler cronHandler = new Handler(); //定时插屏


    /**
     * Cached from AdManager in showBlendInsert and overwritten only by positive server values, so
     * a value stays in effect if the server later reports 0; 0 here disables that blend branch.
     */
    private static int insertVideoFrequency = 0; //全屏视频频率
    private static int blendSplashFrequency = 0; //复合开屏频率
    private static int blendRewardVideoFrequency = 0; //复合激励视频频率
    private static final int[] INTERVAL_STEPS = {30, 35, 40, 45, 50, 55, 60, 65, 70, 75};


    private static YmBridgeApi sInstance;
    /**
     * Lazily creates the one instance; synchronized so concurrent first calls share a single
     * object.
     */
    public synchronized static YmBridgeApi getInstance() {
        if (sInstance == null) {
            sInstance = new YmBridgeApi();
        }
        return sInstance;
    }
    private YmBridgeApi() {
    }


    /**
     * 初始化方法
     * @param context 必传Activity
     * @param ymBridgeConfig 必传广告配置
     */
    public void init(Context context, YmBridgeConfig ymBridgeConfig) {
        // Returns before touching the static fields, so nothing is scheduled and no ad can be
        // shown.
        if (null == context || null == ymBridgeConfig) {
            Log.e("LegendSdk1", "YmBridgeApi init error!");
            return ;
        }
        // The context must really be an Activity, otherwise this cast throws ClassCastException.
        activity = (Activity) context;
        config = ymBridgeConfig;
        YmSdkApi.createAdSdk(context);

        // No float-menu config shows the default menu; a config with the menu disabled shows none;
        // enabled with a positive marginTop uses that offset, otherwise the default position.
        if (config == null || config.getFloatMenuConfig() == null) {
            YmSdkApi.showFloatMenuDefault(activity);
        } else {
            if (config.getFloatMenuConfig().enableFloatMenu) {
                if (config.getFloatMenuConfig().marginTop > 0) {
                    YmSdkApi.showFloatMenu(activity, config.getFloatMenuConfig().marginTop);
                } else {
                    YmSdkApi.showFloatMenuDefault(activity);
                }
            }
        }
        bannerPosition = config.getBannerPosition(); //设置自定义主位置
        // Delays differ: delayed init runs after 1 s on a Timer thread, float-icon and banner
        // refresh after 5 s, and the timed interstitial after its full interval.
        scheduleDelayedInit();     //延迟初始化接口
        scheduleFloatIconRefresh(); //五秒后初始化一次浮标图标
        scheduleBannerRefresh(); //横幅广告刷新
        scheduleCronInsert(); //定时插屏

        VivoUnionHelper.queryMissOrderResult();
    }


    public void onResume() {
        YmSdkApi.resumeStats(activity);
    }

    public void onPause()  {
        YmSdkApi.pauseStats(activity);
    }

    /**
     * Passes true so the minimum gap since the last splash close applies when the app comes back.
     */
    public void onRestart() {
        if (config != null) {
            restartSplash(true);  //重启开屏
        }

    }


    /**
     * The platform activity cleanup runs first; then all pending refresh and timed-insert tasks on
     * the three handlers are removed so none fires after destroy.
     */
    public void onDestroy() {
        YmSdkApi.destroyAdActivity(activity);
        try {
            if (floatIconHandler != null) {
                floatIconHandler.removeCallbacksAndMessages(null);
            }
            if (bannerRefreshHandler != null) {
                bannerRefreshHandler.removeCallbacksAndMessages(null);
            }
            if (cronHandler != null) {
                cronHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 交易接口（付费唯一接口）
     * @param payInfo 交易参数（必传）
     * @param listener 回调监听
     */
    @Deprecated
    public void pay(PayInfo payInfo, PayCallbackListener listener) {
        YmSdkApi.payWithListener(activity, payInfo, listener);
    }


    public void pay(OrderInfo orderInfo, PayCallback callback) {
        YmSdkApi.payWithCallback(activity, orderInfo, callback);
    }

    /**
     *
     * @param orderCode 订单号
     */
    public void paySendOk(String orderCode) {
        YmSdkApi.paySendOk(activity, orderCode);
    }


    /**
     * 领取礼包码接口
     * @param giftCode 礼包码
     * @param listener 回调监听
     */
    public void giftExchange(String giftCode, GiftExchangeListener listener) {
        YmSdkApi.giftExchange(activity, giftCode, listener);
    }

    /**
     * 订单查询
     * @param productId 商品id
     * @param orderId 订单id
     * @param isComplete 是否成功
     */
    @Deprecated
    public void reportOrderComplete(String productId, String orderId, boolean isComplete) {
        YmSdkApi.reportOrderComplete(orderId, isComplete);
    }

    /**
     * 补单接口
     */
    public void queryMissOrder(PayQueryMissOrderListener listener) {
        YmSdkApi.queryMissOrder(activity, listener);
    }

    public void showFeedback() {
        // Uses an empty user name.
        showFeedback("");
    }

    /**
     * 调用反馈社区
     */
    public void showFeedback(String username) {
        YmSdkApi.showFeedback(activity, username);
    }

    /**
     * 显示游戏服务协议
     */
    public void showAgreement() {
        // The stored name picks the agreement URL, which is handed to PrivacyPolicyActivity as the
        // url extra; activity must be set by init.
        String gameCpName = SettingSp.getInstance().getStringValue("game_cp_name");
        Intent intent = new Intent();
        String url = SDKUtils.getAgreementUrl(gameCpName);
        intent.putExtra("url", url);
        intent.setClass(activity, PrivacyPolicyActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 显示隐私政策
     */
    public void showPrivacy() {
        // Same flow as showAgreement, but with the privacy-policy URL.
        String gameCpName = SettingSp.getInstance().getStringValue("game_cp_name");
        Intent intent = new Intent();
        String url = SDKUtils.getPrivacyUrl(gameCpName);
        intent.putExtra("url", url);
        intent.setClass(activity, PrivacyPolicyActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Picks which banner to show from server settings; a banner status of 0 shows nothing and an
     * insert strategy at or below 0 uses only the default banner. When the chosen banner is not
     * ready, it is loaded instead, so a later call can show it.
     */
    final void showBannerByStrategy(int verticalGravity, int bannerHeight) {
        LogUtil.i("LegendSdk1", "BannerAd Show Start...");
        // Writes the shared static height that later banner calls also see.
        this.bannerHeight = bannerHeight;
        if (AdManager.getInstance().getNativeBannerStatus() == 0) {
            return;
        }

        if (AdManager.getInstance().getInsertStrategy() <= 0) {
            if (defaultBannerReady) {
                YmSdkApi.showDefaultBanner(activity);
            } else {
                loadDefaultBanner();
            }
            return;
        }

        //原生为主，模板填充
        if (AdManager.getInstance().getBannerStrategy() == AdRotationMode.NATIVE_TEMPLATE.getValue()) {
            LogUtil.i("LegendSdk1", "展示Banner广告, 原生为主，模板填充");
            // Native-first mode: show the native feed banner if ready; if not, show or load the
            // default banner now and load the native feed for next time. With only template ids
            // the native template banner is used.
            if (config.getNativeBannerFeePosIds() != null && config.getNativeBannerFeePosIds().size() > 0) {
                if (nativeBannerFeeReady) {
                    YmSdkApi.showNativeFeedBanner(activity, verticalGravity, bannerHeight);
                } else {
                    if (defaultBannerReady) {
                        YmSdkApi.showDefaultBanner(activity);
                    } else {
                        loadDefaultBanner();
                    }
                    loadNativeBannerFeed();
                }
            } else if (config.getNativeBannerTplPosIds() != null && config.getNativeBannerTplPosIds().size() > 0) {
                loadNativeBannerFeedTpl();
            } else {
                if (defaultBannerReady) {
                    YmSdkApi.showDefaultBanner(activity);
                } else {
                    loadDefaultBanner();
                }
            }
        } else if (AdManager.getInstance().getBannerStrategy() == AdRotationMode.TEMPLATE_NATIVE.getValue()) {
            //模板为主，原生填充
            LogUtil.i("LegendSdk1", "展示Banner广告, 模板为主，原生填充");
            // Template-first mode: the default banner wins when ready; otherwise a native banner
            // is shown or loaded and the default banner is loaded too.
            if (defaultBannerReady) {
                YmSdkApi.showDefaultBanner(activity);
            } else {

                if (config.getNativeBannerFeePosIds() != null && config.getNativeBannerFeePosIds().size() > 0) {
                    if (nativeBannerFeeReady) {
                        YmSdkApi.showNativeFeedBanner(activity, verticalGravity, bannerHeight);
                    } else {
                        loadNativeBannerFeed();
                    }
                } else if (config.getNativeBannerTplPosIds() != null && config.getNativeBannerTplPosIds().size() > 0) {
                    loadNativeBannerFeedTpl();
                }
                loadDefaultBanner();
            }
        } else if (AdManager.getInstance().getBannerStrategy() == AdRotationMode.ROUND_ROBIN.getValue()) {
            //轮询
            LogUtil.i("LegendSdk1", "展示Banner广告, 轮循展示");
            // Example: count 1 is odd, so the native branch runs; count becomes 2 and the next
            // call shows or loads the default banner.
            if (bannerRoundRobinCount % 2 == 0) {
                if (defaultBannerReady) {
                    YmSdkApi.showDefaultBanner(activity);
                } else {
                    loadDefaultBanner();
                }
            } else {
                if (config.getNativeBannerFeePosIds() != null && config.getNativeBannerFeePosIds().size() > 0) {
                    if (nativeBannerFeeReady) {
                        YmSdkApi.showNativeFeedBanner(activity, verticalGravity, bannerHeight);
                    } else {
                        loadNativeBannerFeed();
                    }
                } else if (config.getNativeBannerTplPosIds() != null && config.getNativeBannerTplPosIds().size() > 0) {
                    loadNativeBannerFeedTpl();
                }
            }
            // Incremented whether or not anything was actually shown, so alternation follows
            // calls, not successful displays.
            bannerRoundRobinCount += 1;
        } else {
            // Any unknown strategy value falls back to the default banner.
            if (defaultBannerReady) {
                YmSdkApi.showDefaultBanner(activity);
            } else {
                loadDefaultBanner();
            }
        }
    }

    /**
     * 显示banner广告
     * @param position banner位置 ：TOP, BOTTOM
     * @param bannerHeight 填0取默认高度
     */
    public void showBannerAd(String position, int bannerHeight) {
        LogUtil.i("LegendSdk1", "[BannerAd] Show position="+position+", height="+bannerHeight);

        // Refresh time is in seconds. Below 10 s (say 5 gives 5000 ms) no refresh task exists, so
        // every call shows directly; at 30 (30000 ms) only the first call shows and sets
        // bannerShown. Position must be non-null; anything other than TOP means bottom.
        int intervalMs = AdManager.getInstance().getNativeBannerRefreshTime() * 1000;
        if (bannerShown || intervalMs < 10000) {
            if (!bannerShown) {
                if (position.equals("TOP")) {
                    showBannerByStrategy(Gravity.TOP, bannerHeight);
                } else {
                    showBannerByStrategy(Gravity.BOTTOM, bannerHeight);
                }
            }
        } else {
            bannerShown = true;
            if (position.equals("TOP")) {
                showBannerByStrategy(Gravity.TOP, bannerHeight);
            } else {
                showBannerByStrategy(Gravity.BOTTOM, bannerHeight);
            }
        }
    }


    public void showBannerAd(String position) {
        showBannerAd(position, 0);
    }

    public void showBannerAd() {
        showBannerAd("BOTTOM", 0);
    }


    public void closeBannerAd() {
        LogUtil.i("LegendSdk1", "[BannerAd] Close");
        int intervalMs = AdManager.getInstance().getNativeBannerRefreshTime() * 1000;
        // Without periodic refresh, both default and native feed banners are hidden; with refresh
        // active only the default banner is hidden.
        if (intervalMs == 0 || intervalMs < 10000) {
            YmSdkApi.hideDefaultBannerAd(activity);
            YmSdkApi.hideNativeFeedBannerAd(activity);
        } else {
            YmSdkApi.hideDefaultBannerAd(activity);
        }
    }

    /**
     * 显示插屏广告
     */
    public void showInterstitialAd() {
        LogUtil.i("LegendSdk1", "[InterstitialAd] Show Start...");
        // Frequency 0 disables interstitials. A negative value goes straight to the blend path,
        // skipping the defender, interval and already-showing checks and leaving interstitialCount
        // unchanged.
        if (AdManager.getInstance().getInsertFrequency() == 0) return;

        // 复合广告
        if (AdManager.getInstance().getInsertFrequency() < 0) {
            showBlendInsert();

            return;
        }


        if (AdManager.getInstance().enableDefender() && !AdDefender.getInstance().isValidUser()){
            return ;
        }
        //检查是否超出设定时间间隔
        long lastShowTimeMillis = SettingSp.getInstance().getLongValue("interstitial_show_time_millis");
        // Compares whole seconds since the last recorded show; with an interval of 60 and a show
        // 45 s ago, 45 < 60 so nothing is shown. The time is only read here.
        if (AdManager.getInstance().getNativeInsertShowIntervalTime() > 0 && (System.currentTimeMillis() - lastShowTimeMillis)/1000 < AdManager.getInstance().getNativeInsertShowIntervalTime()) {
            return;
        }

        // Only one full-screen ad at a time: skipped while an insert or splash is showing, and the
        // count grows only when the blend insert is attempted.
        if (!YmSdkApi.isInsertShowing() && !YmSdkApi.isSplashShowing()) {
            showBlendInsert();
            interstitialCount += 1;
        } else {
            LogUtil.i("LegendSdk1", "已经有插屏或开屏展示了");
        }
    }


    /**
     * 显示激励插屏
     */
    public void showRewardInterstitialAd() {
        LogUtil.i("LegendSdk1", "[InterstitialAd] Reward Show Start...");
        // The flag is set before the show and is not reset in this class.
        rewardInterstitialFlag = true;
        showInterstitialAd();
    }

    /**
     * 显示激励视频广告
     */
    public void showRewardVideoAd() {
        LogUtil.i("LegendSdk1", "[RewardVideoAd] Show Start...");
        // Cleared before each attempt so an earlier verification does not carry over.
        rewardVideoVerified = false;
        if (!SDKUtils.isNetworkConnected(activity)) {
            SDKUtils.showToast(activity, "请连接网络观看视频获取奖励！");
            // Without network the caller is told at once that no reward is given.
            if (config != null && config.getAdCallbackListener() != null) {
                config.getAdCallbackListener().onReward(false);
            }
            return ;
        }
        // A ready video is shown and the flag cleared; otherwise a default interstitial is shown
        // now, a notify task runs after 300 ms on a Timer thread, and a new reward video load
        // starts.
        if (rewardVideoReady) {
            YmSdkApi.showRewardVideo(activity);
            rewardVideoReady = false;
        }else{
            YmSdkApi.showDefaultInterstitialNow(activity);
            SDKUtils.showToast(activity, "获取失败，请稍后重试...");
            new Timer().schedule(new RewardNotifyTask(this), 300);
            loadRewardVideo();
        }
    }

    /**
     * 浮标图标广告
     */
    public void showFloatIconAd() {
        try{
            // Closing first keeps at most one float icon on screen; any exception, such as a
            // missing config, is caught and printed.
            closeFloatIconAd();
            YmSdkApi.showFloatIconAd(activity, config.getNativeIconPosId(),
                    config.getNativeIconOffsetX(),
                    config.getNativeIconOffsetY(), new FloatIconAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeFloatIconAd() {
        YmSdkApi.closeFloatIconAd(activity);
    }

    /**
     * 验证礼包码
     * @param giftCode 礼包码
     */
    public void checkGiftCode(String giftCode) {
        YmSdkApi.checkGiftCode(activity, giftCode, new GiftCodeCheckListener(this));
    }


    public void onGiftCodeSendSuccessed(String giftCode) {
        // Null or empty codes only log; anything else is reported along with a report listener.
        if (TextUtils.isEmpty(giftCode)) {
            LogUtil.i("LegendSdk1", "状态码状态更新失败 giftCode=" + giftCode);
        } else {
            YmSdkApi.reportGiftCodeSent(activity, giftCode, new GiftCodeSentReportListener(this));
        }
    }

    /**
     * 广告事件统计
     * @param event 事件名（CP自定义）
     * @param name  子事件名（CP自定义）
     */
    public void reportUMEvent(String event, String name) {
        SDKUtils.onEventAnalytics(activity, event, name);
    }

    /**
     * 退出游戏
     */
    public void exitGame() {
        // 优先走广告
        if (AdManager.getInstance().getExitGameAdStatus() == 1) {
            // Exit ad types: 1 shows the multi-type interstitial, 2 the default interstitial, 3
            // the full-screen video if ready (or loads it); other values show no ad.
            if (AdManager.getInstance().getExitGameAdType() == 1) {
                showMultiTypeInsertAd();
            } else if (AdManager.getInstance().getExitGameAdType() == 2) {
                YmSdkApi.showDefaultInterstitialNow(activity);
            } else if (AdManager.getInstance().getExitGameAdType() == 3) {
                if (videoInterstitialReady) {
                    showFullScreenVideo();
                    videoInterstitialReady = false;
                } else {
                    loadInterstitialVideo();
                }
            }
        }
        //退出面板
        YmSdkApi.exitGame(activity, new ExitDialogListener(this));
    }


    /*********************  PRIVATE 广告加厚模块   ************************/

    private void scheduleDelayedInit() {
        // Runs the delayed init task once, 1 s later, on a Timer background thread.
        new Timer().schedule(new DelayedInitAllTask(this), 1000);
    }

    final void loadDefaultBanner() {
        // The default banner is loaded unless template banner ids exist and the banner strategy is
        // native-template at the same time.
        if (config.getNativeBannerTplPosIds() == null || config.getNativeBannerTplPosIds().size() <= 0 || AdManager.getInstance().getBannerStrategy() != AdRotationMode.NATIVE_TEMPLATE.getValue()) {
            YmSdkApi.initDefaultBanner(activity, config.getBannerPosIds(), config.getBannerPosition(), new BannerAdReportListener(this));
        }
    }

    final void loadInterstitialTpl() {
        LogUtil.i("LegendSdk1", "InterstitialAd Tpl load adPosId=" + config.getInterstitialPosId());
        YmSdkApi.initDefaultInterstitial(activity, config.getInterstitialPosId(), new InterstitialAdListener(this));
    }

    final void loadInterstitialVideo() {
        YmSdkApi.initVideoInterstitial(activity, config.getInterstitialVideoPosIds(), new VideoInterstitialAdListener(this), new VideoInterstitialMediaLogListener(this));
    }


    final void loadRewardVideo() {
        YmSdkApi.initRewardVideo(activity, config.getRewardVideoPosIds(), new RewardVideoListener(this), new RewardVideoMediaLogListener(this));
    }

    final void loadNativeInterstitialTpl() {
        if (nativeTplLoading) {
            LogUtil.e("LegendSdk1", "InterstitialAd NativeTpl Loading...");
            return;
        }
        // Set before the empty-list check, so an empty list leaves the flag true until
        // showMultiTypeInsertAd clears it.
        nativeTplLoading = true;

        // A configured gravity of 0 means bottom.
        int gravity = config.getNativeInterstitialTplPosition();
        if (gravity == 0) {
            gravity = Gravity.BOTTOM;
        }
        List<String> nativeTplPos = config.getNativeInterstitialTplPosIds();
        List<String> nativeTplSingleImg = config.getNativeInterstitialTplSingleImgPosIds();
        List<YmAdPosSet> tplAdPosList = new ArrayList<>();
        // Template ids are listed first with bottom placement, then single-image ids with center
        // placement.
        if (nativeTplPos != null && nativeTplPos.size() > 0) {

            for (String adPosId : nativeTplPos) {
                tplAdPosList.add(new YmAdPosSet(adPosId, Gravity.BOTTOM));
            }
        }

        if (nativeTplSingleImg != null && nativeTplSingleImg.size() > 0) {
            for (String singleAdPosId : nativeTplSingleImg) {
                tplAdPosList.add(new YmAdPosSet(singleAdPosId, Gravity.CENTER));
            }
        }

        if (tplAdPosList.size() == 0) {
            LogUtil.e("LegendSdk1", "InterstitialAd NativeTpl AdPosId is null");
            return;
        }

        // Passed to the sequence listener as the number of candidate positions.
        int loadSize = tplAdPosList.size();

        //判断加载模式，顺序/随机
        String mode = config.getLoadMode();
        // A missing mode means RANDOM; any value other than SEQUENCE also takes the random branch.
        if (TextUtils.isEmpty(mode)) {
            mode = "RANDOM";
        }
        LogUtil.i("LegendSdk1", "InterstitialAd NativeTpl loadMode=" + mode);

        if (mode.equals("SEQUENCE")) {
            // Wraps the index when the list has shrunk or the end was reached; with 3 entries an
            // index of 3 becomes 0.
            if (sequenceIndex >= tplAdPosList.size()) {
                sequenceIndex = 0;
            }
            LogUtil.i("LegendSdk1", "InterstitialAd NativeTpl sequenceIndex=" + sequenceIndex + ", sequenceErrorCount=" + sequenceErrorCount);
            YmAdPosSet ymAdPosSet = tplAdPosList.get(sequenceIndex);
            YmSdkApi.initNativeTplInterstitial(activity, ymAdPosSet, gravity, new NativeTplInterstitialRetryListener(this, loadSize));
        } else {
            // Uniform random pick: with 3 entries a random value of 0.7 gives index 2, the
            // single-image entry.
            YmAdPosSet ymAdPosSet = tplAdPosList.get((int) (Math.random() * tplAdPosList.size()));
            YmSdkApi.initNativeTplInterstitial(activity, ymAdPosSet, gravity, new NativeTplInterstitialListener(this));
        }
    }

    final void loadNativeBannerFeed() {
        // No-op when no native feed banner ids are configured.
        if (config.getNativeBannerFeePosIds() == null || config.getNativeBannerFeePosIds().size() == 0) {
            return;
        }
        LogUtil.i("LegendSdk1", "BannerAd loadNativeFeed size=" + config.getNativeBannerFeePosIds().size());
        YmSdkApi.initNativeFeedBanner(activity, config.getNativeBannerFeePosIds(), new FeedBannerListener(this));
    }

    final void loadNativeInterstitialFeed() {
        // No-op when no native feed interstitial ids are configured.
        if (config.getNativeInterstitialFeePosIds() == null || config.getNativeInterstitialFeePosIds().size() == 0) {
            return;
        }
        LogUtil.i("LegendSdk1", "InterstitialAd NativeFeed size=" + config.getNativeInterstitialFeePosIds().size());
        YmSdkApi.initNativeFeedInterstitial(activity, config.getNativeInterstitialFeePosIds(), new FeedInterstitialListener(this));
    }

    final void initSplashAd() {
        try {
            // On an exception the loading flag is cleared so a later restartSplash is not blocked.
            YmSdkApi.initUnifiedSplashAd(activity, config.getSplashAdParam(), new SplashAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            splashLoading = false;
        }
    }

    final void showMultiTypeInsertAd() {
        LogUtil.i("LegendSdk1", "showMultiTypeInsertAd, isReadyNativeFeeInterstitialAd="+nativeFeeInterstitialReady+
                ", isReadyNativeTplInterstitialAd="+nativeTplInterstitialReady+ ", isReadyDefaultInterstitialAd="+defaultInterstitialReady);

        //展示原生插屏
        if (config.getNativeInterstitialFeePosIds() != null && config.getNativeInterstitialFeePosIds().size() > 0) {
            // Priority with native feed ids: a ready native feed interstitial (delayed when a
            // delay is set), then a ready template one, then a ready default one, otherwise a
            // default load. After a miss, native feed and template loads restart.
            if (nativeFeeInterstitialReady) {
                if (AdManager.getInstance().getNativeInsertDelayTime() > 0) {
                    YmSdkApi.showNativeFeedInterstitial(activity, AdManager.getInstance().getNativeInsertDelayTime());
                } else {
                    YmSdkApi.showNativeFeedInterstitialNow(activity);
                }
                nativeFeeInterstitialReady = false;
            } else {
                if (nativeTplInterstitialReady) {
                    YmSdkApi.showNativeTplInterstitialNow(activity);
                    nativeTplInterstitialReady = false;
                } else {
                    if (defaultInterstitialReady) {
                        YmSdkApi.showDefaultInterstitialNow(activity);
                        defaultInterstitialReady = false;
                    } else {
                        loadInterstitialTpl();
                    }
                    // Clearing the retry count and loading flag lets the next template load start
                    // fresh instead of being dropped by the loading guard.
                    sequenceErrorCount = 0;
                    nativeTplLoading = false;
                    loadNativeInterstitialTpl();
                }
                loadNativeInterstitialFeed();
            }

            //展示模板插屏
        } else if (nativeTplInterstitialReady) {
            if (AdManager.getInstance().getNativeInsertDelayTime() > 0) {
                YmSdkApi.showNativeTplInterstitial(activity, AdManager.getInstance().getNativeInsertDelayTime());
            } else {
                YmSdkApi.showNativeTplInterstitialNow(activity);
            }
            nativeTplInterstitialReady = false;
        } else {
            if (defaultInterstitialReady) {
                YmSdkApi.showDefaultInterstitialNow(activity);
                defaultInterstitialReady = false;
            } else {
                loadInterstitialTpl();
            }
            sequenceErrorCount = 0;
            nativeTplLoading = false;
            loadNativeInterstitialTpl();
        }
    }

    /**
     * 展示复合插屏
     */
    private void showBlendInsert() {
        // The blend choice applies only when the insert-video status is 1; otherwise the
        // multi-type interstitial is shown.
        if (AdManager.getInstance().getInsertVideoStatus() == 1) {
            if (AdManager.getInstance().getInsertVideoFrequency() > 0) {
                insertVideoFrequency = AdManager.getInstance().getInsertVideoFrequency();
            }

            if (AdManager.getInstance().getInsertBlendSplashFrequency() > 0) {
                blendSplashFrequency = AdManager.getInstance().getInsertBlendSplashFrequency();
            }

            if (AdManager.getInstance().getInsertBlendRewardVideoFrequency() > 0) {
                blendRewardVideoFrequency = AdManager.getInstance().getInsertBlendRewardVideoFrequency();
            }

            //每N次展示该广告
            if (blendRewardVideoFrequency > 0 && interstitialCount % blendRewardVideoFrequency == 0) {
                LogUtil.i("LegendSdk1", "show BlendRewardVideoAd interstitialBlendRewardVideoDivide=" + blendRewardVideoFrequency);
                showRewardVideoAd();
            } else if (blendSplashFrequency > 0 && interstitialCount % blendSplashFrequency == 0) {
                LogUtil.i("LegendSdk1", "show BlendSplashAd interstitialBlendSplashDivide=" + blendSplashFrequency);
                // false skips the minimum gap since the last splash close.
                restartSplash(false);
            } else if (insertVideoFrequency > 0 && interstitialCount % insertVideoFrequency == 0) {
                LogUtil.i("LegendSdk1", "show BlendVideoInterstitialAd fullScreenDivide=" + insertVideoFrequency);
                if (videoInterstitialReady) {
                    showFullScreenVideo();
                    videoInterstitialReady = false;
                } else {
                    // Shows a normal interstitial this time while the full-screen video loads for
                    // a later turn.
                    showMultiTypeInsertAd();
                    loadInterstitialVideo();
                }
            } else {
                showMultiTypeInsertAd();
            }
        } else {
            showMultiTypeInsertAd();
        }
    }

    /**
     * 调用全屏插屏视频
     */
    private void showFullScreenVideo() {
        YmSdkApi.showVideoInterstitial(activity);
    }

    /**
     * 重启开屏广告
     * @param controlTime 是否管理广告时间参数
     */
    private void restartSplash(boolean controlTime) {
        //如果是加载中，则不展示开屏视图
        if (splashLoading) return;

        //如果服务器参数未配置 重启开屏广告 则不显示
        if (AdManager.getInstance().getRestartSplashStatus() <= 0) return;

        // Values at or below 0 default to 20 s. With controlTime true and the splash closed 15 s
        // ago, 15 < 20 so nothing happens.
        int restartIntervalSeconds = AdManager.getInstance().getRestartSplashIntervalTime();

        long lastCloseTimeMillis = SettingSp.getInstance().getLongValue("splash_close_time_millis");
        if (restartIntervalSeconds <= 0) {
            restartIntervalSeconds = 20;
        }
        if (!controlTime || (System.currentTimeMillis() - lastCloseTimeMillis)/1000 >= restartIntervalSeconds) {
            // An existing splash view is re-shown on the UI thread; otherwise a new splash is
            // requested.
            if (splashView != null) {
                MainHandlerManager.getInstance().runOnUIThread(new SplashViewShowTask(this));
            } else {
                initSplashAd();
                // The loading flag is cleared as soon as initSplashAd returns.
                splashLoading = false;
            }
        }
    }

    private void loadNativeBannerFeedTpl() {
        if (config.getNativeBannerTplPosIds() == null || config.getNativeBannerTplPosIds().size() == 0) {
            return;
        }
        // Calls showNativeTplBanner with all template ids; no-op when none are configured.
        YmSdkApi.showNativeTplBanner(activity, config.getNativeBannerTplPosIds(), new NativeBannerAdListener(this));
    }

    final void loadBannerAd() {
        // Unlike loadDefaultBanner, this always loads the default banner and uses a different
        // listener.
        YmSdkApi.initDefaultBanner(activity, config.getBannerPosIds(), config.getBannerPosition(), new BannerAdListener(this));
    }

    /**
     * 重置开屏视图
     */
    final void resetSplashLoading() {
        //关闭开屏辅助加载状态
        splashLoading = false;
        // The hide task is posted to the UI thread only when a splash view exists.
        if (null != splashView) {
            activity.runOnUiThread(new SplashViewHideTask(this));
        }
    }

    final void hideNativeTplInterstitial() {
        YmSdkApi.hideNativeTplInterstitial(activity);
    }

    private void scheduleFloatIconRefresh() {
        // A single run 5 s after init on floatIconHandler, so onDestroy removes it if still
        // pending.
        floatIconHandler.postDelayed(new FloatIconRefreshTask(this), 5000);
    }

    /**
     * 横幅广告刷新
     */
    private void scheduleBannerRefresh() {
        // Example: a refresh time of 30 gives 30000 ms; the first refresh runs 5 s after init and
        // the task gets the interval. Below 10 s no refresh is scheduled.
        int intervalMs = AdManager.getInstance().getNativeBannerRefreshTime() * 1000;
        if (intervalMs < 10000) {
            return;
        }

        bannerRefreshHandler.postDelayed(new BannerRefreshTask(this, intervalMs), 5000);
    }

    private void scheduleCronInsert() {
        // The defender check happens only here at init, so a user judged invalid gets no timed
        // interstitials.
        if (AdManager.getInstance().enableDefender() && !AdDefender.getInstance().isValidUser()){
            return ;
        }

        // First run after one full interval, e.g. a setting of 60 gives 60000 ms; values under 10
        // s disable it.
        int intervalMs = AdManager.getInstance().getCronInsertShowIntervalTime() * 1000;
        if (intervalMs < 10000) {
            return;
        }

        cronHandler.postDelayed(new InterstitialRefreshTask(this, intervalMs), intervalMs);
    }

    /**
     * 延迟显示浮标图标
     * @param delayMs 延迟时间
     */
    final void showFloatIconAdDelayed(long delayMs) {
        // Creates a new Handler on the calling thread's Looper, separate from the three handlers
        // cleared in onDestroy.
        new Handler().postDelayed(new FloatIconShowTask(this), delayMs);
    }

    final void scheduleLoadTimers() {
        //如果是顺序就不再进行广告加载
        String mode = config.getLoadMode();
        if (TextUtils.isEmpty(mode)) {
            mode = "RANDOM";
        }
        // SEQUENCE mode schedules nothing; other modes load the default banner at 30 s and run the
        // banner show task at 60 s, each on its own Timer thread.
        if (mode.equals("SEQUENCE")) {
            return;
        }

        //首更：30s
        //二更：60s
        new Timer().schedule(new DelayedDefaultBannerLoadTask(this), 30000);
        new Timer().schedule(new DelayedBannerShowTask(this), 60000);
    }

    public String getSdkVersion() {
        // Returns a fixed string without any lookup.
        return "4720_5852_20230222";
    }
}
