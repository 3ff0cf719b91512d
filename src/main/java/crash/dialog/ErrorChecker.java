/*
 * Builds one JSON object named crash_report from the activity's package name and the report's
 * version name and stack trace. check returns whatever Stats.post answers for that object's text.
 */
package crash.dialog;

import android.app.Activity;

import com.google.gson.JsonObject;

import app.stats.report.Stats;

/** Sends the report the user chose to send; true when the sink took it. */
public class ErrorChecker {
    private final Activity activity;
    private final CrashReport report;

    public ErrorChecker(Activity activity, CrashReport report) {
        this.activity = activity;
        this.report = report;
    }

    public boolean check() {
        JsonObject line = new JsonObject();
        line.addProperty("name", "crash_report");
        line.addProperty("package", activity.getPackageName());
        line.addProperty("version", report.versionName);
        line.addProperty("stackTrace", report.stackTrace);
        return Stats.post(line.toString());
    }
}
