/*
 * Entry points that set up Tinker patching for the app. attach ensures TinkerContext exists and
 * starts the activity counting. install, guarded to run once, wires Tinker with this app's
 * reporter and listeners, registers the app-state broadcasts, and starts the kill handler. It then
 * sends message 1 to the TinkerContext handler and publishes the listener. init, also guarded to
 * run once, registers the patch listener in the main process. loadLibrary prefers a native library
 * shipped in the applied patch, trying one ABI at a time, and otherwise falls back to the system
 * loader.
 */
package app.patch2;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tinker.entry.ApplicationLike;

import java.util.concurrent.atomic.AtomicBoolean;

import org.tinker.AppTinkerResult;

import app.core.env.AppContext;
import app.patch.util.AppStateReceiver;
import app.patch.util.LoadResultReporter;
import app.patch.util.PatchUtils;
import app.patch.util.TinkerContext;
import app.patch.hotfix.util.TinkerContextListener;
import app.patch.util.TinkerLoadListener;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.lib.patch.UpgradePatch;
import app.startup3.StringDecoder;

public class PatchManager {

    /**
     * Set by the first install call, after which later calls return early. AppStateReceiver checks
     * it before notifying the listener or scheduling a kill.
     */
    public static AtomicBoolean installed = new AtomicBoolean(false);
    /**
     * Set by the first init call; it does not track library loading.
     */
    public static AtomicBoolean loaded = new AtomicBoolean(false);

    public static void init() {
        if (!loaded.compareAndSet(false, true)) {
            return;
        }
        if (AppContext.inMainProcess()) {
            TinkerContext sc = TinkerContext.getInstance();
            TinkerContext.registerPatchListener();
        }
    }

    public static void install(ApplicationLike app) {
        if (!installed.compareAndSet(false, true)) {
            return;
        }
        TinkerContext sc = TinkerContext.getInstance();
        Context applicationContext = AppContext.getContext();
        // Stored first, so helpers that read applicationLike, such as isPatchSupported and
        // loadLibrary, can see it.
        sc.applicationLike = app;
        UpgradePatchRetry.getInstance(applicationContext).setRetryEnable(true);
        TinkerInstaller.install(app,
                new LoadResultReporter(applicationContext),
                new TinkerLoadListener(applicationContext),
                new DefaultPatchListener(applicationContext),
                AppTinkerResult.class,
                new UpgradePatch());

        TinkerInstaller.setLogIml(new TinkerContextListener(sc));
        AppStateReceiver.register();
        // If a broadcast of the first action arrives between these two calls, scheduleKill finds a
        // null handler and skips it, but killing stays armed.
        AppStateReceiver.initHandler();
        sc.handler.sendEmptyMessage(1);
        // TinkerContext itself acts as the listener that AppStateReceiver notifies.
        PatchHolder.setListener(TinkerContext.getInstance());
    }

    public static void loadLibrary(String name) {
        boolean systemLoaded = false;
        ApplicationLike application = TinkerContext.getInstance().applicationLike;
        if (application != null) {
            String[] abis = PatchUtils.getSupportedAbis();
            if (abis != null) {
                // Tries ABIs in the device's preference order and stops at the first one that
                // loads from the patch. With arm64-v8a then armeabi-v7a, the second is tried only
                // if the first fails.
                for (String abi : abis) {
                    if (TextUtils.isEmpty(abi)) {
                        continue;
                    }
                    systemLoaded = TinkerApplicationHelper.loadLibraryFromTinker(application, StringDecoder.decode("") + abi, name);
                    if (systemLoaded) {
                        break;
                    }
                }
            }

        }
        // Also taken when install has not run, because applicationLike is then null.
        if (!systemLoaded) {
            System.loadLibrary(name);
        }
    }

    public static void attach(ApplicationLike applicationLike) {
        // Called only to create the singleton; the applicationLike argument is not used here.
        TinkerContext.getInstance();
        AppStateReceiver.registerActivityCallbacks();
    }

    public static boolean isLoaded() {
        return loaded.get();
    }

    public static boolean isInstalled() {
        return installed.get();
    }

    public static void log(String msg) {
        // The log tag is this class's simple name.
        android.util.Log.i(PatchManager.class.getSimpleName(), msg);
    }

}
