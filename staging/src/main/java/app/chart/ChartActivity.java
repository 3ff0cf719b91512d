package app.chart;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.base.activity.BaseActivity;
import app.promotion.dialog.LayoutIds2;
import app.promotion.dialog.ViewIds;

import uc2.uc0.ua3.ua2.ub5.uaa_2;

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
            barChart.getDescription().¢(false);
            barChart.getXAxis().¢(uc2.uc0.ua3.ua2.ua5.uc0_2.ua2.BOTTOM);
            barChart.getLegend().¢(false);
            barChart.getXAxis().¤(false);
            barChart.getAxisLeft().ª(true);
            barChart.getAxisLeft().¥(false);
            barChart.getAxisLeft().£(false);
            barChart.getAxisLeft().¤(false);
            barChart.setDrawGridBackground(false);
            barChart.setScaleEnabled(false);
            barChart.setTouchEnabled(true);
            barChart.setPinchZoom(false);
        }
    }

    public final void bindChart(ArrayList<uc2.uc0.ua3.ua2.uaa.ua4> entries, String[] labels, ChartRange chartRange) {
        uc2.uc0.ua3.ua2.uaa.ua3 dataSet = new uc2.uc0.ua3.ua2.uaa.ua3(entries, "");
        dataSet.º(-39647);
        dataSet.¢(new uaa_2() {
            @Override
            public String ¢(float value) {
                return formatLabel(value, chartRange.getMin());
            }
        });
        dataSet.¢(-15343978, -15343978, -15343978, -15343978, -15343978, -15343978, -39647);
        uc2.uc0.ua3.ua2.uaa.uc0_2<uc2.uc0.ua3.ua2.uc0.ua3.ua2> barData = new uc2.uc0.ua3.ua2.uaa.ua2(dataSet);
        barData.¢(12.0f);
        barData.£(-10066330);
        BarChart barChart = (BarChart) findCachedView(ViewIds.BAR_CHART);
        if (barChart != null) {
            // X axis labels come from the given array, indexed by the axis value
            barChart.getXAxis().¢(new uaa_2() {
                @Override
                public String ¢(float value, uc2.uc0.ua3.ua2.ua5.ua2 axis) {
                    String label = labels[(int) value];
                    return label == null ? "" : label;
                }
            });
            barChart.getXAxis().¢(uc2.uc0.ua3.ua2.ua5.uc0_2.ua2.BOTTOM);
            barChart.getXAxis().ª(labels.length);
            barChart.getXAxis().£(false);
            barChart.setData(barData);
            barChart.getLegend().¢(false);
            barChart.getXAxis().¤(false);
            barChart.getXAxis().¢(-10066330);
            barChart.getXAxis().¢(12.0f);
            barChart.getAxisLeft().ª(true);
            barChart.getAxisLeft().¥(false);
            barChart.getAxisLeft().£(false);
            barChart.getAxisLeft().¤(false);
            barChart.getAxisRight().¥(false);
            barChart.getAxisRight().£(false);
            barChart.getAxisRight().¤(false);
            barChart.setDrawGridBackground(false);
            barChart.setScaleEnabled(false);
            barChart.setTouchEnabled(false);
            barChart.setPinchZoom(false);
            barChart.invalidate();
        }
        onRangeReady(chartRange);
    }
}
