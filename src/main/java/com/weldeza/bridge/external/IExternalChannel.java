package com.weldeza.bridge.external;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 对外服务接口
 */
public interface IExternalChannel extends IProvider {

    int getStatus();

    boolean containsActivity(String activity);

    void reset();

}
