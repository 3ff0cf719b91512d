// Stand-in for the GroMore (Pangle mediation) ad SDK, which is not served here: called members only.
package com.bytedance.msdk.api.v2;

public class GMPangleOption {
    public static class Builder {
        public Builder setIsPaid(boolean v) { return this; }
        public Builder setTitleBarTheme(int v) { return this; }
        public Builder setAllowShowNotify(boolean v) { return this; }
        public Builder setAllowShowPageWhenScreenLock(boolean v) { return this; }
        public Builder setDirectDownloadNetworkType(int... v) { return this; }
        public Builder setIsUseTextureView(boolean v) { return this; }
        public Builder setNeedClearTaskReset(String... v) { return this; }
        public Builder setKeywords(String v) { return this; }
        /**
         * Every setting is discarded, and the built option carries none of them, unlike the real
         * builder.
         */
        public GMPangleOption build() { return new GMPangleOption(); }
    }
}
