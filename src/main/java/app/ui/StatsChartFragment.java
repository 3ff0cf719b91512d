package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.net.client.ServiceFactory;
import app.livedata.LiveDataKt;
import app.promotion.dialog.ColorIds;
import app.promotion.dialog.IconIds;
import app.promotion.dialog.LayoutIds2;
import app.core.common.stats.StringIds;
import app.core.common.stats.ViewIds;
import app.ui.data.TimeConverter;
import app.core.common.stats.viewmodel.StatsViewModel;
import app.core.main.base.fragment.BaseFragment;
import app.startup3.StringDecoder;
import app.analytics.AppUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class StatsChartFragment extends BaseFragment {
    public Map<Integer, View> viewCache;
    public final Lazy viewModelLazy;

    public StatsChartFragment() {
        super();
        this.viewCache = new LinkedHashMap<>();
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(StatsViewModel.class),
            new app.coin.sign.FragmentViewModelStoreProvider(new FragmentProvider(this)),
            new FactoryProvider());
    }

    private final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        FactoryProvider() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ServiceFactory factory = ServiceFactory.INSTANCE;
            Context requireContext = StatsChartFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, StringDecoder.decode(""));
            return factory.createViewModelFactory(requireContext);
        }
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        setupChart();
        LinearLayout viewCached = (LinearLayout) getCachedView(ViewIds.statsContainer);
        if (viewCached != null) {
            viewCached.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    StatsChartFragment.onLayoutClick(StatsChartFragment.this, view);
                }
            });
        }

        LiveDataKt.observe(this, getViewModel().getChartData(), new ChartObserver());

    }


    public static final void onLayoutClick(StatsChartFragment statsChartFragment, View view) {
        Intrinsics.checkNotNullParameter(statsChartFragment, StringDecoder.decode(""));
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), statsChartFragment.getString(StringIds.pageTitle))
                .withString(StringDecoder.decode(""),
                        StringDecoder.decode("")).navigation();
    }


    public static final float fillLinePosition(StatsChartFragment statsChartFragment, ILineDataSet lineDataSet, LineDataProvider lineDataProvider) {
        Intrinsics.checkNotNullParameter(statsChartFragment, StringDecoder.decode(""));
        return ((LineChart) statsChartFragment.getCachedView(ViewIds.chart)).getAxisLeft().getAxisMinimum();
    }


    public final void updateChart(ArrayList<Entry> arrayList, String[] strArr) {
        AxisBase xAxis = null;
        LineChart xAxisChart = (LineChart) getCachedView(ViewIds.chart);
        if (xAxisChart != null) {
            xAxis = xAxisChart.getXAxis();
        }
        if (xAxis != null) {
            // Labels show the part after the separator, or the raw value when there is none
            xAxis.setValueFormatter(new ValueFormatter() {

                @Override
                public String getAxisLabel(float f, AxisBase axis) {
                    String intLabel = strArr[(int) f];
                    String strLabel = null;
                    if (intLabel != null) {
                        Pattern pattern = Pattern.compile(StringDecoder.decode(""));
                        Intrinsics.checkNotNullExpressionValue(pattern, StringDecoder.decode(""));
                        List<String> split = StringsKt.split(intLabel, pattern, 2);
                        if (split != null) {
                            strLabel = split.size() > 1 ? split.get(1) : intLabel;
                            if (strLabel != null) {
                                return strLabel;
                            }
                        }
                    }
                    return String.valueOf(f);
                }
            });
        }
        LineChart leftChart = (LineChart) getCachedView(ViewIds.chart);
        AxisBase axisLeft = leftChart != null ? leftChart.getAxisLeft() : null;
        if (axisLeft != null) {
            axisLeft.setValueFormatter(new ValueFormatter() {

                @Override
                public String getAxisLabel(float f, AxisBase axis) {
                    return String.valueOf((int) f);
                }
            });
        }
        if (((LineChart) getCachedView(ViewIds.chart)).getData() == null || ((LineData) ((LineChart) getCachedView(ViewIds.chart)).getData()).getDataSetCount() <= 0) {
            LineDataSet lineDataSet = new LineDataSet(arrayList, StringDecoder.decode(""));
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setColor(-16741633);
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSet.setHighLightColor(-16741633);
            lineDataSet.setLineWidth((float) AppUtils.dpToPx(2.0f));
            lineDataSet.setCircleRadius((float) AppUtils.dpToPx(1.5f));
            lineDataSet.setFillColor(1275115516);
            lineDataSet.setDrawFilled(true);
            FragmentActivity activity = getActivity();
            lineDataSet.setFillDrawable(activity != null ? ContextCompat.getDrawable(activity, IconIds.fillDrawable) : null);
            lineDataSet.setFillFormatter((set, provider) -> fillLinePosition(this, set, provider));
            lineDataSet.setValueFormatter(new ValueFormatter() {

                @Override
                public String getFormattedValue(float f) {
                    return String.valueOf((int) f);
                }
            });
            LineChart dataChart = (LineChart) getCachedView(ViewIds.chart);
            if (dataChart != null) {
                LineData lineData = new LineData(lineDataSet);
                lineData.setValueTextSize(9f);
                dataChart.setData(lineData);
            }
        } else {
            IDataSet dataSet = ((LineData) ((LineChart) getCachedView(ViewIds.chart)).getData()).getDataSetByIndex(0);
            if (dataSet != null) {
                ((LineDataSet) dataSet).setValues(arrayList);
                LineChart dataChart = (LineChart) getCachedView(ViewIds.chart);
                if (dataChart != null) {
                    LineData lineData = (LineData) dataChart.getData();
                    if (lineData != null) {
                        lineData.notifyDataChanged();
                    }
                }
                LineChart dataChart2 = (LineChart) getCachedView(ViewIds.chart);
                if (dataChart2 != null) {
                    dataChart2.notifyDataSetChanged();
                }
            } else {
                throw new NullPointerException(StringDecoder.decode(""));
            }
        }
        LineChart dataChart3 = (LineChart) getCachedView(ViewIds.chart);
        if (dataChart3 != null) {
            dataChart3.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                @Override
                public void onValueSelected(Entry entry, Highlight highlight) {
                    updateStats(entry != null ? ((int) entry.getY()) : 0);
                }

                @Override
                public void onNothingSelected() {
                }
            });
        }
        LineChart dataChart4 = (LineChart) getCachedView(ViewIds.chart);
        if (dataChart4 != null) {
            dataChart4.invalidate();
        }
    }

    // Looks a view up by id once and keeps it until the view is destroyed
    public View getCachedView(int i) {
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }


    public final void updateStats(int i) {
        View view = getCachedView(ViewIds.valueText);
        TimeConverter intLabel2 = TimeConverter.INSTANCE;
        ((TextView) view).setText(String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{Float.valueOf(intLabel2.toDistance(i))}, 1)));

        TimeConverter.TimeParts intLabel3 = TimeConverter.INSTANCE.toDuration(i);
        int intLabel4 = intLabel3.getHours();
        int intLabel5 = intLabel3.getMinutes();
        int intLabel6 = intLabel3.getSeconds();
        ((TextView) getCachedView(ViewIds.timeText))
                .setText(new StringBuilder().append(intLabel4 == 0 ? StringDecoder.decode("") : String.valueOf(intLabel4)).append(':')
                        .append(intLabel5 == 0 ? StringDecoder.decode("") : String.valueOf(intLabel5)).append(':')
                        .append(intLabel6 == 0 ? StringDecoder.decode("") : String.valueOf(intLabel6)).toString());
        ((TextView) getCachedView(ViewIds.secondaryText)).setText(String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{Float.valueOf(TimeConverter.INSTANCE.toCalories(i))}, 1)));
    }


    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }


    @Override
    public int getLayoutId() {
        return LayoutIds2.layoutStats;
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        getViewModel().refresh();
    }

    @Override
    public void onPageRestart() {
        super.onPageRestart();
        getViewModel().refresh();
    }

    public final StatsViewModel getViewModel() {
        return (StatsViewModel) this.viewModelLazy.getValue();
    }

    public final void setupChart() {
        LineChart chart = (LineChart) getCachedView(ViewIds.chart);
        if (chart != null) {
            chart.setDrawGridBackground(false);
            chart.setScaleEnabled(false);
            chart.setTouchEnabled(true);
            chart.setPinchZoom(false);
            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(false);
            chart.setDragEnabled(true);
            chart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            chart.getAxisLeft().setLabelCount(7, false);
            chart.getAxisLeft().setAxisMinimum(0f);
            chart.getAxisLeft().setGridColor(-1);
            chart.getAxisLeft().setTextColor(-16777216);
            chart.getAxisRight().setEnabled(false);
            chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            chart.getXAxis().setAxisLineColor(ContextCompat.getColor(chart.getContext(), ColorIds.colorXAxisLabel));
            chart.getXAxis().setAxisLineWidth((float) AppUtils.dpToPx(0.45f));
            chart.getXAxis().setDrawGridLines(false);
            chart.animateXY(1000, 1000);
        }
    }

    private final class ChartObserver extends Lambda implements Function1 {
        ChartObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Pair) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Pair<? extends ArrayList<Entry>, String[]> pair) {
            updateChart(pair.getFirst(), pair.getSecond());
        }
    }
}
