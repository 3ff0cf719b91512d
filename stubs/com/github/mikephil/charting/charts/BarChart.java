// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only
// the members this program calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /** One bar per entry in its own colour, with the formatted value above it. */
    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set) {
        int n = set.getEntryCount();
        // Bars sit at their entry index rather than their x value, and each spans half of its
        // slot. MPAndroidChart places bars by x and sizes them with BarData's bar width.
        float half = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) Math.max(n, 1) / 4f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mData.getValueTextSize() * getResources().getDisplayMetrics().density);
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xPos(i, n);
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(x - half, yPos(e.getY()), x + half, yPos(0f), mPaint);
            mPaint.setColor(mData.getValueTextColor());
            canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, yPos(e.getY()) - 4f, mPaint);
        }
    }
}
