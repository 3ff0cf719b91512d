/*
 * Reads a CrashReport from the starting intent, turns its fields into one JSON line and hands the
 * upload to Stats.SENDER; the service stops at once, without waiting for the upload.
 */
package org.crashrecovery.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.JsonObject;

import app.startup3.StringDecoder;
import app.stats.report.Stats;
import crash.dialog.CrashReport;

/** Takes a crash report when no activity can show it, sends it to the sink and stops. */
public class CrashRecoveryService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra skips the upload.
        CrashReport report = intent == null ? null : intent.getParcelableExtra(StringDecoder.decode(""));
        if (report != null) {
            JsonObject line = new JsonObject();
            line.addProperty("name", "crash_report");
            line.addProperty("package", getPackageName());
            line.addProperty("process", report.processName);
            line.addProperty("version", report.versionName);
            line.addProperty("stackTrace", report.stackTrace);
            // The JSON text is built on the main thread, so the background task needs only the
            // string and the report.
            String text = line.toString();
            Stats.SENDER.execute(() -> {
                // The report's bundle directory is deleted only after Stats.post reports success,
                // so a failed upload leaves the files in place.
                if (Stats.post(text) && report.bundle != null) {
                    report.bundle.deleteDirectory();
                }
            });
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
