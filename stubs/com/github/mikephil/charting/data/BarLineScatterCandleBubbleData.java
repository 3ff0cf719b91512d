// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only
// the members this program calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineScatterCandleBubbleData<T extends IDataSet<? extends Entry>> extends ChartData<T> {
    @SafeVarargs
    public BarLineScatterCandleBubbleData(T... sets) {
        super(sets);
    }
}
