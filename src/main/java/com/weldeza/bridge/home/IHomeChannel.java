package com.weldeza.bridge.home;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import app.coin.position.AdPosition;
import com.weldeza.bridge.coin.TaskInfoEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 首页 对外输出接口
 * */
public interface IHomeChannel extends IProvider {

    void show(Context context,
              AdPosition pos,
              Function0<Unit> onShown,
              Function2<? super Double, ? super String, Unit> progressCall,
              Function0<Unit> onClose,
              Function0<Unit> onError,
              boolean hideTopView);

    void show(Context context, Function0<Unit> onShown);

    void setTaskListener(Function1<? super TaskInfoEntity, Unit> call);

    boolean isPaused();

    boolean isRunning();

    boolean isVisible();

    boolean hasUpdate();

    boolean canShow(Context context);

    void setCount(int count);

    void setTimeMillis(long timeMillis);

    long getTimeMillis();

    Class<?> getTargetClass();

    default void setTime(int count) {
        setCount(count);
    }

    default void setTime(long timeMillis) {
        setTimeMillis(timeMillis);
    }

    // The coin tab's switches (ChannelRegistry.getConfig()), on the home channel's flags.
    default boolean isHomeEnabled() {
        return isVisible();
    }

    default boolean isSignOpen() {
        return isRunning();
    }

    default boolean isPromoOpen() {
        return hasUpdate();
    }

    default boolean isGuideEnabled() {
        return isPaused();
    }

    default boolean isSignAvailable() {
        return isRunning();
    }

    // the splash's full-mode settings (ChannelRegistry.getSettingsChannel): its target and ad preferences
    default Class<?> targetActivity() {
        return getTargetClass();
    }

    boolean isEnabled();

    boolean hasPreload();

    boolean isOptedOut();

    // HomeActivity2's names: in-app ad sessions, a tab asked for before the home screen shows, the user refresh
    boolean isInnerSessionValid();

    boolean isEz1InnerSessionValid();

    int getPendingTab();

    void clearPendingTab();

    void refreshUserData(Function0<Unit> onDone);

    final class DefaultImpls {
        public static void refreshUserData$default(IHomeChannel channel, Function0<Unit> onDone, int mask, Object marker) {
            channel.refreshUserData((mask & 1) != 0 ? null : onDone);
        }
    }
}
