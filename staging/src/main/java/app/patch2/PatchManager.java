package app.patch2;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tinker.entry.ApplicationLike;

import java.util.concurrent.atomic.AtomicBoolean;

import org.tinker.AppTinkerResult;

import app.base.runtime.AppContext;
import app.base.runtime.event.EventRegistry;
import app.patch.util.AppStateReceiver;
import app.patch.util.LoadResultReporter;
import app.patch.util.PatchUtils;
import app.patch.util.TinkerContext;
import app.patch.hotfix.util.TinkerContextListener;
import app.patch.util.TinkerLoadListener;
import lib.hotpatch.core.app.helper.PatchApplicationHelper;
import lib.hotpatch.core.app.helper.PatchInstaller;
import lib.hotpatch.core.app.listener.AppPatchListener;
import lib.hotpatch.core.app.settings.PatchSettings;
import lib.hotpatch.core.app.upgrade.UpgradePatchProcessor;
import lib.text.codec.strings.StringDecoder;

public class PatchManager {

    public static AtomicBoolean installed = new AtomicBoolean(false);
    public static AtomicBoolean loaded = new AtomicBoolean(false);

    public static void init() {
        if (!loaded.compareAndSet(false, true)) {
            return;
        }
        if (AppContext.inMainProcess()) {
            TinkerContext sc = TinkerContext.getInstance();
            sc.initialize();
        }
    }

    public static void install(ApplicationLike app) {
        if (!installed.compareAndSet(false, true)) {
            return;
        }
        TinkerContext sc = TinkerContext.getInstance();
        Context applicationContext = AppContext.getContext();
        sc.applicationLike = app;
        PatchSettings.get(applicationContext).setEnabled(true);
        PatchInstaller.install(app,
                new LoadResultReporter(applicationContext),
                new TinkerLoadListener(applicationContext),
                new AppPatchListener(applicationContext),
                AppTinkerResult.class,
                new UpgradePatchProcessor());

        EventRegistry.register(new TinkerContextListener(sc));
        AppStateReceiver.register();
        sc.handler.sendEmptyMessage(1);
        PatchHolder.setListener(TinkerContext.getInstance());
    }

    public static void loadLibrary(String name) {
        boolean systemLoaded = false;
        ApplicationLike application = TinkerContext.getInstance().applicationLike;
        if (application != null) {
            String[] abis = PatchUtils.getSupportedAbis();
            if (abis != null) {
                for (String abi : abis) {
                    if (TextUtils.isEmpty(abi)) {
                        continue;
                    }
                    systemLoaded = PatchApplicationHelper.loadLibrary(application, StringDecoder.decode("") + abi, name);
                    if (systemLoaded) {
                        break;
                    }
                }
            }

        }
        if (!systemLoaded) {
            System.loadLibrary(name);
        }
    }

    public static void attach(ApplicationLike applicationLike) {
        TinkerContext.getInstance();
        TinkerContext.onAttach();
    }

    public static boolean isLoaded() {
        return loaded.get();
    }

    public static boolean isInstalled() {
        return installed.get();
    }

}
