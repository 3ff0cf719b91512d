package com.weldeza.stepcount.project;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.launcher.ARouter;
import app.config2.AppConfig;
import app.startup3.SdkInitializer;
import app.crashreport.CrashReporter;
import app.core.env.AppContextHolder;
import com.base.common.process.ProcessInfo;
import app.core.SettingsHolder;
import app.storage2.KeyValueStore;
import app.startup3.ActivityTracker;
import app.startup3.AppStarter;
import app.startup3.BroadcastWatcher;
import app.startup3.StringDecoder;
import app.config.keys.LogKeysA;
import app.startup.ModuleLoader;
import app.request.ApiConfig;
import app.request.Bootstrap;
import app.init3.AppInitializer;
import app.startup2.StartupHelper;
import app.init2.Initializer;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.weldeza.stepcount.R;
import com.tencent.tinker.entry.ApplicationLike;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.core.env.AppContext;
import app.stats.report.StatsManager;
import sdk.collector.core.CollectorSwitch;
import ucc.ua2.ua4.ids.OaidRegistrar;
import ucc.ua2.ua4.ids.ServiceFacade;
import app.patch2.PatchManager;

@Keep
public final class App extends ApplicationLike {

    public final static String TAG = StringDecoder.decode("");
    public ModuleLoader mModuleAppManager;
    public boolean isAgreePrivacy;
    public static final AppCompanion Companion = new AppCompanion(null);

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
               long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        AppContext.init(getApplication(), -1,
                StringDecoder.decode(""),
                false,
                getApplication().getPackageName(),
                R.string.app_name,
                R.mipmap.ic_launcher_round);

        PatchManager.attach(this);

        // 初始化 KV 存储库
        KeyValueStore.instance.init(getApplication());

        /** 判断是否已经同意隐私协议 */
        isAgreePrivacy = KeyValueStore.instance.getBoolean(StringDecoder.decode(""), false);

        if (isAgreePrivacy) {
            StartupHelper.INSTANCE.initialize(getApplication());
            if (StartupHelper.INSTANCE.isEnabled()) {
                return;
            }
        }

        // 尝试安装热修复补丁
        if (SettingsHolder.INSTANCE.isEnabled()) {
            PatchManager.install(this);
        }


        AppContextHolder.INSTANCE.setContext(base);

        CrashReporter.instance.init(getApplication());

    }


    @Override
    public void onCreate() {
        super.onCreate();

        String curProcessName = ProcessInfo.instance.getProcessName();

        // 通用初始化
        initBasic();

        // 判断是否已经同意隐私协议
        if (isAgreePrivacy && StartupHelper.INSTANCE.isEnabled()) return;

        // 检测是否是崩溃上报进程
        if (null != curProcessName && CrashReporter.instance.isCrashProcess(curProcessName)) {
            return;
        }

        // 尝试安装热修复补丁
        if (SettingsHolder.INSTANCE.isEnabled()) {
            PatchManager.init();
        }

        /** 初始化 Activity 跟踪器 */
        ActivityTracker.installer.install(getApplication());

        /** 初始化 动态注册广播监听器 */
        BroadcastWatcher.factory.install(getApplication());

        // 初始化 App 管理器
        mModuleAppManager = new ModuleLoader();
        mModuleAppManager.init(getApplication(), curProcessName);

        //初始化 ARouter
        initARouter();

        //初始化 Network
        initNet();

        //初始化 Logger
        initLogger();

        AppStarter.INSTANCE.init(getApplication(), this);

        /** 判断是否已经同意隐私协议 */
        boolean isAgree = KeyValueStore.instance.getBoolean(StringDecoder.decode(""), false);
        if (isAgree) {
            Initializer.INSTANCE.init(getApplication());
            AppInitializer.instance.init(getApplication());
        }
    }

    private void initBasic() {
        CollectorSwitch.setEnabled(false);

        StatsManager.initialize(getApplication(), LogKeysA.class);

        SdkInitializer.INSTANCE.initBaidu(getApplication());

        ServiceFacade.register(new OaidRegistrar() {
            @Override
            public String getAppKey() {
                return StringDecoder.decode("");
            }

            @Override
            public String getAppSecret() {
                return StringDecoder.decode("");
            }

            @Override
            public boolean isHmsAvailable() {
                return false;
            }
        });
    }

    private void initARouter() {
        ARouter.init(getApplication());
    }

    private void initLogger() {
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.methodCount(0);
        builder.tag(StringDecoder.decode(""));
        PrettyFormatStrategy config = builder.build();
        Logger.addLogAdapter(new AndroidLogAdapter(config) {
        });
    }

    private void initNet() {

        String userAgent = AppConfig.instance.getUserAgent();

        Bootstrap.Starter bootstrap = Bootstrap.INSTANCE;

        ApiConfig.Builder builder = ApiConfig.Builder.INSTANCE;
        builder.setUserAgent(userAgent);

        bootstrap.start(builder.build());
    }

    public static final class AppCompanion {
        public AppCompanion() {
        }

        public AppCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
