package app.startup;

import android.app.Application;

import java.util.LinkedList;
import java.util.List;

import app.init.AppInitializer;
import app.ads.AdInitializer;
import app.core.EmptyStartupHook;
import app.coin.sign.LifecycleTracker;
import app.promotion.dialog.EmptyResult;
import app.makemoney.mine.EmptyTaskCallback;

public class ModuleLoader {
    public List<AppInitializer> modules = new LinkedList<>();

    public ModuleLoader() {
        modules.add(new EmptyResult());
        modules.add(new LifecycleTracker());
        modules.add(new EmptyStartupHook());
        modules.add(new AdInitializer());
        modules.add(new EmptyTaskCallback());
    }

    public void init(Application application, String platform) {
        for (AppInitializer module : modules) {
            System.currentTimeMillis();
            module.init(application, platform);
        }
    }
}
