// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only
// the members this program calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected boolean mDrawGridBackground;
    protected boolean mScaleEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mPinchZoom;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    /**
     * The scale, drag and pinch flags are only stored, and no zoom or pan happens, unlike
     * MPAndroidChart.
     */
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    /** x-axis labels under the entries of the first data set. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0 || !mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(0);
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextSize(mXAxis.getTextSize() * getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        // One label is drawn per entry of the first set, at that entry's index slot, ignoring
        // label count and granularity. The y axes are never drawn.
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(e.getX(), mXAxis),
                    xPos(i, set.getEntryCount()), getHeight() - 2f, mPaint);
        }
    }
}
