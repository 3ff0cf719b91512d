package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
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
import app.core.common.ui.base.BaseFragment;
import app.core.common.util.StringDecoder;
import app.core.util.AppUtils;

import uc2.uc0.ua3.ua2.ua5.uc1_2;
import uc2.uc0.ua3.ua2.uaa.uc2_2;
import uc2.uc0.ua3.ua2.uaa.uc3_2;
import uc2.uc0.ua3.ua2.uc0.ua3.uaa_2;

import uc7.uba_2;
import uc7.uce_2;
import uc7.ud5.ua4.ua2;
import uc7.ud5.ua4.uc4_2;
import uc7.ud5.ua5.uc5_2;
import uc7.ud5.ua5.uc6_2;
import uc7.ud5.ua5.ud1_2;

public final class StatsChartFragment extends BaseFragment {
    public Map<Integer, View> viewCache;
    public final uba_2 viewModelLazy;

    public StatsChartFragment() {
        super();
        this.viewCache = new LinkedHashMap<>();
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, ud1_2.¢(StatsViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)),
            new FactoryProvider());
    }

    private final class FactoryProvider extends uc6_2<ViewModelProvider.Factory> implements ua2<ViewModelProvider.Factory> {
        FactoryProvider() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ServiceFactory factory = ServiceFactory.INSTANCE;
            Context requireContext = StatsChartFragment.this.requireContext();
            uc5_2.£(requireContext, StringDecoder.decode(""));
            return factory.createFactory(requireContext);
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
        uc5_2.¤(view, StringDecoder.decode(""));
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
        uc5_2.¤(statsChartFragment, StringDecoder.decode(""));
        uc2.ua3.ua2.ua2.ua5.ua2.£().¢(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), statsChartFragment.getString(StringIds.pageTitle))
                .withString(StringDecoder.decode(""),
                        StringDecoder.decode("")).navigation();
    }


    public static final float fillLinePosition(StatsChartFragment statsChartFragment, uaa_2 lineDataSet, uc2.uc0.ua3.ua2.uc0.ua2.ua5_2 lineDataProvider) {
        uc5_2.¤(statsChartFragment, StringDecoder.decode(""));
        return ((LineChart) statsChartFragment.getCachedView(ViewIds.chart)).getAxisLeft().Â();
    }


    public final void updateChart(ArrayList<uc2_2> arrayList, String[] strArr) {
        uc2.uc0.ua3.ua2.ua5.ua2 xAxis = null;
        LineChart xAxisChart = (LineChart) getCachedView(ViewIds.chart);
        if (xAxisChart != null) {
            xAxis = xAxisChart.getXAxis();
        }
        if (xAxis != null) {
            // Labels show the part after the separator, or the raw value when there is none
            xAxis.¢(new uc2.uc0.ua3.ua2.ub5.uaa_2() {

                @Override
                public String ¢(float f, uc2.uc0.ua3.ua2.ua5.ua2 axis) {
                    String intLabel = strArr[(int) f];
                    String strLabel = null;
                    if (intLabel != null) {
                        Pattern pattern = Pattern.compile(StringDecoder.decode(""));
                        uc5_2.£(pattern, StringDecoder.decode(""));
                        List<String> split = uc7.udc.uce_2.¢(intLabel, pattern, 2);
                        if (split != null) {
                            strLabel = split.get(1);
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
        uc2.uc0.ua3.ua2.ua5.ua2 axisLeft = leftChart != null ? leftChart.getAxisLeft() : null;
        if (axisLeft != null) {
            axisLeft.¢(new uc2.uc0.ua3.ua2.ub5.uaa_2() {

                @Override
                public String ¢(float f, uc2.uc0.ua3.ua2.ua5.ua2 axis) {
                    return String.valueOf((int) f);
                }
            });
        }
        if (((LineChart) getCachedView(ViewIds.chart)).getData() == null || ((uc3_2) ((LineChart) getCachedView(ViewIds.chart)).getData()).£() <= 0) {
            uc2.uc0.ua3.ua2.uaa.uc4_2 lineDataSet = new uc2.uc0.ua3.ua2.uaa.uc4_2(arrayList, StringDecoder.decode(""));
            lineDataSet.¢(false);
            lineDataSet.Á(-16741633);
            lineDataSet.¢(uc2.uc0.ua3.ua2.uaa.uc4_2.ua2.HORIZONTAL_BEZIER);
            lineDataSet.º(-16741633);
            lineDataSet.¥((float) AppUtils.dpToPx(2.0f));
            lineDataSet.¤((float) AppUtils.dpToPx(1.5f));
            lineDataSet.À(1275115516);
            lineDataSet.£(true);
            FragmentActivity activity = getActivity();
            lineDataSet.¢(activity != null ? ContextCompat.getDrawable(activity, IconIds.fillDrawable) : null);
            lineDataSet.¢((set, provider) -> fillLinePosition(this, set, provider));
            lineDataSet.¢(new uc2.uc0.ua3.ua2.ub5.ub5_2() {

                @Override
                public String ¢(float f) {
                    return String.valueOf((int) f);
                }
            });
            LineChart dataChart = (LineChart) getCachedView(ViewIds.chart);
            if (dataChart != null) {
                uc3_2 lineData = new uc3_2(lineDataSet);
                lineData.¢(9f);
                dataChart.setData(lineData);
            }
        } else {
            uc2.uc0.ua3.ua2.uc0.ua3.ua5_2 dataSet = ((uc3_2) ((LineChart) getCachedView(ViewIds.chart)).getData()).¢(0);
            if (dataSet != null) {
                ((uc2.uc0.ua3.ua2.uaa.uc4_2) dataSet).¢(arrayList);
                LineChart dataChart = (LineChart) getCachedView(ViewIds.chart);
                if (dataChart != null) {
                    uc3_2 lineData = (uc3_2) dataChart.getData();
                    if (lineData != null) {
                        lineData.Á();
                    }
                }
                LineChart dataChart2 = (LineChart) getCachedView(ViewIds.chart);
                if (dataChart2 != null) {
                    dataChart2.Ä();
                }
            } else {
                throw new NullPointerException(StringDecoder.decode(""));
            }
        }
        LineChart dataChart3 = (LineChart) getCachedView(ViewIds.chart);
        if (dataChart3 != null) {
            dataChart3.setOnChartValueSelectedListener(new uc2.uc0.ua3.ua2.uc1.ua5_2() {

                @Override
                public void ¢(uc2_2 entry, uc2.uc0.ua3.ua2.uba.ua4 highlight) {
                    updateStats(entry != null ? ((int) entry.¤()) : 0);
                }

                @Override
                public void ¢() {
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
        ((TextView) view).setText(String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{Float.valueOf(intLabel2.toHours(i))}, 1)));

        TimeConverter.TimeParts intLabel3 = TimeConverter.INSTANCE.toParts(i);
        int intLabel4 = intLabel3.getHours();
        int intLabel5 = intLabel3.getMinutes();
        int intLabel6 = intLabel3.getSeconds();
        ((TextView) getCachedView(ViewIds.timeText))
                .setText(new StringBuilder().append(intLabel4 == 0 ? StringDecoder.decode("") : String.valueOf(intLabel4)).append(':')
                        .append(intLabel5 == 0 ? StringDecoder.decode("") : String.valueOf(intLabel5)).append(':')
                        .append(intLabel6 == 0 ? StringDecoder.decode("") : String.valueOf(intLabel6)).toString());
        ((TextView) getCachedView(ViewIds.secondaryText)).setText(String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{Float.valueOf(TimeConverter.INSTANCE.toMinutes(i))}, 1)));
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
    public void onVisible() {
        super.onVisible();
        getViewModel().refresh();
    }

    @Override
    public void onRevisit() {
        super.onRevisit();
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
            chart.getDescription().¢(false);
            chart.getLegend().¢(false);
            chart.setDragEnabled(true);
            chart.getAxisLeft().¢(uc1_2.ua3.OUTSIDE_CHART);
            chart.getAxisLeft().¢(7, false);
            chart.getAxisLeft().£(0f);
            chart.getAxisLeft().¤(-1);
            chart.getAxisLeft().¢(-16777216);
            chart.getAxisRight().¢(false);
            chart.getXAxis().¢(uc2.uc0.ua3.ua2.ua5.uc0_2.ua2.BOTTOM);
            chart.getXAxis().¥(ContextCompat.getColor(chart.getContext(), ColorIds.colorXAxisLabel));
            chart.getXAxis().¤((float) AppUtils.dpToPx(0.45f));
            chart.getXAxis().¤(false);
            chart.¢(1000, 1000);
        }
    }

    private final class ChartObserver extends uc6_2 implements uc4_2 {
        ChartObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((uc7.uc4_2) o);
            return uce_2.¢;
        }

        public final void invoke(uc7.uc4_2<? extends ArrayList<uc2_2>, String[]> pair) {
            updateChart(pair.getFirst(), pair.getSecond());
        }
    }
}
