// Stand-in for the update SDK, which is not served here: the SDK's event contents.
package update.stats;

import android.os.Bundle;

public final class EventBuilder {

    public static Bundle buildLoad(long showId, String url, int result) {
        Bundle b = new Bundle();
        b.putString("name", "image_load");
        b.putLong("show_id", showId);
        b.putString("url", url);
        b.putInt("result", result);
        return b;
    }

    public static Bundle build(String name, String id) {
        Bundle b = new Bundle();
        b.putString("name", name);
        b.putString("id", id);
        return b;
    }

    public static Bundle build(String name, String appId, String installer, long time, int versionCode, String pkg) {
        Bundle b = build(name, appId);
        b.putString("installer", installer);
        b.putLong("time", time);
        b.putInt("version_code", versionCode);
        b.putString("pkg", pkg);
        return b;
    }

    public static Bundle build(long showId, String source, String pathType, String type, String action, int result,
                               String url, int versionCode, String version, int status) {
        Bundle b = new Bundle();
        b.putLong("show_id", showId);
        b.putString("source", source);
        b.putString("path_type", pathType);
        b.putString("type", type);
        b.putString("action", action);
        b.putInt("result", result);
        b.putString("url", url);
        b.putInt("version_code", versionCode);
        b.putString("version", version);
        b.putInt("status", status);
        return b;
    }
}
