package ads.fullvideo.adapter;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

import org.bun.mittmdid.help.MiitHelper;

import app.analytics.AnalyticsEvents;
import app.analytics.EventTracker;
import com.weldeza.service.listener.AdListener;
import app.codec.worker.HashUtils;
import app.sdk.ad.display.store.LookupTable;
import app.core.sdk.ads.event.AdEventListener;
import app.core.sdk.ads.wrapper.SplashAdWrapper;
import app.storage2.KeyValueStore;
import app.startup3.StringDecoder;
import app.core.sdk.token.RandomTokens;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdController extends BaseAdapter2 {
    public String adSlotId;
    public String adPosition;
    public String requestId;
    public long startTime;
    public SplashAdWrapper splashAd;

    public final void setup(String adPosition, String adSlotId) {
        String requestId;
        this.adSlotId = adSlotId;
        this.adPosition = adPosition;
        this.startTime = System.currentTimeMillis();
        String seed = RandomTokens.randomToken(10) + this.startTime;
        try {
            requestId = HashUtils.hash(seed);
        } catch (Exception unused) {
            requestId = null;
        }
        this.requestId = requestId;
    }

    public final Double parseEcpm(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception unused) {
            return null;
        }
    }

    public void showAd(boolean z) {
        if (!isEnabled()) {
            return;
        }
        SplashAdWrapper splashAdWrapper = this.splashAd;
        GMSplashAd gMSplashAd = null;
        if (splashAdWrapper != null) {
            gMSplashAd = splashAdWrapper.getSplashAd();
        }
        if (gMSplashAd == null || !gMSplashAd.isReady()) {
            EventTracker.log$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
            return;
        }
        // Unless the stored flag is set, an ad from the matching network is not shown
        if (!KeyValueStore.instance.contains(StringDecoder.decode(""))) {
            GMAdEcpmInfo showEcpm = gMSplashAd.getShowEcpm();
            if (Intrinsics.areEqual(showEcpm == null ? null : showEcpm.getAdnName(), StringDecoder.decode(""))) {
                return;
            }
        }
        gMSplashAd.showAd(getContainer());
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        SplashAdWrapper splashAd3 = this.splashAd;
        GMSplashAd shownAd;
        GMAdEcpmInfo showEcpm2 = (splashAd3 == null || (shownAd = splashAd3.getSplashAd()) == null) ? null : shownAd.getShowEcpm();
        Integer reqBiddingType = showEcpm2 == null ? null : showEcpm2.getReqBiddingType();
        String lookup = LookupTable.lookup$default(this.adPosition, false, 2, null);
        GMAdEcpmInfo showEcpm3 = gMSplashAd.getShowEcpm();
        String preEcpm = null;
        String adNetworkRitId = showEcpm3 == null ? null : showEcpm3.getAdNetworkRitId();
        GMAdEcpmInfo showEcpm4 = gMSplashAd.getShowEcpm();
        String maskName = convertAdnName(showEcpm4 == null ? null : showEcpm4.getAdnName(), 1);
        Integer maskCode = mapType(1);
        String num = maskCode == null ? null : maskCode.toString();
        String oaid = MiitHelper.getOAID();
        String str4 = StringDecoder.decode(z ? "" : "");
        Double ecpm = null;
        GMAdEcpmInfo showEcpm5 = gMSplashAd.getShowEcpm();
        if (showEcpm5 != null) {
            preEcpm = showEcpm5.getPreEcpm();
        }
        if (preEcpm != null) {
            ecpm = parseEcpm(preEcpm);
        }
        AnalyticsEvents.logEvent$default(this.requestId, this.adSlotId, lookup, Long.valueOf(currentTimeMillis), adNetworkRitId, maskName, num, str4, null, oaid, ecpm, Integer.valueOf(((reqBiddingType != null && reqBiddingType.intValue() == 1) || (reqBiddingType != null && reqBiddingType.intValue() == 2)) ? 1 : 0), 256, null);
    }

    @Override
    public boolean isReady() {
        SplashAdWrapper splashAdWrapper = this.splashAd;
        GMSplashAd splashAd2 = splashAdWrapper == null ? null : splashAdWrapper.getSplashAd();
        if (splashAd2 == null) {
            return false;
        }
        return splashAd2.isReady();
    }

    @Override
    public void load() {
        String codeId = getCodeId();
        if (codeId != null && getContainer() != null) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            SplashAdWrapper splashAdWrapper = this.splashAd;
            if (splashAdWrapper != null) {
                GMSplashAd splashAd2 = splashAdWrapper.getSplashAd();
                if (splashAd2 != null && splashAd2.isReady()) {
                    showAd(true);
                    return;
                }
            }
            if (!isPreloadEnabled()) {
                if (isLoading()) {
                    return;
                }
                setLoading(true);
                setup(getSceneId(), codeId);
                SplashAdWrapper splashAdWrapper2 = this.splashAd;
                if (splashAdWrapper2 == null) {
                    splashAdWrapper2 = new SplashAdWrapper(activity, false, new GMSplashAdLoadCallback() {
                        @Override
                        public void onSplashAdLoadSuccess() {
                            SplashAdController.this.setLoading(false);
                            long currentTimeMillis = System.currentTimeMillis() - SplashAdController.this.startTime;
                            EventTracker.log$default(StringDecoder.decode(""), LookupTable.lookup$default(SplashAdController.this.adPosition, false, 2, null), null, null, null, null, null, null, null, null, null, 2044, null);
                            AnalyticsEvents.logEvent$default(SplashAdController.this.requestId, SplashAdController.this.adSlotId, LookupTable.lookup$default(SplashAdController.this.adPosition, false, 2, null), Long.valueOf(currentTimeMillis), StringDecoder.decode(""), null, MiitHelper.getOAID(), StringDecoder.decode(""), null, null, 800, null);
                            AdEventListener adListener = SplashAdController.this.getListener();
                            AdListener adListener2 = adListener == null ? null : adListener.getAdListener();
                            if (adListener2 != null) {
                                adListener2.onLoadSuccess();
                            }
                            if (SplashAdController.this.isEnabled()) {
                                SplashAdController.this.showAd(false);
                            }
                        }

                        @Override
                        public void onSplashAdLoadFail(AdError adError) {
                            SplashAdController.this.setLoading(false);
                            long currentTimeMillis = System.currentTimeMillis() - SplashAdController.this.startTime;
                            EventTracker.log$default(StringDecoder.decode(""), LookupTable.lookup$default(SplashAdController.this.adPosition, false, 2, null), null, null, null, null, null, null, null, null, null, 2044, null);
                            String reqId = SplashAdController.this.requestId;
                            String slotId = SplashAdController.this.adSlotId;
                            String lookup = LookupTable.lookup$default(SplashAdController.this.adPosition, false, 2, null);
                            String code = Integer.valueOf(adError.code).toString();
                            if (code == null) {
                                code = StringDecoder.decode("");
                            }
                            AnalyticsEvents.logEvent$default(reqId, slotId, lookup, Long.valueOf(currentTimeMillis), code, null, MiitHelper.getOAID(), StringDecoder.decode(""), null, null, 800, null);
                            AdEventListener adListener = SplashAdController.this.getListener();
                            AdListener adListener2 = adListener == null ? null : adListener.getAdListener();
                            if (adListener2 != null) {
                                adListener2.onLoadFail();
                            }
                        }

                        @Override
                        public void onAdLoadTimeout() {
                            EventTracker.log$default(StringDecoder.decode(""), LookupTable.lookup$default(SplashAdController.this.adPosition, false, 2, null), null, null, null, null, null, null, null, null, null, 2044, null);
                        }
                    }, new GMSplashAdListener() {
                        @Override
                        public void onAdClicked() {
                            SplashAdWrapper splashAdWrapper3 = SplashAdController.this.splashAd;
                            Double ecpm = null;
                            GMSplashAd gMSplashAd = splashAdWrapper3 == null ? null : splashAdWrapper3.getSplashAd();
                            long currentTimeMillis = System.currentTimeMillis() - SplashAdController.this.startTime;
                            GMAdEcpmInfo showEcpm;
                            Integer reqBiddingType = (gMSplashAd == null || (showEcpm = gMSplashAd.getShowEcpm()) == null) ? null : showEcpm.getReqBiddingType();
                            String reqId = SplashAdController.this.requestId;
                            String slotId = SplashAdController.this.adSlotId;
                            String lookup = LookupTable.lookup$default(SplashAdController.this.adPosition, false, 2, null);
                            GMAdEcpmInfo showEcpm1;
                            String adNetworkRitId = (gMSplashAd == null || (showEcpm1 = gMSplashAd.getShowEcpm()) == null) ? null : showEcpm1.getAdNetworkRitId();
                            GMAdEcpmInfo showEcpm2;
                            String adnName = (gMSplashAd == null || (showEcpm2 = gMSplashAd.getShowEcpm()) == null) ? null : showEcpm2.getAdnName();
                            String maskName = SplashAdController.this.convertAdnName(adnName, 1);
                            Integer maskCode = SplashAdController.this.mapType(1);
                            String num = maskCode == null ? null : maskCode.toString();
                            String oaid = MiitHelper.getOAID();
                            if (gMSplashAd != null) {
                                GMAdEcpmInfo showEcpm3 = gMSplashAd.getShowEcpm();
                                if (showEcpm3 != null) {
                                    String preEcpm = showEcpm3.getPreEcpm();
                                    if (preEcpm != null) {
                                        ecpm = SplashAdController.this.parseEcpm(preEcpm);
                                    }
                                }
                            }
                            boolean bidding = (reqBiddingType != null && reqBiddingType.intValue() == 1) || (reqBiddingType != null && reqBiddingType.intValue() == 2);
                            AnalyticsEvents.logEvent$default(reqId, slotId, lookup, Long.valueOf(currentTimeMillis), adNetworkRitId, maskName, num, StringDecoder.decode(""), null, oaid, null, null, null, ecpm, Integer.valueOf(bidding ? 1 : 0), 7424, null);
                            AdEventListener adListener = SplashAdController.this.getListener();
                            AdListener adListener2 = adListener == null ? null : adListener.getAdListener();
                            if (adListener2 != null) {
                                adListener2.onClick();
                            }
                        }

                        @Override
                        public void onAdDismiss() {
                            SplashAdController.this.reportAndRelease();
                        }

                        @Override
                        public void onAdShow() {
                            SplashAdWrapper splashAdWrapper3 = SplashAdController.this.splashAd;
                            Double ecpm = null;
                            GMSplashAd gMSplashAd = splashAdWrapper3 == null ? null : splashAdWrapper3.getSplashAd();
                            long currentTimeMillis = System.currentTimeMillis() - SplashAdController.this.startTime;
                            GMAdEcpmInfo showEcpm;
                            Integer reqBiddingType = (gMSplashAd == null || (showEcpm = gMSplashAd.getShowEcpm()) == null) ? null : showEcpm.getReqBiddingType();
                            String reqId = SplashAdController.this.requestId;
                            String slotId = SplashAdController.this.adSlotId;
                            String lookup = LookupTable.lookup$default(SplashAdController.this.adPosition, false, 2, null);
                            GMAdEcpmInfo showEcpm1;
                            String adNetworkRitId = (gMSplashAd == null || (showEcpm1 = gMSplashAd.getShowEcpm()) == null) ? null : showEcpm1.getAdNetworkRitId();
                            GMAdEcpmInfo showEcpm2;
                            String adnName = (gMSplashAd == null || (showEcpm2 = gMSplashAd.getShowEcpm()) == null) ? null : showEcpm2.getAdnName();
                            String maskName = SplashAdController.this.convertAdnName(adnName, 1);
                            Integer maskCode = SplashAdController.this.mapType(1);
                            String num = maskCode == null ? null : maskCode.toString();
                            String oaid = MiitHelper.getOAID();
                            if (gMSplashAd != null) {
                                GMAdEcpmInfo showEcpm3 = gMSplashAd.getShowEcpm();
                                if (showEcpm3 != null) {
                                    String preEcpm = showEcpm3.getPreEcpm();
                                    if (preEcpm != null) {
                                        ecpm = SplashAdController.this.parseEcpm(preEcpm);
                                    }
                                }
                            }
                            boolean bidding = (reqBiddingType != null && reqBiddingType.intValue() == 1) || (reqBiddingType != null && reqBiddingType.intValue() == 2);
                            AnalyticsEvents.logEvent$default(reqId, slotId, lookup, Long.valueOf(currentTimeMillis), adNetworkRitId, maskName, num, StringDecoder.decode(""), null, oaid, null, null, null, ecpm, Integer.valueOf(bidding ? 1 : 0), 7424, null);
                            AdEventListener adListener = SplashAdController.this.getListener();
                            AdListener adListener2 = adListener == null ? null : adListener.getAdListener();
                            if (adListener2 != null) {
                                adListener2.onShow();
                            }
                        }

                        @Override
                        public void onAdShowFail(AdError adError) {
                            AdEventListener adListener = SplashAdController.this.getListener();
                            AdListener adListener2 = adListener == null ? null : adListener.getAdListener();
                            if (adListener2 != null) {
                                adListener2.onShowFail();
                            }
                        }

                        @Override
                        public void onAdSkip() {
                            SplashAdController.this.reportAndRelease();
                        }
                    });
                    this.splashAd = splashAdWrapper2;
                }
                splashAdWrapper2.loadAd(codeId);
                EventTracker.log$default(StringDecoder.decode(""), LookupTable.lookup$default(this.adPosition, false, 2, null), null, null, null, null, null, null, null, null, null, 2044, null);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        SplashAdWrapper splashAdWrapper = this.splashAd;
        if (splashAdWrapper != null) {
            splashAdWrapper.release();
        }
    }

    public final void reportAndRelease() {
        GMAdEcpmInfo showEcpm;
        GMAdEcpmInfo showEcpm2;
        GMAdEcpmInfo showEcpm3;
        SplashAdWrapper splashAdWrapper = this.splashAd;
        GMSplashAd gMSplashAd = null;
        if (splashAdWrapper != null) {
            gMSplashAd = splashAdWrapper.getSplashAd();
        }
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        String preEcpm = (gMSplashAd == null || (showEcpm3 = gMSplashAd.getShowEcpm()) == null) ? null : showEcpm3.getPreEcpm();
        String adNetworkRitId = (gMSplashAd == null || (showEcpm2 = gMSplashAd.getShowEcpm()) == null) ? null : showEcpm2.getAdNetworkRitId();
        Integer reqBiddingType = (gMSplashAd == null || (showEcpm = gMSplashAd.getShowEcpm()) == null) ? null : showEcpm.getReqBiddingType();
        String lookup = LookupTable.lookup$default(this.adPosition, false, 2, null);
        String maskName = convertAdnName((gMSplashAd == null || (showEcpm = gMSplashAd.getShowEcpm()) == null) ? null : showEcpm.getAdnName(), 1);
        Integer maskCode = mapType(1);
        String num = maskCode == null ? null : maskCode.toString();
        AnalyticsEvents.logEventAlt$default(this.requestId, this.adSlotId, lookup, Long.valueOf(currentTimeMillis), adNetworkRitId, maskName, num, StringDecoder.decode(""), null, MiitHelper.getOAID(), preEcpm != null ? parseEcpm(preEcpm) : null, Integer.valueOf(((reqBiddingType != null && reqBiddingType.intValue() == 1) || (reqBiddingType != null && reqBiddingType.intValue() == 2)) ? 1 : 0), 256, null);
        AdEventListener adListener = getListener();
        AdListener adListener2 = adListener == null ? null : adListener.getAdListener();
        if (adListener2 != null) {
            adListener2.onWin(preEcpm, adNetworkRitId);
        }
        SplashAdWrapper splashAdWrapper2 = this.splashAd;
        if (splashAdWrapper2 != null) {
            splashAdWrapper2.release();
        }
        this.splashAd = null;
    }
}
