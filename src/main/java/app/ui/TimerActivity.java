package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.net.client.ServiceFactory;
import app.ui.base.activity.BaseActivity;
import app.demo.DemoViewModel;
import app.startup3.StringDecoder;

public final class TimerActivity extends BaseActivity {

    public final Lazy viewModel;

    public TimerActivity() {
        new LinkedHashMap();
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DemoViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore store = TimerActivity.this.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, StringDecoder.decode(""));
                return store;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                return ServiceFactory.INSTANCE.createViewModelFactory(TimerActivity.this);
            }
        });
    }

    public final DemoViewModel getViewModel() {
        return (DemoViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getViewModel().getXXXData(2);
    }
}
