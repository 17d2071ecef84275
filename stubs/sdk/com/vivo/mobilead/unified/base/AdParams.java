// Stand-in for the vivo ad SDK (not available here): parameters of a unified ad load.
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;
    private final int refreshIntervalSeconds;
    private final int fetchTimeout;
    private final int splashOrientation;

    private AdParams(Builder b) {
        positionId = b.positionId;
        refreshIntervalSeconds = b.refreshIntervalSeconds;
        fetchTimeout = b.fetchTimeout;
        splashOrientation = b.splashOrientation;
    }

    public String getPositionId() {
        return positionId;
    }

    @Override
    public String toString() {
        return "pos=" + positionId + " refresh=" + refreshIntervalSeconds + "s fetchTimeout=" + fetchTimeout
                + " orientation=" + splashOrientation;
    }

    public static class Builder {
        private final String positionId;
        private int refreshIntervalSeconds;
        private int fetchTimeout;
        private int splashOrientation;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            this.refreshIntervalSeconds = seconds;
            return this;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            this.splashOrientation = orientation;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
