/*
 * Covers the crash path. CrashReporter.init installs CrashHandler as the default
 * uncaught-exception handler, and handleException uses the last recorded crash time and its crash
 * count to decide between showing the upload screen and continuing, or exiting. A second test
 * shows the crash dialog and follows its neutral button to the details screen, which carries the
 * stack trace. The handler is process-wide, so the After method restores the handler it replaced
 * and clears its installed flag.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.bundle.CrashHandler;
import app.bundle.SessionManager;
import app.crashreport.CrashReporter;
import crash.dialog.CrashDialogFragment;
import crash.dialog.CrashReport;
import extension.crash.plugin.CrashPlugin;

import org.crashrecovery.service.CrashDetailsActivity;
import org.crashrecovery.service.CrashUploadActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {

    @After
    public void uninstall() {
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance.previousHandler);
        CrashHandler.installed = false;
    }

    @Test
    public void crashIsCaughtAndReportedSecondWithinTenSecondsIsFatal() {
        Application app = RuntimeEnvironment.getApplication();
        CrashReporter.INSTANCE.init(app);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        CrashHandler handler = CrashHandler.instance;
        ShadowApplication shadowApp = Shadows.shadowOf(app);

        // The last crash is dated 20 s ago, outside the 10 s window, so this crash is handled as a
        // fresh one.
        SessionManager.setLastCrash(app, System.currentTimeMillis() - 20_000);
        CrashPlugin.Result first = handler.handleException(Thread.currentThread(), new IllegalStateException("boom"));
        assertEquals(CrashPlugin.Result.CONTINUE, first);
        // Continuing comes with the upload activity started, carrying a parcelable report whose
        // stack trace holds the exception message.
        Intent report = shadowApp.getNextStartedActivity();
        assertEquals(CrashUploadActivity.class.getName(), report.getComponent().getClassName());
        CrashReport carried = report.getParcelableExtra("");
        assertTrue(carried.stackTrace.contains("boom"));

        handler.crashCount = 0; // a new process after the restart
        // This crash follows the first within 10 s, so it is fatal: EXIT is returned and no
        // activity is started.
        CrashPlugin.Result second = handler.handleException(Thread.currentThread(), new IllegalStateException("again"));
        assertEquals(CrashPlugin.Result.EXIT, second);
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void crashDialogOffersDetails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CrashReport report = new CrashReport();
        report.stackTrace = "trace";
        CrashDialogFragment dialog = new CrashDialogFragment();
        dialog.report = report;
        // Selects the dialog variant whose positive and neutral buttons are checked below.
        dialog.dialogType = 1;
        dialog.show(activity.getFragmentManager(), "crash");
        // Runs the show transaction now, so getDialog returns the built AlertDialog.
        activity.getFragmentManager().executePendingTransactions();
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertNotNull(shown.getButton(DialogInterface.BUTTON_POSITIVE));
        shown.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent details = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CrashDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("trace", details.getStringExtra(""));
    }
}
