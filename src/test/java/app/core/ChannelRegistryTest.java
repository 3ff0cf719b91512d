/*
 * Checks that ChannelRegistry finds the splash channel through ARouter once the route cache is
 * seeded. It also checks that an observer added through that channel receives what
 * PrivacyDialogState notifies. Seeding has to come before ARouter.init, or the registry finds no
 * routes.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ChannelRegistry;
import app.privacy.dialog.PrivacyDialogState;
import app.splash.SplashChannel;

@RunWith(RobolectricTestRunner.class)
public class ChannelRegistryTest {

    /** Job 2: the registry finds the splash channel through ARouter's generated routes. */
    @Test
    public void splashChannelIsFoundThroughARouterAndObservesConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteCache.seed(app);
        ARouter.init(app);
        assertTrue(ChannelRegistry.getSplashChannel() instanceof SplashChannel);

        // the splash's consent notifier and the channel's observable are one object
        List<Object> seen = new ArrayList<>();
        // The observer keeps only the argument, so the list shows exactly the values notified, in
        // order.
        ChannelRegistry.getSplashChannel().addObserver((o, arg) -> seen.add(arg));
        PrivacyDialogState.INSTANCE.notifyObservers(0);
        PrivacyDialogState.INSTANCE.notifyObservers(1);
        assertEquals(List.of(0, 1), seen);
    }
}
