/*
 * Immutable value object for report fields, filled in through the nested Builder and frozen by
 * build(). Fields never set stay null, except that the three-argument Builder constructor starts
 * oaId and mediaId as empty strings. adType is stored but has no getter here.
 */
package com.dalnezo.common.utils;

public class ReportParams {

    // 广告类型
    private final String adType;
    private final String eventType;
    private final String oaId;
    private final String mediaId;
    private final String posId;

    /**
     * Copies the builder's current values, so later setter calls on that builder do not affect
     * this object, and one builder can produce several objects.
     */
    public ReportParams(Builder builder) {
        this.adType = builder.adType;
        this.eventType = builder.eventType;
        this.oaId = builder.oaId;
        this.mediaId = builder.mediaId;
        this.posId = builder.posId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getOaId() {
        return oaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPosId() {
        return posId;
    }

    public static class Builder {

        private String adType;

        private String eventType;
        private String oaId;
        private String mediaId;
        private String posId;

        public Builder() {
        }

        /**
         * oaId and mediaId start as empty strings here but as null with the no-argument
         * constructor, so consumers may see either depending on which one was used.
         */
        public Builder(String adType, String eventType,String posId) {
            this.adType = adType;
            this.eventType = eventType;
            this.oaId = "";
            this.mediaId = "";
            this.posId = posId;
        }

        /**
         * Each setter returns the builder so that calls can be chained ahead of build().
         */
        public Builder setAdType(String adType) {
            this.adType = adType;
            return this;
        }

        public Builder setEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder setOaId(String oaId) {
            this.oaId = oaId;
            return this;
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        public ReportParams build() {
            return new ReportParams(this);
        }
    }
}
