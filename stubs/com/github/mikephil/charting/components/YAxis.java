// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only
// the members this program calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    protected boolean mDrawZeroLine;

    public void setPosition(YAxisLabelPosition position) { mPosition = position; }
    public YAxisLabelPosition getLabelPosition() { return mPosition; }
    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }
}
