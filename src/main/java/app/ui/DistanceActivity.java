package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.github.mikephil.charting.data.BarEntry;

import kotlin.Lazy;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.livedata.LiveDataKt;
import app.net.client.ServiceFactory;
import app.promotion.dialog.DialogResourceIds;
import com.app.module.health.LayoutIds;
import com.app.module.health.ViewIds;
import app.chart.ChartActivity;
import app.chart.ChartRange;
import app.distance.DistanceViewModel;
import app.startup3.StringDecoder;

@Route(path = "/llLLLLlwd/DistanceActivity")
public final class DistanceActivity extends ChartActivity {

    public final DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
    public Map<Integer, View> views = new LinkedHashMap();

    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DistanceViewModel.class),
            new Function0<ViewModelStore>() {
                @Override
                public final ViewModelStore invoke() {
                    ViewModelStore store = DistanceActivity.this.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, StringDecoder.decode(""));
                    return store;
                }
            },
            new FactoryProvider());

    @Override
    public String formatLabel(float value, float maxValue) {
        if (!(value > 0f && value >= maxValue)) return "";
        String number;
        if (value < 1f) {
            number = new DecimalFormat(StringDecoder.decode("")).format(Float.valueOf(value));
        } else {
            number = String.valueOf((int) value);
        }
        return number + getString(DialogResourceIds.distanceUnit);
    }

    @Override
    public void onRangeReady(ChartRange range) {
        Intrinsics.checkNotNullParameter(range, StringDecoder.decode(""));
        TextView maxView = (TextView) findCachedView(ViewIds.valueMax);
        if (maxView != null) {
            maxView.setText(range.getMax() > 0f && range.getMax() < 1f
                    ? decimalFormat.format(Float.valueOf(range.getMax())).toString()
                    : String.valueOf((int) range.getMax()));
        }
        TextView countView = (TextView) findCachedView(ViewIds.valueCount);
        if (countView != null) {
            countView.setText(String.valueOf(range.getCount()));
        }
        TextView minView = (TextView) findCachedView(ViewIds.valueMin);
        if (minView != null) {
            minView.setText(range.getMin() > 0f && range.getMin() < 1f
                    ? decimalFormat.format(Float.valueOf(range.getMin())).toString()
                    : String.valueOf((int) range.getMin()));
        }
        TextView avgView = (TextView) findCachedView(ViewIds.valueAvg);
        if (avgView != null) {
            avgView.setText(range.getAverage() > 0f && range.getAverage() < 1f
                    ? decimalFormat.format(Float.valueOf(range.getAverage())).toString()
                    : String.valueOf((int) range.getAverage()));
        }
    }

    @Override
    public View findCachedView(int i) {
        View view = views.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) views.put(i, view);
        }
        return view;
    }

    @Override
    public void initData() {
        int[] labelIds = {ViewIds.labelMaxTitle, ViewIds.labelCountTitle, ViewIds.labelMaxSubtitle,
                          ViewIds.labelMaxUnit, ViewIds.labelCountSubtitle, ViewIds.labelCountUnit,
                          ViewIds.labelMinTitle, ViewIds.labelMinUnit, ViewIds.labelAvgTitle, ViewIds.labelAvgUnit};
        int[] resIds = {DialogResourceIds.maxTitle, DialogResourceIds.countTitle, DialogResourceIds.maxSubtitle,
                        DialogResourceIds.distanceUnit, DialogResourceIds.countSubtitle, DialogResourceIds.countUnit,
                        DialogResourceIds.minTitle, DialogResourceIds.distanceUnit, DialogResourceIds.avgTitle,
                        DialogResourceIds.distanceUnit};
        for (int i = 0; i < labelIds.length; i++) {
            TextView label = (TextView) findCachedView(labelIds[i]);
            if (label != null) label.setText(getString(resIds[i]));
        }
    }

    @Override
    public void initListeners() {
        String[] distanceUnits = getResources().getStringArray(LayoutIds.unitsArray);
        Intrinsics.checkNotNullExpressionValue(distanceUnits,
                StringDecoder.decode(""));
        LiveDataKt.observe(this, getViewModel().getChartData(),
                new Function1<Triple<? extends ArrayList<BarEntry>, String[], ChartRange>, Unit>() {
                    @Override
                    public Unit invoke(Triple<? extends ArrayList<BarEntry>, String[], ChartRange> value) {
                        bindChart(value.getFirst(), value.getSecond(), value.getThird());
                        return Unit.INSTANCE;
                    }
                });
        getViewModel().getData(distanceUnits);
    }

    public final DistanceViewModel getViewModel() {
        return (DistanceViewModel) viewModel.getValue();
    }

    private class FactoryProvider extends Lambda<ViewModelProvider.Factory>
            implements Function0<ViewModelProvider.Factory> {
        FactoryProvider() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return ServiceFactory.INSTANCE.createViewModelFactory(DistanceActivity.this);
        }
    }
}
