/*
 * Checks that analytics events reach a loopback ServiceServer, which each test starts and names in
 * the stepcount.stats.url property. Events are sent on Stats.SENDER, so each test submits an empty
 * task there and waits on it before reading server.events(); the test relies on that wait to mean
 * that sends queued earlier are done. One test logs events directly, and the other drives the
 * splash screen and its consent dialog.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.analytics.AnalyticsEvents;
import app.core.env.AppContext;
import app.stats.report.Stats;
import app.ui.SplashActivity;
import app.stats.report.event.task.EventBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.ServiceServer;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    ServiceServer server;

    @Before
    public void startServer() throws Exception {
        Stats.SENDER.submit(() -> { }).get(); // events of earlier tests go to their own sinks
        // Port 0 is passed, so every URL is taken from baseUrl() rather than from a fixed port.
        server = ServiceServer.start(0);
        System.setProperty("stepcount.stats.url", server.baseUrl());
        AppContext.init(RuntimeEnvironment.getApplication(), 1, "", false, null, 0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
        // System properties are global to the JVM, so the URL is cleared for later tests once this
        // server has stopped.
        System.clearProperty("stepcount.stats.url");
    }

    @Test
    public void analyticsEventReachesTheSink() throws Exception {
        AnalyticsEvents.logEvent("req", "slot", null, 5L, null, null, null, null, null, 1);
        // An event marked explicitOnly() and then recorded must not arrive at all; the second
        // assertion looks for its name.
        EventBuilder.create("hidden").build().explicitOnly().record(1, null);
        Stats.SENDER.submit(() -> { }).get();
        // Exactly one received event may carry this id: zero would mean the event was lost, and
        // two would mean it was sent twice.
        assertEquals(1, server.events().stream().filter(e -> e.contains("\"id\":84030069")).count());
        assertTrue(server.events().stream().noneMatch(e -> e.contains("\"name\":\"hidden\"")));
    }

    /** Events that the splash and its consent dialog track (EventTracker) reach the sink. */
    @Test
    public void splashAndConsentEventsReachTheSink() throws Exception {
        // setup() takes the splash through create, start and resume; the consent dialog it shows
        // is then read as the latest dialog.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(com.app.base.privacy.R.id.tv_agree).performClick();
        // Work that the agree click posted to the main looper runs here, before the sender is
        // drained.
        ShadowLooper.idleMainLooper();
        Stats.SENDER.submit(() -> { }).get();
        // The received events are the failure message, so a miss shows what did arrive; any event
        // with a kind field passes.
        assertTrue(server.events().toString(), server.events().stream().anyMatch(e -> e.contains("\"kind\":")));
    }
}
