/*
 * setThresholds stores the scale, reports the value as text to the listener and requests a redraw.
 * onDraw turns each threshold into an angle out of 180 degrees, then paints three coloured arcs
 * across the top half and a 2-degree needle on top.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The BMI gauge: a half ring split at the lower and upper thresholds (under, normal, over), a
 * needle at the value, scaled up to the maximum. Each refresh reports the value as text.
 */
public class GaugeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * These defaults give a usable gauge before setThresholds is first called.
     */
    private float upper = 25f;
    private float lower = 20f;
    private float max = 32f;
    private float value;
    private int gender;
    /**
     * Called with the value as text on every setThresholds, even when the value is unchanged; for
     * example, 22.5f arrives as "22.5".
     */
    private Function1<? super String, Unit> refreshValueListener;

    public GaugeView(Context context) {
        this(context, null);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** upper: the top of the normal range, lower: its bottom, max: the end of the scale. */
    public void setThresholds(float upper, float lower, float max, float value, int gender) {
        this.upper = upper;
        this.lower = lower;
        this.max = max;
        this.value = value;
        this.gender = gender;
        if (refreshValueListener != null) {
            refreshValueListener.invoke(String.valueOf(value));
        }
        invalidate();
    }

    public void setOnRefreshValueListener(Function1<? super String, Unit> listener) {
        this.refreshValueListener = listener;
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, and the oval is inset by it so the thick arc
        // stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        // Using the width on both axes gives a circle, whose top half is drawn whatever the view's
        // height.
        bounds.set(stroke, stroke, getWidth() - stroke, getWidth() - stroke);
        // Thresholds above max are clamped to the end of the scale. With lower 20, upper 25 and
        // max 32, the angles are 112.5 and 140.625 degrees.
        float lowerAngle = 180f * Math.min(lower, max) / max;
        float upperAngle = 180f * Math.min(upper, max) / max;
        paint.setColor(0xFF42A5F5);
        // Canvas angles run clockwise from three o'clock, so a start of 180 sweeps from the left
        // edge over the top to the right.
        canvas.drawArc(bounds, 180f, lowerAngle, false, paint);
        paint.setColor(0xFF66BB6A);
        canvas.drawArc(bounds, 180f + lowerAngle, upperAngle - lowerAngle, false, paint);
        paint.setColor(0xFFEF5350);
        canvas.drawArc(bounds, 180f + upperAngle, 180f - upperAngle, false, paint);
        paint.setColor(0xFF212121);
        // The value is clamped to 0..max, and the 2-degree arc starts 1 degree early so it is
        // centred on the value: 22 of 32 starts at 180 + 123.75 - 1 = 302.75.
        canvas.drawArc(bounds, 180f + 180f * Math.max(0f, Math.min(value, max)) / max - 1f, 2f, false, paint);
    }
}
