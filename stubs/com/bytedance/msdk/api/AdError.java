// Stand-in for the GroMore (Pangle mediation) ad SDK, which is not served here: called members only.
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
