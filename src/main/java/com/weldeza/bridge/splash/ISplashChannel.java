package com.weldeza.bridge.splash;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Observer;

public interface ISplashChannel extends IProvider {

    void addObserver(Observer observer);

    boolean isFirstLaunch();

    boolean isAdLoaded();

    boolean isTimeout();

    boolean isSkipEnabled();

    boolean isSplashReady();

    boolean isAdShown();

    boolean isReady();

    boolean isLimitedMode();

    boolean isAdReady();

}
