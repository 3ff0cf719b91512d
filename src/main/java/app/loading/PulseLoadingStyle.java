package app.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.Map;

import app.analytics.AppUtils;
import app.analytics.EventTracker;
import app.coin.sign.IdRes2;
import app.coin.sign.LayoutRes2;
import app.core.ui.common.style.AnimationSpec;
import app.core.ui.common.style.BaseLoadingStyle;
import app.core.ui.common.style.LayoutSpec;
import app.startup3.StringDecoder;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

public final class PulseLoadingStyle extends BaseLoadingStyle {
    public final Map<Integer, LayoutSpec.Params> layoutSpecs;
    public final Map<Integer, TranslateAnimation> animations;
    public final Map<Integer, AnimationSpec.Item> itemSpecs;
    public Function0<Unit> callback;

    public PulseLoadingStyle() {
        Pair[] animationPairs = new Pair[1];
        TranslateAnimation animation = new TranslateAnimation(0, -AppUtils.dpToPx(10), 0, AppUtils.dpToPx(0), 0, -AppUtils.dpToPx(10), 0, AppUtils.dpToPx(0));
        animation.setDuration(500L);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(2);
        animationPairs[0] = TuplesKt.to(IdRes2.bubbleHand, animation);
        animations = MapsKt.mapOf(animationPairs);
        itemSpecs = MapsKt.mapOf(new Pair[]{TuplesKt.to(Integer.valueOf(LayoutRes2.bubbleActionItem), (AnimationSpec.Item) () -> {
                EventTracker.trackClick(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, 131070, null);
                Function0<Unit> listener = this.callback;
                if (listener != null) {
                    listener.invoke();
                }
        })});
        LayoutSpec.Params params = new LayoutSpec.Params(-2, -2);
        params.topMargin = 100;
        params.bottomMargin = -10;
        params.gravity = 3;
        params.padding = 16;
        layoutSpecs = MapsKt.mapOf(new Pair[]{TuplesKt.to(Integer.valueOf(LayoutRes2.bubbleActionItem), params)});
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(LayoutRes2.bubblePulse, null);
    }

    @Override
    public Map<Integer, LayoutSpec.Params> getLayoutSpecs() {
        return layoutSpecs;
    }

    @Override
    public Map<Integer, TranslateAnimation> getAnimations() {
        return animations;
    }

    @Override
    public Map<Integer, AnimationSpec.Item> getItemSpecs() {
        return itemSpecs;
    }

    @Override
    public int getLoadingViewId() {
        return IdRes2.loadingContainer;
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    @Override
    public int getTopOffset() {
        return AppUtils.dpToPx(26);
    }

    @Override
    public int getBottomOffset() {
        return 0;
    }

    @Override
    public int getItemSize() {
        return 32;
    }

    public final void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }
}
