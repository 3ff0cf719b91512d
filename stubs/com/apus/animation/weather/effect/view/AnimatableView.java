// Stand-in for the weather-animation view com.apus (not served here): a view that draws one
// particle drawable and starts or stops its animation.
package com.apus.animation.weather.effect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class AnimatableView extends View {

    public Drawable drawable;
    public boolean running;

    public AnimatableView(Context context) {
        super(context);
    }

    public AnimatableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
        invalidate();
    }

    public void clear() {
        stop();
        setDrawable(null);
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        invalidate();
    }

    public void stop() {
        running = false;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
    }
}
