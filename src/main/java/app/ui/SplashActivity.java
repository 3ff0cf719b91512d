package app.ui;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.env.AppContextHolder;
import app.core.BaseSplashAct;
import app.stepcount.service.StepCounterManager;
import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.core.env.AppContext;

@Route(path = "/llLLLLls/SplashActivity")
public final class SplashActivity extends BaseSplashAct {

    public Map<Integer, View> views = new LinkedHashMap();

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
    public boolean shouldSkipAd(int changeMode) {
        return changeMode != 1 && changeMode != 0;
    }

    @Override
    public boolean isLongSplash() {
        boolean firstRun = AppContext.isNewInstall();
        boolean restrictedVendor = isRestrictedVendor();
        boolean result = false;
        if (restrictedVendor && !firstRun) {
            String processName = AppContext.getProcessName();
            Intrinsics.checkNotNullExpressionValue(processName,
                    StringDecoder.decode(""));
            if (StringsKt.startsWith(processName, StringDecoder.decode(""), false)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onBeforeAgree() {
        StepCounterManager manager = StepCounterManager.INSTANCE;
        Context context = AppContextHolder.INSTANCE.getContext();
        if (context == null) {
            context = getApplicationContext();
        }
        Intrinsics.checkNotNullExpressionValue(context,
                StringDecoder.decode(""));
        manager.start(context);
    }
}
