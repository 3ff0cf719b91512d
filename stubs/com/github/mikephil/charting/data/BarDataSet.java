// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only
// the members this program calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
