package app.chart;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.base.activity.BaseActivity;
import app.promotion.dialog.LayoutIds2;
import app.promotion.dialog.ViewIds;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public abstract class ChartActivity extends BaseActivity {
    public Map<Integer, View> views = new LinkedHashMap<>();

    public abstract String formatLabel(float value, float minValue);

    public abstract void initData();

    public abstract void initListeners();

    public abstract void onRangeReady(ChartRange chartRange);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds2.CHART_ACTIVITY);
        FrameLayout backButton = (FrameLayout) findCachedView(ViewIds.BACK_BUTTON);
        if (backButton != null) {
            backButton.setOnClickListener(view -> onBackPressed());
        }
        configureChart();
        initData();
        initListeners();
    }

    public View findCachedView(int id) {
        Map<Integer, View> map = this.views;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View found = findViewById(id);
            if (found != null) {
                map.put(Integer.valueOf(id), found);
                view = found;
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void configureChart() {
        BarChart barChart = (BarChart) findCachedView(ViewIds.BAR_CHART);
        if (barChart != null) {
            barChart.getDescription().setEnabled(false);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            barChart.getLegend().setEnabled(false);
            barChart.getXAxis().setDrawGridLines(false);
            barChart.getAxisLeft().setDrawZeroLine(true);
            barChart.getAxisLeft().setDrawLabels(false);
            barChart.getAxisLeft().setDrawAxisLine(false);
            barChart.getAxisLeft().setDrawGridLines(false);
            barChart.setDrawGridBackground(false);
            barChart.setScaleEnabled(false);
            barChart.setTouchEnabled(true);
            barChart.setPinchZoom(false);
        }
    }

    public final void bindChart(ArrayList<BarEntry> entries, String[] labels, ChartRange chartRange) {
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setHighLightColor(-39647);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return formatLabel(value, chartRange.getMin());
            }
        });
        dataSet.setColors(-15343978, -15343978, -15343978, -15343978, -15343978, -15343978, -39647);
        BarLineScatterCandleBubbleData<IBarDataSet> barData = new BarData(dataSet);
        barData.setValueTextSize(12.0f);
        barData.setValueTextColor(-10066330);
        BarChart barChart = (BarChart) findCachedView(ViewIds.BAR_CHART);
        if (barChart != null) {
            // X axis labels come from the given array, indexed by the axis value
            barChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    String label = labels[(int) value];
                    return label == null ? "" : label;
                }
            });
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            barChart.getXAxis().setLabelCount(labels.length);
            barChart.getXAxis().setDrawAxisLine(false);
            barChart.setData((BarData) barData);
            barChart.getLegend().setEnabled(false);
            barChart.getXAxis().setDrawGridLines(false);
            barChart.getXAxis().setTextColor(-10066330);
            barChart.getXAxis().setTextSize(12.0f);
            barChart.getAxisLeft().setDrawZeroLine(true);
            barChart.getAxisLeft().setDrawLabels(false);
            barChart.getAxisLeft().setDrawAxisLine(false);
            barChart.getAxisLeft().setDrawGridLines(false);
            barChart.getAxisRight().setDrawLabels(false);
            barChart.getAxisRight().setDrawAxisLine(false);
            barChart.getAxisRight().setDrawGridLines(false);
            barChart.setDrawGridBackground(false);
            barChart.setScaleEnabled(false);
            barChart.setTouchEnabled(false);
            barChart.setPinchZoom(false);
            barChart.invalidate();
        }
        onRangeReady(chartRange);
    }
}
