/*
 * Draws a half-ellipse for the day: a background track, plus a filled wedge and a coloured stroke
 * covering the share of the day that has passed, with the sun drawable placed on the arc at that
 * share. Callers turn times into hours with parseTime and feed them to updateSunPosition to set
 * progress. Every setter invalidates, so the next onDraw uses the new values.
 */
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/** The sun's arc from sunrise to sunset with the sun at the current position of the day. */
public class SunMoonView extends View {

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable sunDrawable;
    /** Share of the arc passed (0..1). */
    public float progress;
    public float dayIndicatorRotation;

    public SunMoonView(Context context) {
        this(context, null);
    }

    public SunMoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        setColors(Color.rgb(255, 170, 0), Color.LTGRAY, Color.argb(60, 255, 170, 0));
    }

    /** "HH:mm" as hours (e.g. "06:30" is 6.5); -1 when it is not a time. */
    public static float parseTime(String time) {
        // For example 18:45 gives 18.75; a string without a colon, or with non-numeric parts,
        // gives -1.
        if (time == null || !time.contains(":")) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        try {
            return Integer.parseInt(parts[0]) + Integer.parseInt(parts[1]) / 60f;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void setSunDrawable(Drawable drawable) {
        this.sunDrawable = drawable;
        invalidate();
    }

    public void setColors(int lineColor, int bgLineColor, int shadowColor) {
        linePaint.setColor(lineColor);
        // set copies the stroke style and width from linePaint, so the track matches the progress
        // line and differs only in colour.
        bgPaint.set(linePaint);
        bgPaint.setColor(bgLineColor);
        shadowPaint.setColor(shadowColor);
        invalidate();
    }

    /** Places the sun for the time now between start and end (all in hours). */
    public void updateSunPosition(float start, float end, float now) {
        // For start 6, end 18 and now 15, progress is 9/12 = 0.75; times before start or after end
        // clamp to 0 or 1, and an empty or reversed span gives 0.
        progress = end <= start ? 0 : Math.max(0, Math.min(1, (now - start) / (end - start)));
        invalidate();
    }

    public void setDayIndicatorRotation(float rotation) {
        this.dayIndicatorRotation = rotation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // The oval reaches down to 1.7 times the height, so its centre lies at 0.9 of the height
        // and only its upper half, swept from 180 degrees over the top, is visible.
        RectF oval = new RectF(w * 0.1f, h * 0.1f, w * 0.9f, h * 1.7f);
        canvas.drawArc(oval, 180, 180, false, bgPaint);
        // useCenter true fills a wedge from the oval's centre under the passed part of the arc.
        canvas.drawArc(oval, 180, 180 * progress, true, shadowPaint);
        canvas.drawArc(oval, 180, 180 * progress, false, linePaint);
        if (sunDrawable != null) {
            // Progress 0 puts the sun at the left end of the arc, 0.5 at the top and 1 at the
            // right end. For a 200 by 100 view the centre is (100, 90) with radii of 80, so at 0.5
            // the sun sits at (100, 10).
            double angle = Math.PI * (1 - progress);
            int cx = (int) (oval.centerX() + oval.width() / 2 * Math.cos(angle));
            int cy = (int) (oval.centerY() - oval.height() / 2 * Math.sin(angle));
            // The radius is 6% of the shorter side plus one, 7 pixels in that example, so it is
            // never zero.
            int r = (int) (Math.min(w, h) * 0.06f) + 1;
            sunDrawable.setBounds(cx - r, cy - r, cx + r, cy + r);
            sunDrawable.draw(canvas);
        }
    }
}
