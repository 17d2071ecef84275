/*
 * Read-only set of startup options built with a fluent Builder. Each Builder setter records one
 * value and returns the same Builder so calls can be chained. build passes the Builder to the
 * constructor, which copies every value once. Options never set keep Java defaults, so orientation
 * is 0, every enable flag is false, and the strings and the ext map are null.
 */
package com.dalnezo.common.internal;

import java.util.Map;

public class YmInitParam {
    private int screenOrientation;
    private boolean enableLog;
    private boolean enableAdManager;
    private boolean enableAttributionAnalytics;
    private boolean enablePay;

    private String appId;
    private String appKey;

    private String mediaId;
    private String gameCp;
    private Map<String, Object> ext;

    /**
     * Public, so it can also be called directly with a Builder. Values are read at this moment,
     * and later Builder calls do not affect an object already built.
     */
    public YmInitParam(Builder builder) {
        screenOrientation = builder.screenOrientation;
        enableLog = builder.enableLog;
        enableAdManager = builder.enableAdManager;
        enableAttributionAnalytics = builder.enableAttributionAnalytics;
        enablePay = builder.enablePay;
        appId = builder.appId;
        appKey = builder.appKey;
        mediaId = builder.mediaId;
        gameCp = builder.gameCp;
        // Only the map reference is stored, so the caller, the Builder and this object all share
        // one map, and changes made through any of them show up in getExt.
        ext = builder.ext;
    }

    /**
     * Returns the raw int that was set; no range is checked.
     */
    public int getScreenOrientation() {
        return screenOrientation;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isEnableAdManager() {
        return enableAdManager;
    }

    public boolean isEnableAttributionAnalytics() {
        return enableAttributionAnalytics;
    }

    public boolean isEnablePay() {
        return enablePay;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getGameCp() {
        return gameCp;
    }

    /**
     * Returns the shared map itself, or null when setExt was never called.
     */
    public Map<String, Object> getExt() {
        return ext;
    }

    public static class Builder {
        private int screenOrientation;

        private boolean enableLog;
        private boolean enableAdManager;
        private boolean enableAttributionAnalytics;
        private boolean enablePay;

        private String appId;
        private String appKey;

        private String mediaId;
        private String gameCp;
        private Map<String, Object> ext;

        public Builder setScreenOrientation(int screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }


        public Builder setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public Builder setEnableAdManager(boolean enableAdManager) {
            this.enableAdManager = enableAdManager;
            return this;
        }

        public Builder setEnableAttributionAnalytics(boolean enableAttributionAnalytics) {
            this.enableAttributionAnalytics = enableAttributionAnalytics;
            return this;
        }

        public Builder setEnablePay(boolean enablePay) {
            this.enablePay = enablePay;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setGameCp(String gameCp) {
            this.gameCp = gameCp;
            return this;
        }

        public Builder setExt(Map<String, Object> ext) {
            this.ext = ext;
            return this;
        }

        /**
         * May be called more than once; each call yields a separate object holding the Builder's
         * current values.
         */
        public YmInitParam build() {
            return new YmInitParam(this);
        }
    }
}
