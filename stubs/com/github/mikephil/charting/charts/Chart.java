// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only
// the members this program calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { super(context); setWillNotDraw(false); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); setWillNotDraw(false); }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) { }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() { return mData; }

    public void notifyDataSetChanged() { invalidate(); }

    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }
    /**
     * This redraws at once and ignores the durations, while MPAndroidChart animates the values in
     * over them.
     */
    public void animateXY(int durationX, int durationY) { invalidate(); }

    /** x of entry index i across the view width. */
    protected float xPos(int i, int count) {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * (i + 0.5f) / Math.max(count, 1);
    }

    /** y of value v between the data minimum (or 0) and maximum. */
    protected float yPos(float v) {
        float min = Math.min(0f, mData.getYMin());
        float range = Math.max(mData.getYMax() - min, 1e-6f);
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + h - h * (v - min) / range;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On release, selection picks the column under the finger and reports it with data set
        // index 0. MPAndroidChart finds the nearest value by touch distance and also draws a
        // highlight.
        if (!mTouchEnabled || mData == null || mData.getDataSetCount() == 0) return false;
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(0);
        int count = set.getEntryCount();
        if (mSelectionListener == null) return true;
        if (count == 0 || getWidth() == 0) {
            mSelectionListener.onNothingSelected();
            return true;
        }
        int index = (int) ((event.getX() - getPaddingLeft()) * count / Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), 1));
        index = Math.max(0, Math.min(count - 1, index));
        Entry e = set.getEntryForIndex(index);
        mSelectionListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), 0));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getYMax() < mData.getYMin()) return;
        // The description and legend are never drawn here, while MPAndroidChart draws both.
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawDataSet(canvas, mData.getDataSetByIndex(s));
        }
    }

    protected abstract void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set);
}
