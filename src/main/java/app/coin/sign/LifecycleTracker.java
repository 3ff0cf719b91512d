package app.coin.sign;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.env.AppContext;
import app.init.AppInitializer;

public final class LifecycleTracker extends AppInitializer {
    @Override
    public void init() {
        registerCallbacks();
    }

    // Registers each created activity and unregisters it when destroyed.
    public final void registerCallbacks() {
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppContext.INSTANCE.get().register(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppContext.INSTANCE.get().unregister(activity);
            }
        });
    }
}
