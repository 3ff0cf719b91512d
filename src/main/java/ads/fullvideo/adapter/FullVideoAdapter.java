package ads.fullvideo.adapter;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;

import app.core.sdk.ads.event.AdEventListener;
import app.core.sdk.ads.loader.FullVideoLoader;

/**
 * 全屏视频广告的 {@link BaseAdapter2} 实现。
 */
public final class FullVideoAdapter extends BaseAdapter2 {
    
    public FullVideoLoader loader;
    
    @Override
    public boolean isReady() {
        return loader != null && loader.getAd() != null && loader.getAd().isReady();
    }
    
    @Override
    public void load() {
        String codeId = getCodeId();
        if (codeId == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        if (loader != null && loader.getAd() != null && loader.getAd().isReady()) {
            showAd(true);
            return;
        }
        
        if (isLoading()) {
            return;
        }
        setLoading(true);
        
        AdEventListener listener = getListener();
        if (listener != null) {
            listener.onLoadStart(getSceneId(), codeId);
        }
        
        if (loader == null) {
            loader = new FullVideoLoader(activity, new GMFullVideoAdLoadCallback() {
                @Override
                public void onFullVideoLoadFail(AdError error) {
                    setLoading(false);
                    AdEventListener listener = getListener();
                    if (listener != null) {
                        listener.onAdLoadFailed(error);
                    }
                }
                
                @Override
                public void onFullVideoCached() {
                    setLoading(false);
                    if (isEnabled()) {
                        showAd(false);
                    }
                }

                @Override
                public void onFullVideoAdLoad() {
                    AdEventListener listener = getListener();
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            });
        }
        
        loader.load(codeId, getTimeout());
    }
    
    public void showAd(boolean cached) {
        if (!isEnabled()) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        GMFullVideoAd ad = loader == null ? null : loader.getAd();
        if (ad == null) {
            return;
        }
        ad.setFullVideoAdListener(new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                AdEventListener listener = getListener();
                if (listener != null) {
                    // 掩码 112：第 5 至 7 个参数取默认值
                    AdEventListener.reportShow(listener, cached, "", convertAdnName(ad.getShowEcpm() != null ? ad.getShowEcpm().getAdnName() : null, 8), mapType(8), null, null, null, ad.getShowEcpm() != null ? ad.getShowEcpm().getPreEcpm() : null, ad.getShowEcpm() != null ? ad.getShowEcpm().getAdNetworkRitId() : null, ad.getShowEcpm() != null ? Integer.valueOf(ad.getShowEcpm().getReqBiddingType()) : null, 112, null);
                }
            }
            
            @Override
            public void onFullVideoAdShowFail(AdError error) {
                AdEventListener listener = getListener();
                if (listener != null) {
                    listener.onAdShowFailed(error);
                }
            }
            
            @Override
            public void onFullVideoAdClick() {
                AdEventListener listener = getListener();
                if (listener != null) {
                    // 掩码 112：第 5 至 7 个参数取默认值
                    AdEventListener.reportClick(listener, cached, "", convertAdnName(ad.getShowEcpm() != null ? ad.getShowEcpm().getAdnName() : null, 8), mapType(8), null, null, null, ad.getShowEcpm() != null ? ad.getShowEcpm().getPreEcpm() : null, ad.getShowEcpm() != null ? ad.getShowEcpm().getAdNetworkRitId() : null, ad.getShowEcpm() != null ? Integer.valueOf(ad.getShowEcpm().getReqBiddingType()) : null, 112, null);
                }
            }
            
            @Override
            public void onFullVideoAdClosed() {
                AdEventListener listener = getListener();
                if (listener != null) {
                    listener.onAdClosed(cached, "", convertAdnName(ad.getShowEcpm() != null ? ad.getShowEcpm().getAdnName() : null, 8), mapType(8), ad.getShowEcpm() == null ? null : ad.getShowEcpm().getPreEcpm(), ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdNetworkRitId(), ad.getShowEcpm() == null ? null : Integer.valueOf(ad.getShowEcpm().getReqBiddingType()));
                }
            }
            
            @Override
            public void onVideoError() {
                AdEventListener listener = getListener();
                if (listener != null) {
                    listener.onVideoError();
                }
            }
            
            @Override
            public void onVideoComplete() {
                AdEventListener listener = getListener();
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }
            
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                onReward(rewardItem);
            }
            
            @Override
            public void onSkippedVideo() {
                AdEventListener listener = getListener();
                if (listener != null) {
                    listener.onAdSkipped(cached, "", convertAdnName(ad.getShowEcpm() != null ? ad.getShowEcpm().getAdnName() : null, 8), mapType(8), ad.getShowEcpm() == null ? null : ad.getShowEcpm().getPreEcpm(), ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdNetworkRitId(), ad.getShowEcpm() == null ? null : Integer.valueOf(ad.getShowEcpm().getReqBiddingType()));
                }
            }
        });
        
        if (ad.isReady()) {
            ad.showFullAd(activity);
            
            AdEventListener listener = getListener();
            if (listener != null) {
                GMFullVideoAd shownAd = loader == null ? null : loader.getAd();
                GMAdEcpmInfo showEcpm = shownAd == null ? null : shownAd.getShowEcpm();
                AdEventListener.onShowStart(listener, cached, "", this.convertAdnName(showEcpm == null ? null : showEcpm.getAdnName(), 8), this.mapType(8), null, null, null, showEcpm == null ? null : showEcpm.getPreEcpm(), showEcpm == null ? null : showEcpm.getAdNetworkRitId(), showEcpm == null ? null : Integer.valueOf(showEcpm.getReqBiddingType()), 112, null);
            }
        }
    }
    
    @Override
    public void destroy() {
        super.destroy();
        if (loader != null) {
            loader.destroy();
        }
    }
}
