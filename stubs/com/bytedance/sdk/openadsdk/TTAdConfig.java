// Stand-in for the Pangle ad SDK's configuration: keeps the app id, takes the other settings.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    public String appId;

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * Ignores its value, as do all setters but appId; the Pangle builder stores them in the
         * config.
         */
        public Builder useTextureView(boolean value) {
            return this;
        }

        public Builder titleBarTheme(int value) {
            return this;
        }

        public Builder allowShowNotify(boolean value) {
            return this;
        }

        public Builder debug(boolean value) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean value) {
            return this;
        }

        public Builder asyncInit(boolean value) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
