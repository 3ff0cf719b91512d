package ads.fullvideo.adapter;

/** Floating ad (type 2): a banner-like native ad over the activity's content (it gets no container). */
public final class FloatView extends BannerView {
}
