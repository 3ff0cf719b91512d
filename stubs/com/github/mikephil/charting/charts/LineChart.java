// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only
// the members this program calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public LineData getLineData() { return mData; }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(((ILineDataSet) set).getLineWidth());
        mPaint.setColor(set.getColor(0));
        int n = set.getEntryCount();
        // Lines are straight segments at index slots in the set's first colour, without the value
        // circles MPAndroidChart draws by default.
        for (int i = 1; i < n; i++) {
            canvas.drawLine(xPos(i - 1, n), yPos(set.getEntryForIndex(i - 1).getY()),
                    xPos(i, n), yPos(set.getEntryForIndex(i).getY()), mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
    }
}
