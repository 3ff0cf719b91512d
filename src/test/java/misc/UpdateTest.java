/*
 * Checks the update flow against a loopback ServiceServer that is named in the
 * stepcount.update.url property. The first test publishes an update record for the app's package.
 * UpdateManager is expected to fetch it and start UpdateConfirmActivity with the update in the
 * intent, and pressing the positive button there is expected to open the download URL with
 * ACTION_VIEW. The second test checks the rate limit on UpdateDialogActivity.show, which is why
 * lastShownTime is reset before each test.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import base.config.session.UpdateSession;
import com.vector.UpdateConfirmActivity;
import core.upgrade.manager.UpdateManager;
import core.upgrade.model.UpdateInfo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import server.ServiceServer;
import update.UpdateDialogActivity;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    ServiceServer server;

    @Before
    public void startServer() throws Exception {
        server = ServiceServer.start(0);
        System.setProperty("stepcount.update.url", server.baseUrl());
        // Resetting lastShownTime keeps a dialog shown by an earlier test from holding back the
        // first show in this one.
        UpdateDialogActivity.lastShownTime = 0;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("stepcount.update.url");
    }

    @Test
    public void newerVersionOnServerOpensUpdateDialogAndUpdateOpensDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The published versionCode 7 must count as newer than the installed version for the
        // dialog to open at all.
        publish(app.getPackageName(), "{\"id\":\"u7\",\"versionCode\":7,\"versionName\":\"7.0\",\"type\":\"apk\",\"url\":\"http://localhost/app.apk\"}");
        // Only isEnabled is overridden, to return true; every other member keeps UpdateSession's
        // defaults.
        UpdateManager.init(app, new UpdateSession() {
            @Override
            public boolean isEnabled(Context context) {
                return true;
            }
        });
        // The order is idle, drain, idle. The first idle runs what init posted to the main thread.
        // The empty task on WORKER returns only after the fetch queued before it. The second idle
        // runs whatever the worker posted back.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        UpdateManager.WORKER.submit(() -> { }).get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        Intent shown = shadowApp.getNextStartedActivity();
        assertEquals(UpdateConfirmActivity.class.getName(), shown.getComponent().getClassName());
        // UpdateInfo.fromIntent must read back the versionName that was published above.
        assertEquals("7.0", UpdateInfo.fromIntent(shown).versionName);

        // The confirm activity is built from the very intent that was started, and its AlertDialog
        // is taken as the latest dialog.
        Robolectric.buildActivity(UpdateConfirmActivity.class, shown).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The next started activity after the click must be ACTION_VIEW on the url field of the
        // published JSON.
        Intent download = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost/app.apk", download.getDataString());
    }

    @Test
    public void dialogShowsAtMostOnceAMinuteUnlessManual() {
        Application app = RuntimeEnvironment.getApplication();
        UpdateInfo info = UpdateInfo.fromJson("{\"id\":\"u8\",\"versionCode\":8,\"versionName\":\"8.0\"}");
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        // The first "pending" show starts the confirm screen. A second "pending" show right after
        // it is held back, so getNextStartedActivity gives null. A "manual" show still goes
        // through.
        UpdateDialogActivity.show(app, info, "pending");
        assertEquals(UpdateConfirmActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        UpdateDialogActivity.show(app, info, "pending");
        assertNull(shadowApp.getNextStartedActivity());
        UpdateDialogActivity.show(app, info, "manual");
        assertEquals(UpdateConfirmActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * POSTs the JSON as the body to the server's update path for pkg, and fails the test unless
     * the answer is 200; getResponseCode is what completes the request. pkg goes into the query
     * unencoded, which works for package names, since they hold only letters, digits, dots and
     * underscores.
     */
    private void publish(String pkg, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "update?pkg=" + pkg).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }
}
