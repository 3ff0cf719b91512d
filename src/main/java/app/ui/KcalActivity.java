package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.github.mikephil.charting.data.BarEntry;
import app.promotion.dialog.DialogResourceIds;
import app.main.module.fitness.LayoutIds;
import app.main.module.fitness.ViewIds;
import app.chart.ChartActivity;
import app.chart.ChartRange;
import app.main.module.fitness.chart.viewmodel.KcalViewModel;
import app.startup3.StringDecoder;
import app.net.client.ServiceFactory;
import app.livedata.LiveDataKt;

import kotlin.Lazy;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@Route(path = "/llLLLLlwd/KcalActivity")
public final class KcalActivity extends ChartActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Lazy viewModel;
    public final DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));


    public KcalActivity() {
        Function0<ViewModelProvider.Factory> factoryProducer = new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                return ServiceFactory.INSTANCE.createViewModelFactory(KcalActivity.this);
            }
        };
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(KcalViewModel.class), new KcalActivityStore(this), factoryProducer);
    }

    
    @Override
    public View findCachedView(int resId) {
        View view = (View)this.viewCache.get(resId);
        if (view == null) {
            View viewById = this.findViewById(resId);
            if (viewById != null) {
                view = viewById;
                this.viewCache.put(resId, view);
            }
        }
        return view;
    }

    @Override
    public void initData() {
        TextView titleView = (TextView) this.findCachedView(ViewIds.titleView);
        if (titleView != null) {
            titleView.setText(this.getString(DialogResourceIds.kcalTitle));
        }
        TextView labelFirst = (TextView) this.findCachedView(ViewIds.labelFirst);
        if (labelFirst != null) {
            labelFirst.setText(this.getString(DialogResourceIds.labelFirstText));
        }
        TextView labelSecond = (TextView) this.findCachedView(ViewIds.labelSecond);
        if (labelSecond != null) {
            labelSecond.setText(this.getString(DialogResourceIds.labelSecondText));
        }
        TextView labelThird = (TextView) this.findCachedView(ViewIds.labelThird);
        if (labelThird != null) {
            labelThird.setText(this.getString(DialogResourceIds.kcalUnit));
        }
        TextView labelFourth = (TextView) this.findCachedView(ViewIds.labelFourth);
        if (labelFourth != null) {
            labelFourth.setText(this.getString(DialogResourceIds.labelFourthText));
        }
        TextView labelFifth = (TextView) this.findCachedView(ViewIds.labelFifth);
        if (labelFifth != null) {
            labelFifth.setText(this.getString(DialogResourceIds.labelFifthText));
        }
        TextView labelSixth = (TextView) this.findCachedView(ViewIds.labelSixth);
        if (labelSixth != null) {
            labelSixth.setText(this.getString(DialogResourceIds.labelSixthText));
        }
        TextView labelSeventh = (TextView) this.findCachedView(ViewIds.labelSeventh);
        if (labelSeventh != null) {
            labelSeventh.setText(this.getString(DialogResourceIds.kcalUnit));
        }
        TextView labelEighth = (TextView) this.findCachedView(ViewIds.labelEighth);
        if (labelEighth != null) {
            labelEighth.setText(this.getString(DialogResourceIds.labelEighthText));
        }
        TextView labelNinth = (TextView) this.findCachedView(ViewIds.labelNinth);
        if (labelNinth != null) {
            labelNinth.setText(this.getString(DialogResourceIds.kcalUnit));
        }
    }

    @Override
    public void initListeners() {
        String[] labels = this.getResources().getStringArray(LayoutIds.rangeLabels);
        Intrinsics.checkNotNullExpressionValue(labels, StringDecoder.decode(""));
        LiveDataKt.observe(this, this.getViewModel().getRangeData(),
                new Function1() {

                    public Object invoke(Object value) {
                        this.invoke((Triple) value);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Triple<? extends ArrayList<BarEntry>, String[], ChartRange> rangeData) {
                        bindChart(rangeData.getFirst(), rangeData.getSecond(),
                                rangeData.getThird());
                    }
                });

        this.getViewModel().setLabels(labels);
    }

    @Override
    public void onRangeReady(ChartRange range) {
        Intrinsics.checkNotNullParameter(range, StringDecoder.decode(""));
        TextView totalView = (TextView) findCachedView(ViewIds.totalView);
        if (totalView != null) {
            totalView.setText(decimalFormat.format((double) range.getTotal()).toString());
        }
        TextView countView = (TextView) findCachedView(ViewIds.countView);
        if (countView != null) {
            countView.setText(String.valueOf(range.getCount()));
        }
        TextView minView = (TextView) this.findCachedView(ViewIds.minView);
        if (minView != null) {
            minView.setText(decimalFormat.format((double) range.getMin()).toString());
        }
        TextView maxView = (TextView) findCachedView(ViewIds.maxView);
        if (maxView != null) {
            maxView.setText(decimalFormat.format((double) range.getMax()).toString());
        }
    }

    @Override
    public String formatLabel(float value, float max) {
        if(value <= 0) return "";
        if (value >= max) {
            return decimalFormat.format((double) value).toString() + getString(DialogResourceIds.kcalUnit);
        } else {
            return "";
        }
    }

    public final KcalViewModel getViewModel() {
        return (KcalViewModel) viewModel.getValue();
    }

}
