package app.steps.chart;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.AppUtils;
import app.analytics.ChannelRegistry;
import app.model.timestamp.CodeTimestamp;
import app.model.version.VersionTriple;
import app.core.main.base.fragment.BaseFragment;
import app.storage2.KeyValueStore;
import app.promotion.dialog.AmountDialog;
import app.promotion.dialog.ColorIds;
import app.promotion.dialog.IntValue;
import com.app.ui.steps.LayoutIds;
import com.app.ui.steps.ViewIds;
import app.ui.data.TimeConverter;
import app.ui.countdown.CountdownDialog;
import app.startup3.StringDecoder;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.ui.ProgressRing;

public final class StepsChartFragment extends BaseFragment {
    public int lastPercent;
    public ValueAnimator progressAnimator;
    public int targetSteps = 5000;
    public final ValueAnimator countAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 100.0f});

    // Counts the step text up from its current value to the new total; a lower total is set at once
    public final void animateCountTo(final int toValue) {
        int startValue;
        try {
            TextView stepTV = (TextView) findViewCached(ViewIds.stepCountText);
            Integer parsed = StringsKt.toIntOrNull(String.valueOf(stepTV != null ? stepTV.getText() : null));
            if (parsed != null) {
                startValue = parsed;
            } else {
                startValue = -1;
            }
        } catch (Exception e) {
            startValue = -1;
        }
        final int baseValue = startValue;
        if (startValue == -1) {
            return;
        }
        if (startValue == toValue) {
            return;
        }
        final int delta = toValue - startValue;
        if (delta <= 0) {
            countAnimator.cancel();
            TextView stepTV = (TextView) findViewCached(ViewIds.stepCountText);
            if (stepTV != null) {
                stepTV.setText(String.valueOf(toValue));
            }
            return;
        }
        if (startValue + 1 == toValue) {
            TextView textView = (TextView) findViewCached(ViewIds.stepCountText);
            if (textView != null) {
                textView.setText(String.valueOf(toValue));
            }
            return;
        }
        countAnimator.removeAllUpdateListeners();
        countAnimator.setDuration(2700L);
        countAnimator.addUpdateListener(animation -> updateCountText(delta, baseValue, animation));
        countAnimator.start();
    }

    public final void animateProgressTo(int i) {
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.progressAnimator = null;
        this.progressAnimator = ValueAnimator.ofInt(new int[]{0, i});
        ValueAnimator valueAnimator2 = this.progressAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.addUpdateListener(animation -> onProgressAnimationUpdate(animation));
        }
        ValueAnimator valueAnimator3 = this.progressAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.setDuration(1500L);
        }
        ValueAnimator valueAnimator4 = this.progressAnimator;
        if (valueAnimator4 != null) {
            valueAnimator4.start();
        }
    }

    private void onProgressAnimationUpdate(ValueAnimator animator) {
        Object animatedValue;
        if (animator != null) {
            animatedValue = animator.getAnimatedValue();
        } else {
            animatedValue = null;
        }
        if (animatedValue instanceof Integer) {
            ProgressRing progressRing = (ProgressRing) findViewCached(ViewIds.progressRing);
            if (progressRing != null) {
                progressRing.setProgress(((Number) animatedValue).intValue());
            }
        }
    }

    // Shows or hides the hours label and picks its text for the given hours
    public final String formatHoursLabel(float f) {
        if (KeyValueStore.Companion.getBoolean(StringDecoder.decode(""), false)) {
            TextView textView = (TextView) findViewCached(ViewIds.hoursLabelText);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            TextView textView2 = (TextView) findViewCached(ViewIds.hoursLabelText);
            if (textView2 != null) {
                textView2.setVisibility(View.GONE);
            }
        }
        String cs;
        if (f >= ChannelRegistry.getWPChannel().getPeakValue()) {
            cs = "i4LsgeS5oNT7";
        } else if (ChannelRegistry.getWPChannel().getPeakValue() - f <= 1.0f) {
            cs = "i4LsgeS5rOHM0+HV";
        } else if (ChannelRegistry.getWPChannel().getTargetSteps() - f <= 1.5) {
            cs = "i4LsgeS5oNDj3szE";
        } else {
            cs = "i4LsgeS5od/N";
        }
        return StringDecoder.decode(cs);
    }

    public final String[] getLast7DayLabels() {
        String[] daysLabels = new String[7];
        SimpleDateFormat sdf = new SimpleDateFormat(
                StringDecoder.decode(""),
                Locale.getDefault()
        );

        for (int ori = 0; ori < daysLabels.length; ori++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -ori);
            daysLabels[6 - ori] = sdf.format(calendar.getTime());
        }
        return daysLabels;
    }

    private void onCardFourClick(View view) {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }

    private void onCardOneClick(View view) {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }

    private void onCardThreeClick(View view) {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }

    private void onCardTwoClick(View view) {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }

    public final void refreshData() {
        int steps = ChannelRegistry.getStepCounterChannel().getSteps();
        animateCountTo(steps);
        showStepValues(steps);
        Map<String, Integer> dailySteps = ChannelRegistry.getStepCounterChannel().getDailySteps();
        ArrayList<Entry> entries = new ArrayList<>();
        float index = 0.0F;
        final String[] labels = getLast7DayLabels();
        for (String label : labels) {
            Integer value = dailySteps.get(label);
            entries.add(new Entry(index, value != null ? value.intValue() : 0.0F));
            index++;
        }
        LineChart lineChart = (LineChart) findViewCached(ViewIds.chartView);
        if (lineChart != null) {
            lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    String label = labels[(int) value];
                    if (label != null) {
                        Pattern pattern = Pattern.compile(StringDecoder.decode(""));
                        List<String> dateParts = StringsKt.split(label, pattern, 2);
                        if (dateParts != null) {
                            String result = dateParts.size() > 1 ? dateParts.get(1) : label;
                            if (result != null) {
                                return result;
                            }
                        }
                    }
                    return String.valueOf(value);
                }
            });
            lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float f, AxisBase axisBase) {
                    return String.valueOf((int) f);
                }
            });
            if (lineChart.getData() != null && ((LineData) lineChart.getData()).getDataSetCount() > 0) {
                ((LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(0)).setValues(entries);
                ((LineData) lineChart.getData()).notifyDataChanged();
                lineChart.notifyDataSetChanged();
            } else {
                LineDataSet dataSet = new LineDataSet(entries, StringDecoder.decode(""));
                dataSet.setDrawHorizontalHighlightIndicator(false);
                dataSet.setColor(-44514);
                dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                dataSet.setHighLightColor(-44513);
                dataSet.setDrawCircleHole(false);
                dataSet.setLineWidth((float) AppUtils.dpToPx(1.5f));
                dataSet.setCircleRadius((float) AppUtils.dpToPx(1.0f));
                dataSet.setValueFormatter(new ValueFormatter() {

                    @Override
                    public String getFormattedValue(float value) {
                        return String.valueOf((int) value);
                    }
                });
                LineData lineData = new LineData(dataSet);
                lineData.setValueTextSize(9.0f);

                lineChart.setData(lineData);
            }

            lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry chartEntry, Highlight highlight) {
                    showStepValues(chartEntry != null ? (int) chartEntry.getY() : 0);
                }

                @Override
                public void onNothingSelected() {

                }
            });
            lineChart.invalidate();
        }
    }

    public final void refreshProgress() {
        int p = (ChannelRegistry.getStepCounterChannel().getSteps() * 100) / targetSteps;
        if (p != lastPercent) {
            lastPercent = p;
            animateProgressTo(p);
        }
    }

    public final void setupChart() {
        bindViews(getView());

        LineChart lineChart = (LineChart) findViewCached(ViewIds.chartView);
        if (lineChart != null) {
            lineChart.setDrawGridBackground(false);
            lineChart.setScaleEnabled(false);
            lineChart.setTouchEnabled(true);
            lineChart.setPinchZoom(false); // Disable pinch zoom
            lineChart.getDescription().setEnabled(false);
            lineChart.getLegend().setEnabled(false);

            lineChart.setDragEnabled(true);

            lineChart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            lineChart.getAxisLeft().setLabelCount(7, false);
            lineChart.getAxisLeft().setAxisMinimum(0.0f);
            lineChart.getAxisLeft().setGridColor(-1);
            lineChart.getAxisLeft().setTextColor(-16777216);
            lineChart.getAxisRight().setEnabled(false);

            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

            int textColour = 0;
            Activity activity = getActivity();
            if (activity != null) {
                Resources resources = activity.getResources();
                if (resources != null) {
                    textColour = resources.getColor(ColorIds.colorAxis);
                }
            }

            lineChart.getXAxis().setAxisLineColor(textColour);

            lineChart.getXAxis().setAxisLineWidth((float) AppUtils.dpToPx(0.45f));

            lineChart.getXAxis().setDrawGridLines(false);
            lineChart.animateXY(1000, 1000);
        }

        setupClickListeners();
        View rootView = getContentView();
        if (rootView != null) {
            rootView.post(() -> updateSummary());
        }
        if (KeyValueStore.Companion.getBoolean(StringDecoder.decode(""), false)) {
            TextView hoursTV = (TextView) findViewCached(ViewIds.hoursLabelText);
            if (hoursTV != null) {
                hoursTV.setVisibility(View.VISIBLE);
            }
        } else {
            TextView hoursTV = (TextView) findViewCached(ViewIds.hoursLabelText);
            if (hoursTV != null) {
                hoursTV.setVisibility(View.GONE);
            }
        }
    }

    public final void setupClickListeners() {
        TextView amountCard = (TextView) findViewCached(ViewIds.amountCard);
        if (amountCard != null) {
            amountCard.setOnClickListener(view -> new AmountDialog(getHostContext(), (first, amount) -> {
                targetSteps = (Integer) amount;
                refreshProgress();
                return Unit.INSTANCE;
            }, null, 4, null).show());
        }

        ConstraintLayout cardOne = (ConstraintLayout) findViewCached(ViewIds.cardOne);
        if (cardOne != null) {
            cardOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCardOneClick(view);
                }
            });
        }

        ConstraintLayout cardTwo = (ConstraintLayout) findViewCached(ViewIds.cardTwo);
        if (cardTwo != null) {
            cardTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCardTwoClick(view);
                }
            });
        }

        ConstraintLayout cardFour = (ConstraintLayout) findViewCached(ViewIds.cardFour);
        if (cardFour != null) {
            cardFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCardFourClick(view);
                }
            });
        }

        ConstraintLayout countdownCard = (ConstraintLayout) findViewCached(ViewIds.countdownCard);
        if (countdownCard != null) {
            countdownCard.setOnClickListener(view -> new CountdownDialog(getHostContext()).show());
        }

        ConstraintLayout cardThree = (ConstraintLayout) findViewCached(ViewIds.cardThree);
        if (cardThree != null) {
            cardThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCardThreeClick(view);
                }
            });
        }
    }

    public final void showStepValues(int i) {
        TextView calorieTV = (TextView) findViewCached(ViewIds.calorieText);
        if (calorieTV != null) {
            String format = String.format(StringDecoder.decode(""),
                    Arrays.copyOf(new Object[]{Float.valueOf(TimeConverter.Companion.toCalories(i))}, 1));
            calorieTV.setText(format);
        }

        TextView distanceTV = (TextView) findViewCached(ViewIds.distanceText);
        if (distanceTV != null) {
            String format2 = String.format(StringDecoder.decode(""),
                    Arrays.copyOf(new Object[]{Float.valueOf(TimeConverter.Companion.toDistance(i))}, 1));
            distanceTV.setText(format2);
        }
        refreshProgress();
    }

    private void updateCountText(int newSteps, int baseValue, ValueAnimator anim) {
        Object animatedValue = anim.getAnimatedValue();
        int newValue = (int) ((Float) animatedValue / 100.0F * newSteps);
        TextView stepTV = (TextView) findViewCached(ViewIds.stepCountText);
        if (stepTV != null) {
            stepTV.setText(String.valueOf(baseValue + newValue));
        }
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.STEPS_CHART;
    }

    public View findViewCached(int id) {
        Map<Integer, View> map = viewCache;

        View view = map.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                View view3 = view2.findViewById(id);
                if (view3 != null) {
                    map.put(id, view3);
                    return view3;
                }
            }
            view = null;
        }
        return view;
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupChart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bindViews(null);
        ValueAnimator valueAnimator = progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.end();
        }
        progressAnimator = null;
        lastPercent = 0;
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ValueAnimator valueAnimator = countAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        targetSteps = ChannelRegistry.getWPChannel().getTargetSteps();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStepsCountRefreshedEvent(CodeTimestamp event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTargetEvent(VersionTriple event) {
        targetSteps = event.getMajor();
        refreshProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTimeEvent(IntValue event) {
        Integer value = event.getValue();
        long hours = (value != null ? value.intValue() : 0L) / 3600;
        TextView hoursValueTV = (TextView) findViewCached(ViewIds.hoursValueText);
        if (hoursValueTV != null) {
            hoursValueTV.setText(String.valueOf(hours));
        }

        TextView hoursTV = (TextView) findViewCached(ViewIds.hoursLabelText);
        if (hoursTV != null) {
            String formattedHoursLabel = formatHoursLabel((float) hours);
            hoursTV.setText(formattedHoursLabel);
        }
    }

    private void updateSummary() {
        targetSteps = ChannelRegistry.getWPChannel().getTargetSteps();
        int steps = ChannelRegistry.getStepCounterChannel().getSteps();
        TextView calorieTV = (TextView) findViewCached(ViewIds.calorieText);
        if (calorieTV != null) {
            String format = String.format(StringDecoder.decode(""),
                    Arrays.copyOf(new Object[]{Float.valueOf(TimeConverter.Companion.toCalories(steps))}, 1));
            calorieTV.setText(format);
        }
        TextView distanceTV = (TextView) findViewCached(ViewIds.distanceText);
        if (distanceTV != null) {
            String format2 = String.format(StringDecoder.decode(""),
                    Arrays.copyOf(new Object[]{Float.valueOf(TimeConverter.Companion.toDistance(steps))}, 1));
            distanceTV.setText(format2);
        }
        refreshProgress();
    }

    @Override
    public void startRefreshTimer() {
        super.startRefreshTimer();
        ChannelRegistry.getStepCounterChannel().setRefreshDelay(30000L);
    }
}
