/*
 * Checks what the manifest's StepApplication sets up at launch, then drives the consent observer
 * to walk AppStarter through its two stages. The static flags lateStarted and started record each
 * stage, so the order matters: notify 0 must come before notify 1, and the main looper must be
 * idled before the full start is checked. The flags keep their values across calls, which is why
 * the test clears them by hand before calling init again.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.weldeza.stepcount.project.StepApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.analytics.ChannelRegistry;
import app.config.keys.LogKeysB;
import app.config4.Sdk;
import app.core.env.AppContext;
import app.core.env.AppContextHolder;
import app.patch2.PatchManager;
import app.privacy.dialog.PrivacyDialogState;
import app.request.Bootstrap;
import app.splash.SplashChannel;
import app.startup3.AppModuleDelegate;
import app.startup3.AppStarter;
import app.startup3.StringDecoder;
import app.stats.report.StatsManager;
import app.storage2.KeyValueStore;
import core.upgrade.manager.UpdateManager;
import platform.core.base.ConfigProvider;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Job 1: the manifest's application runs App's start steps; AppStarter waits for consent. */
    @Test
    public void manifestApplicationStartsAndAppStarterFollowsConsent() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof StepApplication);
        assertSame(app, AppContext.getApplication());
        assertNotNull(AppContextHolder.INSTANCE.getContext());
        // A put followed by a get with a default of 0 shows that the key-value store is already
        // usable after application start.
        KeyValueStore.put("steps", 12);
        assertEquals(12, KeyValueStore.get("steps", 0));
        assertTrue(StatsManager.initialized);
        assertTrue(ChannelRegistry.getSplashChannel() instanceof SplashChannel);
        assertTrue(Bootstrap.getStarted().get());
        assertFalse(AppStarter.lateStarted);
        assertFalse(AppStarter.started);

        // consent given on the splash runs AppStarter's late start (0), then its full start (1)
        PrivacyDialogState.INSTANCE.notifyObservers(0);
        assertTrue(AppStarter.lateStarted);
        assertTrue(PatchManager.isInstalled());
        // The late start installs the patch manager and gives UpdateManager an AppModuleDelegate
        // session, while the full start is still pending.
        assertTrue(UpdateManager.getInstance().getSession() instanceof AppModuleDelegate);
        assertFalse(AppStarter.started);

        PrivacyDialogState.INSTANCE.notifyObservers(1);
        // Drains the main looper so any work the full start posts has run before its flags are
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(AppStarter.started);
        assertTrue(Sdk.isInitialized());
        assertTrue(ConfigProvider.get() instanceof LogKeysB);

        // a later launch: the consent flag's key is hidden (empty), which the store refuses, so
        // nothing was remembered and AppStarter waits for consent again
        assertFalse(KeyValueStore.getBoolean(StringDecoder.decode(""), false));
        // Both flags are static and still set from the stages above, so they are cleared to see
        // whether init starts anything on its own.
        AppStarter.lateStarted = false;
        AppStarter.started = false;
        AppStarter.INSTANCE.init(app, AppStarter.applicationLike);
        assertFalse(AppStarter.lateStarted);
        assertFalse(AppStarter.started);
    }
}
