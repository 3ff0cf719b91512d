// Stand-in for the GroMore (Pangle mediation) ad SDK, which is not served here: called members only.
package com.bytedance.msdk.api.v2;

import org.json.JSONObject;

public class GMAdConfig {
    public String appId;
    public String appName;
    public GMPrivacyConfig privacyConfig;
    public GMConfigUserInfoForSegment userInfo;

    public static class Builder {
        private final GMAdConfig config = new GMAdConfig();
        public Builder setAppId(String v) { config.appId = v; return this; }
        public Builder setAppName(String v) { config.appName = v; return this; }
        public Builder setPrivacyConfig(GMPrivacyConfig v) { config.privacyConfig = v; return this; }
        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment v) { config.userInfo = v; return this; }
        /**
         * The Pangle, GDT and custom local config settings are dropped here, while the real
         * GMAdConfig.Builder keeps them for the SDK.
         */
        public Builder setPangleOption(GMPangleOption v) { return this; }
        public Builder setGdtOption(GMGdtOption v) { return this; }
        public Builder setCustomLocalConfig(JSONObject v) { return this; }
        public GMAdConfig build() { return config; }
    }
}
