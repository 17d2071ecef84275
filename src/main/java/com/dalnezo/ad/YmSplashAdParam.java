/*
 * Holds the settings for a splash ad, filled in through its Builder. Each Builder setter returns
 * the builder for chaining, and build copies the current values into a new object that offers
 * getters and no setters.
 */
package com.dalnezo.ad;

import android.view.View;

public class YmSplashAdParam {

    private long fetchTimeout;      //过期时间
    private String title;           //标题
    private String desc;            //描述
    private String adPosId;         //广告位ID
    private View bottomArea;        //底部view

    /**
     * Fields the builder never set keep Java defaults: fetchTimeout is 0 and the rest are null.
     * For example, new Builder().setAdPosId("p").build() has a null title and a zero timeout.
     */
    public YmSplashAdParam(Builder builder) {
        this.fetchTimeout = builder.fetchTimeout;
        this.title = builder.title;
        this.desc = builder.desc;
        this.adPosId = builder.adPosId;
        this.bottomArea = builder.bottomArea;
    }

    public long getFetchTimeout() {
        return fetchTimeout;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public View getBottomArea() {
        return bottomArea;
    }

    public static class Builder{

        private long fetchTimeout;
        private String title;
        private String desc;
        private String adPosId;
        private View bottomArea;

        public Builder setFetchTimeout(long fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setAdPosId(String adPosId) {
            this.adPosId = adPosId;
            return this;
        }

        public Builder setBottomArea(View bottomArea) {
            this.bottomArea = bottomArea;
            return this;
        }

        /**
         * Each call makes a new object from the builder's state at that moment, so changing the
         * builder later does not alter an object already built. The bottom view is shared as the
         * same instance, not copied.
         */
        public YmSplashAdParam build(){
            return new YmSplashAdParam(this);
        }
    }
}
