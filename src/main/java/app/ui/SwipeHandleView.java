package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import common.swipe.view.res.SwipeResources;

public class SwipeHandleView extends View {
    public Paint paint;

    public Bitmap backgroundBitmap;
    public Bitmap handleBitmap;

    public float centerX = 0;
    public float handleHalfWidth;

    public PointF handlePosition;
    public PointF handleOffset;

    public SwipeHandleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SwipeHandleView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.paint = new Paint();
        this.handleOffset = new PointF();
        initBitmaps(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(this.backgroundBitmap, 0.0f, 0.0f, this.paint);
        if (this.handlePosition != null) {
            canvas.save();
            canvas.translate(this.handlePosition.x, this.handlePosition.y);
            canvas.drawBitmap(this.handleBitmap, 0.0f, 0.0f, this.paint);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int widthMode = MeasureSpec.getMode(i);
        int i3 = MeasureSpec.getSize(i);
        int heightMode = MeasureSpec.getMode(i2);
        int size = MeasureSpec.getSize(i2);
        if (widthMode != MeasureSpec.EXACTLY) {
            i3 = this.backgroundBitmap.getWidth() + getPaddingLeft() + getPaddingRight();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            size = this.backgroundBitmap.getHeight() + getPaddingBottom() + getPaddingTop();
        }
        setMeasuredDimension(i3, size);
    }

    public final void initBitmaps(Context context) {
        this.backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), SwipeResources.backgroundResId);
        this.handleBitmap = BitmapFactory.decodeResource(context.getResources(), SwipeResources.handleResId);
        this.centerX = this.backgroundBitmap.getWidth() / 2;
        this.handleHalfWidth = this.handleBitmap.getWidth() / 2;
        this.handleOffset.set(this.centerX - this.handleHalfWidth, this.centerX - this.handleHalfWidth);
    }
}
