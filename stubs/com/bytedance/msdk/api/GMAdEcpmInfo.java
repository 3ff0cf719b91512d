// Stand-in for the GroMore (Pangle mediation) ad SDK, which is not served here: called members only.
package com.bytedance.msdk.api;

/** What the stand-in knows of a shown ad: its network name and placement code id; no price. */
public class GMAdEcpmInfo {
    private final String adnName;
    private final String ritId;

    public GMAdEcpmInfo(String adnName, String ritId) {
        this.adnName = adnName;
        this.ritId = ritId;
    }

    public String getAdnName() { return adnName; }

    public String getPreEcpm() { return null; }

    public String getAdNetworkRitId() { return ritId; }

    public int getReqBiddingType() { return 0; }
}
