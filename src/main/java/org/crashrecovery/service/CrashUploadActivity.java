/*
 * Reads a CrashReport from the starting intent and hands it to CrashDialogFragment.show, or closes
 * at once when there is none.
 */
package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

import app.startup3.StringDecoder;
import crash.dialog.CrashDialogFragment;
import crash.dialog.CrashReport;

/** Opened by the crash handler in the foreground: offers the crash dialog's choices. */
public class CrashUploadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashReport report = getIntent().getParcelableExtra(StringDecoder.decode(""));
        if (report == null) {
            finish();
            return;
        }
        // The dialog is shown only on first creation, not again when the activity is recreated
        // with saved state.
        if (savedInstanceState == null) {
            CrashDialogFragment.show(this, report);
        }
    }
}
