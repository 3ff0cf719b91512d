/*
 * Draws a horizontal seek track with a draggable icon and keeps the position as a rate from 0 to
 * 1. The constructor reads the colors and the icon from XML attributes, turns the icon into a
 * bitmap, and takes its width as the horizontal inset of the track. onTouchEvent turns each
 * horizontal move into a change of currentRate through updateRate, which clamps the rate and
 * notifies the listener. onDraw clips to a rounded track, paints a background and a filled part up
 * to the rate, and then draws the icon at that rate. Both draw helpers reuse one lazily created
 * Paint and RectF.
 */
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.brilaria.leblanc.weather.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.weather.drawing.PaintFactory;
import app.weather.drawing.RectFactory;

/**
 * 可滑动手锚点View
 */
public final class AnchorSeekView extends View {
    /**
     * Track height in pixels, read from a dimension resource in the constructor.
     */
    public float barThickness;
    public int backgroundColor;
    public int frontColor;
    public int viewWidth;
    public int viewHeight;
    /**
     * Position from 0 (left) to 1 (right); updateRate keeps it in that range, but setCurrentRate
     * stores any value.
     */
    public float currentRate;
    /**
     * Horizontal distance moved since the last move event, not since the touch went down.
     */
    public float dragDeltaX;
    public float lastTouchX;
    public int saveCount;
    public boolean tracking;
    public Bitmap icon;
    public RateChangeListener rateCallback;
    /**
     * Stays 0 when no icon is set; half of it insets the track at both ends so the icon can reach
     * each end.
     */
    public float iconWidth;
    public final Lazy paintLazy;
    public final Lazy rectLazy;

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float horizontalInset = this.iconWidth / (float) 2;
        float verticalCenter = (float) (this.viewHeight / 2);
        float halfBarThickness = this.barThickness / (float) 2;
        // The layer covers only the track strip, so the clip, both fills and restoreToCount stay
        // inside it and the icon is drawn afterwards on the full canvas.
        this.saveCount = canvas.saveLayer(horizontalInset, verticalCenter - halfBarThickness, (float) this.viewWidth - horizontalInset, verticalCenter + halfBarThickness, null, 31);
        this.clipCanvas(canvas);
        this.drawBackground(canvas);
        this.drawFront(canvas);
        canvas.restoreToCount(this.saveCount);
        Bitmap iconBitmap = this.icon;
        if (iconBitmap != null) {
            // The icon's left edge moves over viewWidth minus iconWidth; with a 400 px view, a 40
            // px icon and rate 0.5 it sits at x=180, centred on the track's midpoint of 200.
            canvas.drawBitmap(iconBitmap, ((float) this.viewWidth - this.iconWidth) * this.currentRate, 0.0F, this.getMPaint());
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // This value is MeasureSpec.AT_MOST; for wrap_content the width falls back to a dimension
        // resource.
        if (widthMode == -2147483648) {
            widthSize = (int) this.getContext().getResources().getDimension(R.dimen.leblanc_weather_qb_px_300);
        }

        if (heightMode == -2147483648) {
            Bitmap iconBitmap = this.icon;
            Integer iconHeight = iconBitmap != null ? Integer.valueOf(iconBitmap.getHeight()) : null;
            // For wrap_content the height is the icon height, or a dimension resource when no icon
            // is set.
            heightSize = iconHeight != null ? iconHeight : (int) this.getContext().getResources().getDimension(R.dimen.leblanc_weather_qb_px_58);
        }

        this.setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewHeight = height;
        this.viewWidth = width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event.getAction()) {
            // ACTION_DOWN: starts a drag and stops parent containers from intercepting the
            // following moves.
            case 0:
                this.lastTouchX = event.getX();
                event.getY();
                this.tracking = true;
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case 2:
                // A move of +40 px on a 400 px view adds 0.1 to the rate in updateRate.
                this.dragDeltaX = event.getX() - this.lastTouchX;
                this.updateRate();
                this.lastTouchX = event.getX();
                break;
            // ACTION_UP ends tracking and lets the parent intercept touches again.
            case 1:
                this.tracking = false;
                this.getParent().requestDisallowInterceptTouchEvent(false);
        }

        this.invalidate();
        // Returns true for every event so that this view keeps receiving the whole gesture.
        return true;
    }

    /**
     * Stores the rate as given, with no clamping and without calling the listener, and then
     * redraws.
     */
    public final void setCurrentRate(float rate) {
        this.currentRate = rate;
        this.invalidateView();
    }

    public final void setSeekBarCallBack(RateChangeListener callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.rateCallback = callBack;
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap; Bitmap.createBitmap
     * throws if that size is not positive, and a null drawable gives null.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, heigh, config)");
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        }
    }

    public final void updateRate() {
        // Converts the rate to pixels, adds the drag and converts back: (0.5*400+40)/400 = 0.6.
        this.currentRate = (this.currentRate * (float) this.viewWidth + this.dragDeltaX) / (float) this.viewWidth;
        if (this.currentRate >= 1.0F) {
            this.currentRate = 1.0F;
        }

        if (this.currentRate <= 0.0F) {
            this.currentRate = 0.0F;
        }

        RateChangeListener listener = this.rateCallback;
        if (listener != null) {
            // Called on every move event, even when clamping leaves the rate unchanged.
            listener.onRateChanged(this.currentRate);
        }

    }

    public AnchorSeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults that the XML attributes below can override.
        this.backgroundColor = Color.parseColor("#80FFFFFF");
        this.frontColor = Color.parseColor("#FFFFFF");
        this.paintLazy = LazyKt.lazy(PaintFactory.INSTANCE);
        this.rectLazy = LazyKt.lazy(RectFactory.INSTANCE);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.leblanc_weather_AnchorSeekView);
        this.backgroundColor = typedArray.getColor(R.styleable.leblanc_weather_AnchorSeekView_leblanc_weather_anchor_seek_background_color, this.backgroundColor);
        this.frontColor = typedArray.getColor(R.styleable.leblanc_weather_AnchorSeekView_leblanc_weather_anchor_seek_front_color, this.frontColor);
        Drawable iconDrawable = typedArray.getDrawable(R.styleable.leblanc_weather_AnchorSeekView_leblanc_weather_anchor_seek_icon);
        this.icon = this.drawableToBitmap(iconDrawable);
        this.barThickness = context.getResources().getDimension(R.dimen.leblanc_weather_qb_px_2);
        Bitmap iconBitmap = this.icon;
        if (iconBitmap != null) {
            iconBitmap.getHeight();
            // Only the width is kept; onMeasure reads the height from the bitmap again.
            this.iconWidth = (float) iconBitmap.getWidth();
        }

        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle();
        this.init();
    }

    private final Paint getMPaint() {
        return (Paint) this.paintLazy.getValue();
    }

    private final RectF getMRectF() {
        return (RectF) this.rectLazy.getValue();
    }

    /**
     * Clips to the same strip as the layer in onDraw, with rounded ends, so that the rectangular
     * fills drawn next take the track's shape.
     */
    public final void clipCanvas(Canvas canvas) {
        Path path = new Path();
        float horizontalInset = this.iconWidth / (float) 2;
        float verticalCenter = (float) (this.viewHeight / 2);
        float halfBarThickness = this.barThickness / (float) 2;
        RectF track = new RectF(horizontalInset, verticalCenter - halfBarThickness, (float) this.viewWidth - horizontalInset, verticalCenter + halfBarThickness);
        float corner = (float) (this.viewHeight / 2);
        path.addRoundRect(track, corner, corner, Path.Direction.CW);
        canvas.clipPath(path);
    }

    public final void init() {
        // Ensures onDraw is called; the transparent background leaves only the track and icon
        // visible.
        this.setWillNotDraw(false);
        this.setBackgroundColor(0);
    }

    /**
     * Fills the whole view, but the clip limits the paint to the track strip.
     */
    public final void drawBackground(Canvas canvas) {
        // Paint and RectF are shared with drawFront, so each draw sets style, color and every edge
        // before use.
        this.getMPaint().setStyle(Paint.Style.FILL);
        this.getMPaint().setColor(this.backgroundColor);
        this.getMRectF().left = 0.0F;
        this.getMRectF().top = 0.0F;
        this.getMRectF().right = (float) this.viewWidth;
        this.getMRectF().bottom = (float) this.viewHeight;
        float corner = (float) (this.viewHeight / 2);
        canvas.drawRoundRect(this.getMRectF(), corner, corner, this.getMPaint());
    }

    public final void drawFront(Canvas canvas) {
        this.getMPaint().setStyle(Paint.Style.FILL);
        this.getMPaint().setColor(this.frontColor);
        this.getMRectF().left = 0.0F;
        this.getMRectF().top = 0.0F;
        // The fill ends at viewWidth times rate; the clip hides the part left of the track inset.
        this.getMRectF().right = (float) this.viewWidth * this.currentRate;
        this.getMRectF().bottom = (float) this.viewHeight;
        canvas.drawRect(this.getMRectF(), this.getMPaint());
    }

    /**
     * True from touch down to touch up.
     */
    public final boolean isTracking() {
        return this.tracking;
    }

    public final void invalidateView() {
        this.invalidate();
    }

    public interface RateChangeListener {
        void onRateChanged(float rate);
    }
}
