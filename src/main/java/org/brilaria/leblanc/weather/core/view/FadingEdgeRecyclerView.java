/*
 * A RecyclerView that turns off the fading edge on its left side and leaves every other edge and
 * its touch handling unchanged.
 */
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FadingEdgeRecyclerView extends RecyclerView {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Strength 0 draws no fading on the left edge.
     */
    @Override
    public float getLeftFadingEdgeStrength() {
        return 0.0F;
    }

    public FadingEdgeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
