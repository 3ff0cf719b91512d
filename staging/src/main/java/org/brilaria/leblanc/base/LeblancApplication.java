/*
 * Base Application that holds back app startup until the user agrees to the privacy policy.
 * attachBaseContext records app info from the subclass's configuration and registers a callback
 * with the module manager. That callback lists the activities that may open before consent,
 * reopens the splash screen and reacts to consent. onCreate runs the subclass hooks and, in the
 * main process only, starts modules immediately when consent was already stored. Otherwise the
 * onAgreed callback later runs the initializer.
 */
package org.brilaria.leblanc.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SpreadBuilder;

import app.lifecycle.ModuleManager;
import app.privacy.dialog2.PrivacyPolicyPrefs;
import app.splash2.SplashActivity;
import device.env.ProcessNameUtils;
import core.env.info.AppContext;
import core.startup.init.AppInitializer;
import ucc.ucb.ua2.ui.BaseModel2;

public abstract class LeblancApplication<T extends BaseModel2> extends Application {

    public static final String TAG = "LeblancApplication";

    public static final Companion Companion = new Companion();


    /**
     * 返回在用户同意隐私政策之前也允许显示的 Activity
     *
     * @return 不为 null 的数组. 如果该数组为空, 则只允许内置的 Activity 显示
     */
    public Class<? extends Activity>[] allowShowBeforeAgreePrivacyActivityList() {
        // The default empty array means only WebActivity and SplashActivity, which
        // attachBaseContext always adds, may appear before consent.
        return new Class[0];
    }

    /**
     * 初始化应用信息, 并注册隐私政策相关的回调
     *
     * @param base The new base context for this wrapper.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // getAppConfiguration is called here, before onCreate, so implementations must not depend
        // on state set up in onCreate.
        AppContext.init(this,
                getAppConfiguration().getAppName(),
                getAppConfiguration().getAppVersion(),
                false,
                getAppConfiguration().getProcessName(),
                getAppConfiguration().getChannelId(),
                getAppConfiguration().getBuildType());

        ModuleManager.init(new ModuleManager.Callback() {
            @Override
            public Class<? extends Activity>[] getAllowedActivities() {

                // 3 is only a capacity hint. With a subclass list of two classes, the returned
                // array holds four.
                SpreadBuilder spread = new SpreadBuilder(3);
                spread.add(WebActivity.class);
                spread.add(SplashActivity.class);
                spread.addSpread(allowShowBeforeAgreePrivacyActivityList());
                return (Class<? extends Activity>[]) spread.toArray(new Class[spread.size()]);
            }

           @Override
            public void onAgreed() {
                onPrivacyPolicyAgreedByUser();
            }

            @Override
            public void openSplash(Context context) {
                // The context argument is ignored, and the splash screen is started from the
                // application.
                SplashActivity.Companion.start(LeblancApplication.this, true);
            }

            @Override
            public boolean isPrivacyRequired() {
                return !PrivacyPolicyPrefs.Companion.isAgreed(LeblancApplication.this);
            }
        });
    }

    /**
     * 在每个进程创建应用时调用
     */
    @CallSuper
    public void doOnCreateOnAnyProcess() {
    }

    /**
     * 仅在主进程创建应用时调用
     */
    @CallSuper
    public void doOnCreateOnMainProcess() {
    }

    /**
     * 获取应用信息配置
     *
     * @return 应用信息
     */
    public abstract T getAppConfiguration();

    @Override
    public final void onCreate() {
        super.onCreate();
        doOnCreateOnAnyProcess();
        // doOnCreateOnAnyProcess always runs before doOnCreateOnMainProcess.
        if (isMainProcess()) {
            doOnCreateOnMainProcess();
        }
        if (isMainProcess()) {
            ModuleManager.init(this);
            // Without stored consent, modules are not started here. onPrivacyPolicyAgreedByUser
            // runs AppInitializer once the user agrees.
            if (PrivacyPolicyPrefs.Companion.isAgreed(this)) {
                ModuleManager.start(this);
            }
        }
    }

    /**
     * 隐私政策被用户同意的回调
     */
    @CallSuper
    public void onPrivacyPolicyAgreedByUser() {
        // Overrides must call super, as @CallSuper requires, or AppInitializer never runs after
        // consent.
        AppInitializer.init(this);
    }

    /**
     * 返回当前进程是否在主进程环境中运行
     */
    private boolean isMainProcess() {
        // areEqual is null-safe, so a null name on either side counts as a match only when both
        // are null.
        return Intrinsics.areEqual(getAppConfiguration().getProcessName(), ProcessNameUtils.getCurrentProcessName());
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
