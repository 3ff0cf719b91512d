package com.weldeza.bridge.wp;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IWPChannel extends IProvider {

    Class<?> getTargetClass();

    int minVersion();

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

}
