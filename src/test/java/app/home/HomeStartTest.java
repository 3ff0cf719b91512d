/*
 * Drives the app's real launch path under Robolectric. startLauncher resolves the launcher
 * activity through the package manager. agreeOnSplash sets the launch-type system property, taps
 * the consent dialog's agree view and hands off to awaitNextScreen, which pumps the main looper
 * and answers at most one permission request until nextScreen yields an explicit intent. The
 * launch type is a JVM-wide property and KvHolder.kv is static, so reset clears both after every
 * test. The tests check which home each launch type opens, the splash channel's notifications, and
 * that a prompt named by the external channel opens and closes.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;


import org.junit.After;
import cn.iwgang.countdownview.CountdownView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ChannelRegistry;
import app.channel.ChannelManager;
import app.core.feature.channel.ViewIds;
import app.ui.HomeActivity;
import app.ui.HomeActivity2;
import storage.KvHolder;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    /**
     * Runs after each test: without clearing these, a store or launch mode set by one test would
     * carry over into the next test in the same JVM.
     */
    @After
    public void reset() {
        KvHolder.kv = null;
        System.clearProperty("stepcount.launch.type");
    }

    /** Starts the manifest's launcher activity as the launcher does, with routes and store ready. */
    static Activity startLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher query is limited to this package, so resolveActivity finds this manifest's
        // launcher entry; the same intent is handed to the started activity so it sees an ordinary
        // launcher start.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // Loads the resolved class by name and checks that it is an Activity, so buildActivity can
        // run it through create, start, resume and visible in setup.
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, main).setup().get();
    }

    /** Starts the launcher in the given launch type, agrees, and returns the intent of the screen it opens. */
    public static Intent agreeOnSplash(String launchType) throws Exception {
        // Set before the launcher starts, because the splash reads the mode during its own
        // startup.
        System.setProperty("stepcount.launch.type", launchType);
        Activity splash = startLauncher();
        // The consent dialog is the newest dialog the splash showed; clicking its agree view
        // starts the splash's move to the next screen.
        ShadowDialog.getLatestDialog().findViewById(com.app.base.privacy.R.id.tv_agree).performClick();
        return awaitNextScreen(splash);
    }

    /**
     * Runs the main looper until the splash opens its next screen: the splash waits for its cloud
     * state on a background coroutine, so the screen may come only after that posts back. When that
     * coroutine ends before the splash checks its permissions, the splash asks for them first; the
     * user allows.
     */
    static Intent awaitNextScreen(Activity splash) throws InterruptedException {
        // Polls for at most 30 seconds of wall time; if no screen opens by then, next is still
        // null and null is returned.
        long end = System.currentTimeMillis() + 30_000;
        boolean answered = false;
        Intent next;
        while ((next = nextScreen()) == null && System.currentTimeMillis() < end) {
            ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(splash).getLastRequestedPermission();
            // The answered flag limits this to one reply, so a request the shadow keeps reporting
            // as the last one is not granted again on every pass.
            if (asked != null && !answered) {
                answered = true;
                // Grants in the shadow application before the callback, so permission checks made
                // inside the callback agree with the granted result passed to it.
                Shadows.shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
                splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]); // all PERMISSION_GRANTED (0)
            }
            // Runs tasks due within the next second of main-looper time, then sleeps 20 ms of real
            // time so the background coroutine can post its result before the next pass.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        return next;
    }

    /** The next started activity that names its screen (implicit intents the start may send are skipped). */
    static Intent nextScreen() {
        Intent next;
        // Drains the started-activity queue until an intent with a component appears or the queue
        // is empty; intents without a component are dropped along the way.
        do {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Agreeing on the splash passes the consent on; full mode (launch type 0) then opens HomeActivity2. */
    @Test
    public void splashAgreedInFullModeOpensTheFullHome() throws Exception {
        System.setProperty("stepcount.launch.type", "0");
        Activity splash = startLauncher();
        // Collects every argument the splash channel notifies with, in the order it arrives.
        List<Object> notified = new ArrayList<>();
        ChannelRegistry.getSplashChannel().addObserver((o, arg) -> notified.add(arg));
        ShadowDialog.getLatestDialog().findViewById(com.app.base.privacy.R.id.tv_agree).performClick();
        Intent next = awaitNextScreen(splash);
        // The channel must have notified exactly twice, first with 0 and then with 1, by the time
        // the next screen opens.
        assertEquals(List.of(0, 1), notified);
        assertEquals(HomeActivity2.class.getName(), next.getComponent().getClassName());
    }

    /** Limited mode (launch type 1): the splash opens the WP channel's target, HomeActivity. */
    @Test
    public void splashAgreedInLimitedModeOpensTheLimitedHome() throws Exception {
        assertEquals(HomeActivity.class.getName(), agreeOnSplash("1").getComponent().getClassName());
    }

    /**
     * The external channel's activity list names the three prompts, and the channel keeps them out
     * of the foreground count. The countdown prompt opens from its list name; the centre and top
     * prompts colour part of a title that the build left empty (setSpan throws), so they do not.
     */
    @Test
    public void promptActivityOpensFromTheExternalChannelsList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fills the names list; getActivityNames is read only after this call.
        ChannelManager.INSTANCE.fillActivityNames();
        List<String> names = ChannelManager.INSTANCE.getActivityNames();
        assertEquals(3, names.size());
        for (String name : names) assertTrue(ChannelRegistry.getExternalChannel().containsActivity(name));

        // Index 2 is the countdown prompt, the only one of the three started here.
        String name = names.get(2);
        Activity prompt = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                new Intent().setClassName(app, name)).setup().get();
        assertTrue(prompt.findViewById(ViewIds.countdown) instanceof CountdownView);
        // Clicking the close view must finish the prompt.
        prompt.findViewById(ViewIds.close).performClick();
        assertTrue(prompt.isFinishing());
    }
}
