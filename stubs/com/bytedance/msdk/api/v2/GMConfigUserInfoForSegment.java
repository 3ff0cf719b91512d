// Stand-in for the GroMore (Pangle mediation) ad SDK, which is not served here: called members only.
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
    private String channel;

    public void setChannel(String channel) { this.channel = channel; }

    public String getChannel() { return channel; }
}
