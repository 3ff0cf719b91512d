// Stand-in for the GroMore (Pangle mediation) ad SDK, which is not served here: called members only.
package com.bytedance.msdk.api.reward;

/** The reward of a watched video: the stand-in only says that the video was watched to its end. */
public class RewardItem {
    public boolean rewardVerify() { return true; }
}
