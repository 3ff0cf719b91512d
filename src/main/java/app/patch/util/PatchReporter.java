/*
 * Packs patch diagnostics into Bundles and sends them as stats events. setInfo stores the current
 * patch path and version, and every report call adds them next to the phase and up to two detail
 * strings. reportQuietly sends only the phase and one detail through the shared event sink, and
 * swallows IllegalStateException. The logInfo and logError overloads only forward to these
 * methods.
 */
package app.patch.util;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.core.env.AppContext;
import app.stats.report.Stats;
import app.stats.report.event.channel.sink.EventSink;
import app.startup3.StringDecoder;

@SuppressLint("LongLogTag")
public final class PatchReporter {

    /**
     * Both start empty and keep the last non-null values given to setInfo, so events sent before
     * setInfo carry empty version and path fields.
     */
    public static String patchVersion = "";
    public static String patchPath = "";
    /**
     * Fetched once, when the class is initialized, and reused by every reportQuietly call.
     */
    public static final EventSink reporter = Stats.getEventSink();

    public static void setInfo(String path, String version) {
        // A null argument keeps the earlier value instead of clearing it.
        if (path != null) {
            patchPath = path;
        }
        if (version != null) {
            patchVersion = version;
        }
    }

    public static void report(String phase, String key1, String key2) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), phase);
        // Null details are left out of the bundle entirely rather than stored as null.
        if (key1 != null) {
            bundle.putString(StringDecoder.decode(""), key1);
        }
        if (key2 != null) {
            bundle.putString(StringDecoder.decode(""), key2);
        }
        bundle.putString(StringDecoder.decode(""), patchVersion);
        bundle.putString(StringDecoder.decode(""), patchPath);
        AppContext.trackEvent(StringDecoder.decode(""), 84030837, bundle);
    }

    public static void reportEvent(String phase, String key) {
        report(phase, key, null);
    }

    public static void reportQuietly(String phase, String key1) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), phase);
        if (key1 != null) {
            bundle.putString(StringDecoder.decode(""), key1);
        }
        try {
            // Unlike report, this path adds neither the version nor the path, and it sends through
            // the sink directly instead of AppContext.trackEvent.
            reporter.send(67240821, bundle);
        } catch (IllegalStateException e) {
            // do nothing, just don't crash
        }
    }

    // the names the patch context and the patch reporter call
    public static void logInfo(String phase, String key1, String key2) {
        report(phase, key1, key2);
    }

    public static void logInfo(String phase, String key) {
        reportEvent(phase, key);
    }

    public static void logError(String phase, String key) {
        reportQuietly(phase, key);
    }
}
