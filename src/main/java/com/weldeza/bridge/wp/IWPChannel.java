package com.weldeza.bridge.wp;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IWPChannel extends IProvider {

    int getMinVersion();

    // 排序
    int getPriority();

    // 渠道名
    String getChannelName();

    // 版本名
    String getVersionName();

    // 版本号
    int getVersionCode();

    // 初始化
    default void init(Context context) {
    }

    /** The user agreement and privacy policy pages, under the web setting {@code stepcount.web.url}. */
    default String getFirstUrl() {
        return System.getProperty("stepcount.web.url", "http://localhost:8793/") + "web/agreement";
    }

    default String getSecondUrl() {
        return System.getProperty("stepcount.web.url", "http://localhost:8793/") + "web/privacy";
    }

    // the limited-mode (WP) target of the splash
    Class<?> targetActivity();

    // the health screens' names: the step target is kept as the version code, the sleep-hours
    // target as the priority (app.channel2.ChannelProvider)
    default int getTargetSteps() {
        return getVersionCode();
    }

    default int targetSteps() {
        return getTargetSteps();
    }

    default float getPeakValue() {
        return getPriority();
    }

    default Class<?> getActivityClass() {
        return targetActivity();
    }
}
