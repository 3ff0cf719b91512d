// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only
// the members this program calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {
    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }
}
