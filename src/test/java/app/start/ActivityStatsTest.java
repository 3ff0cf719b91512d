/*
 * Starts a local ServiceServer as the stats sink and points the stats URL property at it. A plain
 * Activity is then driven through lifecycle steps with the shadow clock to check which events
 * reach the sink. Stats.SENDER is drained before each count, so sends already queued have finished
 * when the server's events are read.
 */
package app.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import app.stats.report.Stats;
import server.ServiceServer;

/** The stats engine that App starts: sessions and the time spent on each screen reach the sink. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStatsTest {
    ServiceServer server;

    @Before
    public void startSink() throws Exception {
        // Waiting on an empty task drains any sends queued by earlier tests before the new sink
        // starts.
        Stats.SENDER.submit(() -> { }).get();
        server = ServiceServer.start(0);
        System.setProperty("stepcount.stats.url", server.baseUrl());
    }

    @After
    public void stopSink() {
        server.stop();
        System.clearProperty("stepcount.stats.url");
    }

    /**
     * Drains the sender, then counts the received event bodies that contain the id as a JSON
     * field; the match is by substring.
     */
    long count(String id) throws Exception {
        Stats.SENDER.submit(() -> { }).get();
        return server.events().stream().filter(e -> e.contains("\"id\":" + id)).count();
    }

    @Test
    public void screenTimeIsReportedOnlyFrom300msTo6h() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, count("84019829")); // the first launch opens a session
        // 100 ms on screen is under the 300 ms bound, so this stop sends no screen-time event.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        screen.pause().stop();
        assertEquals(0, count("84040821"));

        screen.restart();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        screen.stop();
                assertEquals(1, count("84040821"));

        screen.restart();
        ShadowSystemClock.advanceBy(Duration.ofHours(7));
        screen.stop();
        assertEquals(1, count("84040821"));
    }
}
