package app.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.Map;

import app.analytics.AppUtils;
import app.coin.sign.IdRes2;
import app.coin.sign.LayoutRes2;
import app.core.ui.common.style.BaseLoadingStyle;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SlideLoadingStyle extends BaseLoadingStyle {

    public final Map<Integer, TranslateAnimation> animations;

    public SlideLoadingStyle() {
        Pair[] animationPairs = new Pair[1];
        TranslateAnimation animation = new TranslateAnimation(0, AppUtils.dpToPx(0), 0, AppUtils.dpToPx(0), 0, AppUtils.dpToPx(0), 0, AppUtils.dpToPx(40));
        animation.setDuration(800L);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(2);
        animationPairs[0] = TuplesKt.to(IdRes2.bubbleArrow, animation);
        animations = MapsKt.mapOf(animationPairs);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(LayoutRes2.bubbleSlide, null);
    }

    @Override
    public Map<Integer, TranslateAnimation> getAnimations() {
        return animations;
    }

    @Override
    public int getLoadingViewId() {
        return IdRes2.loadingContainer;
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public int getTopOffset() {
        return 0;
    }

    @Override
    public int getBottomOffset() {
        return AppUtils.dpToPx(-15);
    }

    @Override
    public int getItemSize() {
        return 32;
    }
}
