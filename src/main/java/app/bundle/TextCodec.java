/*
 * Uploads each crash session folder as one JSON line. send queues upload on Stats.SENDER, and
 * schedule does the same after a delay. upload reads the folder's stack trace, adds the package
 * and version from the PendingRegistry, and deletes the folder only when Stats.post reports
 * success, so a failed post leaves it for the next upload.
 */
package app.bundle;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.stats.report.Stats;
import crash.config.PendingRegistry;
import crash.state.FileUtils;

/** Uploads the stored crash sessions to the stats sink, deleting each one that was taken. */
public class TextCodec {
    private final Context context;
    private final PendingRegistry launchParam;

    public TextCodec(Context context, PendingRegistry launchParam) {
        this.context = context;
        this.launchParam = launchParam;
    }

    public void schedule(long delayMillis) {
        bolts.Task.delay(delayMillis).continueWith(task -> {
            send();
            return null;
        });
    }

    public void send() {
        Stats.SENDER.execute(this::upload);
    }

    void upload() {
        for (File session : CacheCleaner.listSessionFiles(context)) {
            File trace = new File(session, ResourceCache.STACK_FILE);
            // A failure while reading, posting or deleting skips just that session, and the loop
            // goes on to the next.
            try {
                // A session without a trace file is still sent, with an empty stackTrace.
                String text = trace.exists() ? new String(Files.readAllBytes(trace.toPath()), StandardCharsets.UTF_8) : "";
                com.google.gson.JsonObject line = new com.google.gson.JsonObject();
                line.addProperty("name", "crash_report");
                line.addProperty("package", launchParam.getAppPackageName());
                line.addProperty("version", launchParam.getVersionName());
                line.addProperty("session", session.getName());
                line.addProperty("stackTrace", text);
                if (Stats.post(line.toString())) {
                    FileUtils.delete(session);
                }
            } catch (Exception ignore) {
            }
        }
    }
}
