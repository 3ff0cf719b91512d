package app.startup3;

import android.app.Application;

import com.tencent.tinker.entry.ApplicationLike;

import java.util.Observable;
import java.util.Observer;

import app.SdkConfig;
import app.broadcast.TelemetryManager;
import app.init2.Initializer;
import app.analytics.AppUtils;
import app.analytics.ChannelRegistry;
import app.startup2.StartupHelper;
import app.channel.ChannelManager;
import app.crashreport.CrashReporter;
import com.base.common.process.ProcessInfo;
import app.config.keys.LogKeysB;
import app.storage2.KeyValueStore;
import app.init3.AppInitializer;
import app.service.core.impl.BackgroundService;
import core.upgrade.manager.UpdateManager;
import app.ui.HomeActivity2;
import kotlin.jvm.internal.Intrinsics;
import app.core.env.AppContext;
import app.patch2.PatchManager;
import app.config4.Sdk;
import ucc.ua2.ua4.ids.ServiceFacade;
import lib.session.core.SessionManager;

/**
 * Application startup entry; runs the init phases depending on the splash channel state.
 */
public final class AppStarter {

    public static boolean started;
    public static boolean lateStarted;
    public static Application application;
    public static ApplicationLike applicationLike;

    public static final AppStarter INSTANCE;

    static {
        StringDecoder.decode("");
        INSTANCE = new AppStarter();
    }

    /**
     * Init phase that runs once; in the main process it sets up the SDKs and app modules.
     */
    public final void start() {
        if (started) return;
        started = true;

        String currentProc = ProcessInfo.INSTANCE.getProcessName();
        Application app = application;
        if (app == null) return;

        Initializer.INSTANCE.init(app);

        StartupHelper.INSTANCE.initialize(app);
        if (StartupHelper.INSTANCE.isEnabled()) return;

        boolean isMain = AppUtils.isMainProcess(currentProc);
        if (isMain) {
            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            ChannelRegistry.getAppChannel().init(app);

            Sdk.init(app, LogKeysB.class);

            SdkInitializer.INSTANCE.initConsent(app);

            AppInitializer.instance.init(app);

            ChannelManager.INSTANCE.start();
        }
    }

    public final void attach(Application app) {
        UpdateManager.init(app, new AppModuleDelegate());
    }

    /**
     * Init phase that runs once; loads the patch and, in the main process, the services.
     */
    public final void startLate() {
        if (lateStarted) return;
        lateStarted = true;

        String currentProc = ProcessInfo.INSTANCE.getProcessName();
        Application app = application;
        if (app == null) return;

        ApplicationLike appLike = applicationLike;
        if (appLike != null) {
            PatchManager.install(appLike);
            PatchManager.init();
        }

        boolean isMain = AppUtils.isMainProcess(currentProc);
        if (isMain) {
            ServiceFacade.prepare();
            ServiceFacade.start();
            attach(app);

            SessionManager.INSTANCE.setTimeout(10000L);
            ChannelRegistry.getAppChannel().register(HomeActivity2.class);
            SdkInitializer.INSTANCE.initBaidu(app);

            if (AppContext.isInitialized()) {
                onSessionEnd(currentProc);
            } else {
                SessionManager.INSTANCE.addCallback(new AccountCallback(currentProc));
            }
        }
        TelemetryManager.start(new SdkConfig(SdkConfig.Mode.NONE_MODE));
        CrashReporter.INSTANCE.init(app);
    }

    public final void onSession(String p) {
        registerCallbacks();
    }

    public final void onSessionEnd(String p) {
    }

    /** Listener passed to the background service; the result is ignored. */
    public static final void onResult(boolean result) {
    }

    public final void registerCallbacks() {
        Application app = application;
        if (app != null) {
            BackgroundService.init(app);
            BackgroundService.setListener(AppStarter::onResult);
        }
    }

    /**
     * Runs the matching init phase for the state reported by the splash channel.
     */
    public static final class StateObserver implements Observer {
        @Override
        public void update(Observable o, Object arg) {
            int state = (arg instanceof Integer) ? (int) arg : -1;
            switch (state) {
                case 0: INSTANCE.startLate(); break;
                case 1: INSTANCE.start(); break;
                default: break;
            }
        }
    }

    /**
     * Session callback; continues startup once the session manager completes.
     */
    public static final class AccountCallback implements SessionManager.Callback {
        public final String session;

        public AccountCallback(String session) {
            this.session = session;
        }

        @Override
        public void onStart() {
            // no-op
        }

        @Override
        public void onComplete() {
            INSTANCE.onSessionEnd(session);
            if (started) {
                INSTANCE.onSession(session);
            }
        }
    }

    public final void init(Application app, ApplicationLike likely) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(likely, StringDecoder.decode(""));
        application = app;
        applicationLike = likely;
        if (ChannelRegistry.getSplashChannel().isReady()) {
            startLate();
            if (!ChannelRegistry.getSplashChannel().isLimitedMode()) {
                start();
            }
        } else {
            ChannelRegistry.getSplashChannel().addObserver(new StateObserver());
        }
    }
}
