package app.splash;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.splash.ISplashChannel;

import java.util.Observer;

import app.startup3.StringDecoder;
import app.config2.AppConfig;
import app.core.SettingsHolder;
import app.storage2.KeyValueStore;
import app.privacy.dialog.PrivacyDialogState;

import app.core.env.AppContext;
import device.env.EnvironmentChecks;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/llLLLLls/SplashChannel")
public final class SplashChannel implements ISplashChannel {

    @Override
    public void init(Context cxt) {}

    @Override
    public void addObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, StringDecoder.decode("DA=="));
        PrivacyDialogState.INSTANCE.addObserver(observer);
    }

    @Override
    public boolean isSplashReady() {
        boolean result = AppConfig.INSTANCE.isFeatureEnabled();
        boolean mockStatus = result ? EnvironmentChecks.isMockLocationEnabled() : false;
        boolean debugStatus = result ? EnvironmentChecks.isUsbDebugging() : false;

        app.settings.SettingsHolder.INSTANCE.setAdLoaded(AppContext.isDebuggable());
        app.settings.SettingsHolder.INSTANCE.setFirstLaunch(mockStatus);
        app.settings.SettingsHolder.INSTANCE.setAdShown(debugStatus);

        return AppConfig.INSTANCE.isTestMode() || !AppContext.isDebuggable();
    }

    @Override
    public boolean isSkipEnabled() {
        return SettingsHolder.INSTANCE.isEnabled();
    }

    @Override
    public boolean isFirstLaunch() {
        Boolean value = app.settings.SettingsHolder.INSTANCE.isFirstLaunch();
        return value != null ? value : false;
    }

    @Override
    public boolean isAdLoaded() {
        Boolean value = app.settings.SettingsHolder.INSTANCE.isAdLoaded();
        return value != null ? value : false;
    }

    @Override
    public boolean isAdShown() {
        Boolean value = app.settings.SettingsHolder.INSTANCE.isAdShown();
        return value != null ? value : false;
    }

    @Override
    public boolean isTimeout() {
        Boolean value = app.settings.SettingsHolder.INSTANCE.isTimeout();
        return value != null ? value : false;
    }


    // the names the splash and the starter call: consent given, limited (WP) mode, splash ad allowed
    @Override
    public boolean isReady() {
        return isSkipEnabled();
    }

    @Override
    public boolean isLimitedMode() {
        return !KeyValueStore.INSTANCE.get(StringDecoder.decode(""), false);
    }

    @Override
    public boolean isAdReady() {
        return isSplashReady();
    }
}
