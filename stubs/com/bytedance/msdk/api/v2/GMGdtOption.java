// Stand-in for the GroMore (Pangle mediation) ad SDK, which is not served here: called members only.
package com.bytedance.msdk.api.v2;

public class GMGdtOption {
    public static class Builder {
        public Builder setWxInstalled(boolean v) { return this; }
        public Builder setOpensdkVer(String v) { return this; }
        public Builder setSupportH265(boolean v) { return this; }
        public Builder setSupportSplashZoomout(boolean v) { return this; }
        /**
         * All settings are dropped here, while the real builder keeps them.
         */
        public GMGdtOption build() { return new GMGdtOption(); }
    }
}
