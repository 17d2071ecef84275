/*
 * Carries one set of ad settings from the game to the SDK. Builder collects placement ID lists,
 * alignment and offset ints, a listener, a float-menu config and a load-mode string through
 * chained setters. build() then passes the builder to the constructor, which copies each value
 * once into the config's private fields. Afterwards the values are read only through getters; the
 * class has no setters. Nothing is checked or defaulted: unset reference fields stay null, unset
 * ints stay 0, and list fields hold the same List objects the caller passed in.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.IAdListener;
import com.dalnezo.ad.YmSplashAdParam;

import java.util.List;

/**
 * 设置项
 */
public class YmBridgeConfig {
    //开屏广告配置
    private YmSplashAdParam splashAdParam;

    //banner广告配置
    private List<String> bannerPosIds;

    //默认banner广告对齐方式
    private int bannerPosition;

    //插屏广告广告配置
    private String interstitialPosId;
    /**
     * Video interstitial placements are a list, unlike the single interstitialPosId above; the
     * getter hands back this same list object.
     */
    private List<String> interstitialVideoPosIds;

    //激励视频广告
    private List<String> rewardVideoPosIds;

    //悬浮按钮广告
    private String nativeIconPosId;
    /**
     * Offsets for the float icon, stored exactly as given with no unit conversion or range check
     * in this class; 0 when never set.
     */
    private int nativeIconOffsetX;
    private int nativeIconOffsetY;

    //插屏模板广告
    private List<String> nativeInterstitialTplPosIds;
    /**
     * A second list for the template interstitial, set separately from
     * nativeInterstitialTplPosIds; the two lists are never merged here.
     */
    private List<String> nativeInterstitialTplSingleImgPosIds;
    /**
     * Position value for the template interstitial; its meaning is left to the code that reads it,
     * and it is 0 if the builder never set it.
     */
    private int nativeInterstitialTplPosition;

    //banner模板广告
    private List<String> nativeBannerTplPosIds;

    //信息流banner广告
    private List<String> nativeBannerFeePosIds;

    //信息流插屏广告
    private List<String> nativeInterstitialFeePosIds;


    /**
     * Listener handed out through getAdCallbackListener; null unless setAdCallbackListener was
     * called before build().
     */
    private IAdListener adCallbackListener;
    private YmFloatMenuConfig floatMenuConfig;

    /**
     * Load mode as a free-form string; no allowed values are checked here.
     */
    private String loadMode;


    /**
     * Public, so a config can also be made from a Builder directly instead of through build().
     * Each field is taken from the builder by plain assignment, so the List fields refer to the
     * same lists the builder holds. A caller that changes such a list after building therefore
     * changes what the getters return. A null builder throws NullPointerException on the first
     * field read.
     */
    public YmBridgeConfig(Builder builder) {
        this.splashAdParam = builder.splashAdParam;
        this.bannerPosIds = builder.bannerPosIds;
        this.bannerPosition = builder.bannerPosition;
        this.interstitialPosId = builder.interstitialPosId;
        this.interstitialVideoPosIds = builder.interstitialVideoPosIds;
        this.rewardVideoPosIds = builder.rewardVideoPosIds;
        this.nativeIconPosId = builder.nativeIconPosId;
        this.nativeIconOffsetX = builder.nativeIconOffsetX;
        this.nativeIconOffsetY = builder.nativeIconOffsetY;
        this.nativeInterstitialTplPosIds = builder.nativeInterstitialTplPosIds;
        this.nativeInterstitialTplSingleImgPosIds = builder.nativeInterstitialTplSingleImgPosIds;
        this.nativeInterstitialTplPosition = builder.nativeInterstitialTplPosition;
        this.nativeBannerTplPosIds = builder.nativeBannerTplPosIds;
        this.nativeBannerFeePosIds = builder.nativeBannerFeePosIds;
        this.nativeInterstitialFeePosIds = builder.nativeInterstitialFeePosIds;
        this.adCallbackListener = builder.adCallbackListener;
        this.floatMenuConfig = builder.floatMenuConfig;
        this.loadMode = builder.loadMode;
    }

    public YmSplashAdParam getSplashAdParam() {
        return splashAdParam;
    }

    /**
     * Returns the stored list itself, which may be null; a caller that modifies it changes what
     * every other reader of this config sees.
     */
    public List<String> getBannerPosIds() {
        return bannerPosIds;
    }

    public int getBannerPosition() {
        return bannerPosition;
    }

    public String getInterstitialPosId() {
        return interstitialPosId;
    }

    public List<String> getInterstitialVideoPosIds() {
        return interstitialVideoPosIds;
    }

    public List<String> getRewardVideoPosIds() {
        return rewardVideoPosIds;
    }

    public String getNativeIconPosId() {
        return nativeIconPosId;
    }

    public int getNativeIconOffsetX() {
        return nativeIconOffsetX;
    }

    public int getNativeIconOffsetY() {
        return nativeIconOffsetY;
    }

    public List<String> getNativeInterstitialTplPosIds() {
        return nativeInterstitialTplPosIds;
    }

    public List<String> getNativeInterstitialTplSingleImgPosIds() {
        return nativeInterstitialTplSingleImgPosIds;
    }

    public int getNativeInterstitialTplPosition() {
        return nativeInterstitialTplPosition;
    }

    public List<String> getNativeBannerTplPosIds() {
        return nativeBannerTplPosIds;
    }

    public List<String> getNativeBannerFeePosIds() {
        return nativeBannerFeePosIds;
    }

    public List<String> getNativeInterstitialFeePosIds() {
        return nativeInterstitialFeePosIds;
    }

    public IAdListener getAdCallbackListener() {
        return adCallbackListener;
    }

    public YmFloatMenuConfig getFloatMenuConfig() {
        return floatMenuConfig;
    }

    public String getLoadMode() {
        return loadMode;
    }

    /**
     * Collects settings through setters that each assign one field and return this builder, so
     * calls can be chained. Calling a setter twice keeps the last value. The builder stays usable
     * after build(), and each build() call makes a new config from whatever the fields hold at
     * that moment. Two configs built from one builder therefore share its List objects.
     */
    public static class Builder {
        private YmSplashAdParam splashAdParam;

        private List<String> bannerPosIds;
        private int bannerPosition;

        private String interstitialPosId;
        private List<String> interstitialVideoPosIds;

        private List<String> rewardVideoPosIds;

        private String nativeIconPosId;
        private int nativeIconOffsetX;
        private int nativeIconOffsetY;

        private List<String> nativeInterstitialTplPosIds;
        private List<String> nativeInterstitialTplSingleImgPosIds;
        private int nativeInterstitialTplPosition;

        private List<String> nativeBannerTplPosIds;

        private List<String> nativeBannerFeePosIds;

        private List<String> nativeInterstitialFeePosIds;


        private IAdListener adCallbackListener;

        private YmFloatMenuConfig floatMenuConfig;

        private String loadMode;

        public Builder setSplashAdParam(YmSplashAdParam splashAdParam) {
            this.splashAdParam = splashAdParam;
            return this;
        }

        /**
         * Stores the reference as given; null is accepted and kept.
         */
        public Builder setBannerPosIds(List<String> bannerPosIds) {
            this.bannerPosIds = bannerPosIds;
            return this;
        }

        public Builder setBannerPosition(int bannerPosition) {
            this.bannerPosition = bannerPosition;
            return this;
        }

        public Builder setInterstitialPosId(String interstitialPosId) {
            this.interstitialPosId = interstitialPosId;
            return this;
        }

        public Builder setInterstitialVideoPosIds(List<String> interstitialVideoPosIds) {
            this.interstitialVideoPosIds = interstitialVideoPosIds;
            return this;
        }

        public Builder setRewardVideoPosIds(List<String> rewardVideoPosIds) {
            this.rewardVideoPosIds = rewardVideoPosIds;
            return this;
        }

        public Builder setNativeIconPosId(String nativeIconPosId) {
            this.nativeIconPosId = nativeIconPosId;
            return this;
        }

        public Builder setNativeIconOffsetX(int nativeIconOffsetX) {
            this.nativeIconOffsetX = nativeIconOffsetX;
            return this;
        }

        public Builder setNativeIconOffsetY(int nativeIconOffsetY) {
            this.nativeIconOffsetY = nativeIconOffsetY;
            return this;
        }

        public Builder setNativeInterstitialTplPosIds(List<String> nativeInterstitialTplPosIds) {
            this.nativeInterstitialTplPosIds = nativeInterstitialTplPosIds;
            return this;
        }

        public Builder setNativeInterstitialTplSingleImgPosIds(List<String> nativeInterstitialTplSingleImgPosIds) {
            this.nativeInterstitialTplSingleImgPosIds = nativeInterstitialTplSingleImgPosIds;
            return this;
        }

        public Builder setNativeInterstitialTplPosition(int nativeInterstitialTplPosition) {
            this.nativeInterstitialTplPosition = nativeInterstitialTplPosition;
            return this;
        }

        public Builder setNativeBannerTplPosIds(List<String> nativeBannerTplPosIds) {
            this.nativeBannerTplPosIds = nativeBannerTplPosIds;
            return this;
        }

        public Builder setNativeBannerFeePosIds(List<String> nativeBannerFeePosIds) {
            this.nativeBannerFeePosIds = nativeBannerFeePosIds;
            return this;
        }

        public Builder setNativeInterstitialFeePosIds(List<String> nativeInterstitialFeePosIds) {
            this.nativeInterstitialFeePosIds = nativeInterstitialFeePosIds;
            return this;
        }

        public Builder setAdCallbackListener(IAdListener adCallbackListener) {
            this.adCallbackListener = adCallbackListener;
            return this;
        }

        public Builder setFloatMenuConfig(YmFloatMenuConfig floatMenuConfig) {
            this.floatMenuConfig = floatMenuConfig;
            return this;
        }

        public Builder setLoadMode(String loadMode) {
            this.loadMode = loadMode;
            return this;
        }

        /**
         * Does no validation; a builder with nothing set yields a config whose references are all
         * null and whose ints are all 0.
         */
        public YmBridgeConfig build() {
            return new YmBridgeConfig(this);
        }
    }
}
