package com.weldeza.bridge.mine;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.weldeza.bridge.mine.bean.AccountInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

//个人中心 对外输出接口
public interface IMineChannel extends IProvider {

    void login(Activity fragment, Function1<? super Boolean, Unit> loginCall);

    boolean isLoggedIn();

    void submitRecord(Context context,
                      int businessType,
                      int recordType,
                      double value,
                      String amp,
                      String ads,
                      Function1<? super Boolean, Unit> submitCall);

    void submitRecord(Context context,
                      int businessType,
                      int recordType,
                      double value,
                      String device,
                      Function1<? super Boolean, Unit> submitCall);

    void loadAccount(boolean isForce,
                     Function1<? super AccountInfo, Unit> loginCall);

    void observeCount(String ac,
                 Function2<? super Integer, ? super Integer, Unit> callback);

    void checkAuth(Context context, Function1<? super Boolean, Unit> callback);

    Fragment getFragment();

    String getStringValue(Context context, String i);

    void refresh();

}
