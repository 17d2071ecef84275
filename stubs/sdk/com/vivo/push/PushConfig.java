// Stand-in for vivo push (not available here): options given to PushClient.initialize.
package com.vivo.push;

public class PushConfig {
    private boolean agreePrivacyStatement;

    public boolean isAgreePrivacyStatement() {
        return agreePrivacyStatement;
    }

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder agreePrivacyStatement(boolean agree) {
            config.agreePrivacyStatement = agree;
            return this;
        }

        public PushConfig build() {
            return config;
        }
    }
}
