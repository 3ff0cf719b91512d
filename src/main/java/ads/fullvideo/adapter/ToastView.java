package ads.fullvideo.adapter;

/** Toast ad (type 6): a banner-like native ad over the activity's content (it gets no container). */
public final class ToastView extends BannerView {
}
