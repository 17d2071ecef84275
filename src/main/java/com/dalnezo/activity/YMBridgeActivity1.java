/*
 * An Activity whose public methods are the Java entry points for the Unity game. onCreate stores
 * the instance in a static field and starts YmBridgeApi with a config built from Config. The
 * lifecycle callbacks are forwarded to the same API. The ad methods log and then delegate to it,
 * and a finished reward video is reported back to Unity through UnitySendMessage. The
 * feature-query methods return fixed answers, apart from IsOpenHeji, which asks AdManager.
 */
package com.dalnezo.activity;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;
import com.dalnezo.Config;
import com.dalnezo.Config.AdsParam;
import com.dalnezo.ad.AdManager;
import com.dalnezo.ad.IAdListener;
import com.dalnezo.ad.YmSplashAdParam;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.sdk.api.YmBridgeApi;
import com.dalnezo.sdk.api.YmBridgeConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Unity调用类
 */
public class YMBridgeActivity1 extends Activity implements IAdListener {

    private static final String TAG = YMBridgeActivity1.class.getSimpleName();

    /**
     * Static handle to the most recently created instance; buildBridgeConfig reads the display
     * through it. onDestroy does not reset it.
     */
    public static YMBridgeActivity1 mActivity = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before init is called, because buildBridgeConfig dereferences mActivity to
        // get the display size; with the assignment moved after init, the first creation would
        // throw a NullPointerException.
        mActivity = this;

        // 调用SDK初始化函数
        YmBridgeApi.getInstance().init(this, this.buildBridgeConfig());

    }

    @Override
    protected void onResume() {
        super.onResume();
        YmBridgeApi.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        YmBridgeApi.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YmBridgeApi.getInstance().onDestroy();
    }

    @Override
    protected void onRestart() {
        // Unlike the other forwarded callbacks, this one notifies the SDK before calling super.
        YmBridgeApi.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of back triggers quit, so holding the key does not call
        // exitGame repeatedly. Back events stop here, so the default handler does not finish the
        // activity behind the exit confirmation.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                quit();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    //游戏通知激励视频播放完成回调
    @Override
    public void onReward(boolean isFinish){
        // Only a completed view notifies Unity: it calls RewardVideoCallback on the Unity object
        // YCoolSDKManager with an empty string. An unfinished view sends nothing, so the game
        // grants no reward.
        if(isFinish){
            javaCallUnity("YCoolSDKManager", "RewardVideoCallback", "");
        }
    }

    ////////////////////SDK实体配置类仅用于SDK辅助游戏实现所需功能 Start////////////////////////////////////////////////////////////////
    //游戏合集开关
    public boolean IsOpenHeji(){
        // True only when the status is exactly 1; any other value gives false.
        return AdManager.getInstance().getGameMixStatus() == 1;
    }
    /**
     * This and the following query methods return constants and read no configuration, so changing
     * their answers means editing these bodies.
     */
    public boolean IsVivo(){
        return true;
    }

    public boolean isShowISBN() {
        return false;
    }

    public boolean isShowPrivacyPolicy() {
        return false;
    }
    public boolean isOPPO() {
        return false;
    }
    public boolean isShowAdButton() {
        return true;
    }
    public boolean isShowMoreGame() {
        return false;
    }

    public boolean isShowFeedback() {
        return false;
    }
    public boolean isShowShopButton() {
        return false;
    }
    public boolean isOpenShare() {
        return false;
    }
    public boolean isOpenCollection() {
        return false;
    }

    public boolean isOpenGiftCode() {
        return false;
    }
    /**
     * Returns the constant string "default", not a boolean.
     */
    public String isChangeSplashTexture() {
        return "default";
    }
    //////////////////////////////END 实体配置类仅用于SDK辅助游戏实现所需功能//////////////////////////////////////////


    //////////////////////////////支付补单//////////////////////////////////////////
    public void payOrderAttachStart(){
    }
    //////////////////////////////END 支付补单//////////////////////////////////////////


    //////////////////////////////横屏 竖屏隐私政策弹窗//////////////////////////////////////////
    public void showPrivacyPolicy() {
    }
    //////////////////////////////横屏竖屏 隐私政策弹窗End//////////////////////////////////////////


    //////////////////////////////游戏暂停弹窗 start//////////////////////////////////////////
    public void showPauseDialog() {
    }
    public  void closePauseDialog(){
    }
    //////////////////////////////游戏暂停弹窗 End//////////////////////////////////////////


    //////////////////////////////向Unity发送消息 start//////////////////////////////////////////
    private void javaCallUnity(String target, String targetFunc, String value) {
        // UnitySendMessage takes a GameObject name, a method name on that object and a single
        // string argument.
        UnityPlayer.UnitySendMessage(target, targetFunc, value);
    }
    //////////////////////////////向Unity发送消息 End//////////////////////////////////////////

    /////////////////////广告配置类仅用于SDK辅助游戏实现所需功能 Start////////////////////////////////////////////////////////////////
    private YmBridgeConfig buildBridgeConfig() {
        // One list per ad kind, each passed to the matching builder setter.
        // nativeInterstitialFeePosIds never receives an entry, so it reaches the builder empty.
        final List<String> bannerPosIds = new ArrayList<>();
        final List<String> interstitialVideoPosIds = new ArrayList<>();
        final List<String> nativeBannerFeePosIds = new ArrayList<>();
        final List<String> nativeInterstitialTplPosIds = new ArrayList<>();
        final ArrayList<String> nativeInterstitialFeePosIds = new ArrayList<>();
        final List<String> rewardVideoPosIds = new ArrayList<>();
        YmSplashAdParam splashAdParam = null;
        bannerPosIds.add(AdsParam.BANNER_POS_ID_1);
        rewardVideoPosIds.add(AdsParam.VIDEO_POS_ID_1);
        interstitialVideoPosIds.add(AdsParam.VIDEO_INTERSTITIAL_POS_ID_1);

        nativeInterstitialTplPosIds.add(AdsParam.NATIVE_TPL_INTERSTITIAL_POS_ID_1);
        // Both template interstitial IDs are added, in order 1 then 2.
        nativeInterstitialTplPosIds.add(AdsParam.NATIVE_TPL_INTERSTITIAL_POS_ID_2);
        nativeBannerFeePosIds.add(AdsParam.NATIVE_FEED_BANNER_POS_ID_1);
        // Built with the same timeout, title, description and position as the splash request in
        // SplashActivity.
        splashAdParam = new YmSplashAdParam.Builder().setFetchTimeout(Config.DefaultConfigValue.SPLASH_AD_TIME).setTitle(Config.DefaultConfigValue.APP_TITLE).setDesc(Config.DefaultConfigValue.APP_DESC).setAdPosId(Config.AdsParam.SPLASH_POS_ID).build();

        //悬浮广告位置
        Point point = new Point();
        // getSize fills point with the display width and height in pixels.
        mActivity.getWindowManager().getDefaultDisplay().getSize(point);
        // point.x / 2 is already integer division, so Math.round changes nothing. For a 1920x1080
        // display, halfWidth=960 and iconX=960+480+180=1620, while halfHeight=540 and
        // iconY=540+270-220=590.
        int halfWidth = Math.round(point.x / 2);
        int halfHeight = Math.round(point.y / 2);
        // The icon sits at three quarters of the width plus 180 and three quarters of the height
        // minus 220. The offsets are computed once, in onCreate, so a later change of display size
        // or rotation does not move the icon.
        int iconX = halfWidth + (Math.round(halfWidth / 2)) +180;
        int iconY = halfHeight + (Math.round(halfHeight / 2)) -220;

        // Banners go to Gravity.BOTTOM. Passing this as the callback listener is what routes
        // reward results to onReward.
        final YmBridgeConfig.Builder configBuilder = new YmBridgeConfig.Builder()
                .setSplashAdParam(splashAdParam)
                .setBannerPosIds(bannerPosIds)//Banner可设置多个
                .setBannerPosition(Gravity.BOTTOM)//底部
                .setInterstitialPosId(AdsParam.INTERSTITIAL_POS_ID) //普通插屏
                .setInterstitialVideoPosIds(interstitialVideoPosIds) //视频插屏
                .setRewardVideoPosIds(rewardVideoPosIds) //视频
                .setNativeIconPosId(AdsParam.NATIVE_FLOATICON_POS_ID) //浮标广告
                .setNativeIconOffsetX(iconX) //将角标设置到界面的哪个宽位置
                .setNativeIconOffsetY(iconY) //将角标在界面的哪个高度位置
                .setNativeBannerFeePosIds(nativeBannerFeePosIds) // Feed Banner
                .setNativeInterstitialTplPosIds(nativeInterstitialTplPosIds) // 模板插屏
                .setNativeInterstitialFeePosIds(nativeInterstitialFeePosIds) // 信息流插屏
                .setAdCallbackListener(this); //广告回调
        return configBuilder.build();
    }
    /////////////////////广告配置类仅用于SDK辅助游戏实现所需功能 End////////////////////////////////////////////////////////////////


    /////////////////////UM上报仅用于SDK辅助游戏实现所需功能 Start////////////////////////////////////////////////////////////////
    public void reportUMEvent(String eventID, String key){
        YmBridgeApi.getInstance().reportUMEvent(eventID, key);
    }
    /////////////////////UM上报仅用于SDK辅助游戏实现所需功能 End////////////////////////////////////////////////////////////////

    ///////////////////////////////BannerOrBoxAd///////////////////////////////////////////////////////////////
    public void showBannerAd(String position) {
        LogUtil.i(TAG, "展示Banner广告：" + position);
        // The position string is forwarded unchanged; the no-argument overload passes "BOTTOM".
        YmBridgeApi.getInstance().showBannerAd(position);
    }
    public void showBannerAd() {
        this.showBannerAd("BOTTOM");
    }
    ///////////////////////////////END BannerOrBoxAd///////////////////////////////////////////////////////////////


    ///////////////////////////////暂无实现的广告////////////////////////////////////////////////////////////////
    public void showFloatIconAd() {

    }
    public void closeFloatIconAd() {

    }
    ///////////////////////////////END 暂无实现的广告////////////////////////////////////////////////////////////////


    ///////////////////////////////Box////////////////////////////////////////////////////////////////
    public void closeBannerAd() {
        LogUtil.i(TAG, "关闭Banner广告");
        YmBridgeApi.getInstance().closeBannerAd();
    }

    public void showNativeBannerAd() {

    }

    public void showInterstitialAd(String adId, String name) {
        LogUtil.i(TAG, "展示插屏广告位：adPosId=" + adId);
        // adId and name are only logged: the SDK call takes no position, so every
        // showInterstitialAd overload shows the same interstitial.
        YmBridgeApi.getInstance().showInterstitialAd();
    }

    public void showInterstitialAd(String adId) {
        showInterstitialAd(adId, "");
    }

    public void showInterstitialAd(int type) {
        showInterstitialAd(String.valueOf(type), "");
    }

    public void showRewardVideoAd(String adPosId, String name) {
        LogUtil.i(TAG, "展示激励视频adPosId=" + adPosId);
        // As with interstitials, adPosId and name only reach the log; every showRewardVideoAd
        // overload ends in this same SDK call.
        YmBridgeApi.getInstance().showRewardVideoAd();
    }

    public void showRewardVideoAd(String adPosId) {
        showRewardVideoAd(adPosId, "");
    }

    public void showRewardVideoAd(int type) {
        showRewardVideoAd(String.valueOf(type), "");
    }
    // Unity调用
    public void ShowInterstitial() {
        // 调用插屏广告功能
        LogUtil.i(TAG, "展示插屏");
        // Goes through the int overload with type 1, so the log shows adPosId=1.
        showInterstitialAd(1);
    }

    public void showInterstitialAd() {
        // 调用插屏广告功能
        LogUtil.i(TAG, "展示插屏");
        showInterstitialAd(1);
    }

    public void showRewardVideoAd() {
        LogUtil.i(TAG, "展示激励视频");
        showRewardVideoAd(1);
    }
    //意见反馈
    public void showFeedback() {
        YmBridgeApi.getInstance().showFeedback();
    }
    public void showRightAgeWarn() {

    }
    public String showRightAgeWarnIndex() {
        // Returns the string "0", not a number.
        return "0";
    }
    ///////////////////////////////END Box////////////////////////////////////////////////////////////////

    public void quit() {
        // Called from dispatchKeyEvent on back; the SDK's exitGame handles the exit.
        YmBridgeApi.getInstance().exitGame();
    }
}
