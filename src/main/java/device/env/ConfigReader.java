/*
 * Reads and writes strings in the cw_config preferences through PrefsUtil; the static INSTANCE is
 * what init uses.
 */
package device.env;

import android.content.Context;

import app.prefs.PrefsUtil;

/** Stored configuration strings (the weather request's extra parameters among them). */
public class ConfigReader {

    public static final ConfigReader INSTANCE = new ConfigReader();

    public static ConfigReader getInstance() {
        return INSTANCE;
    }

    public String read(Context context, String key, String def) {
        // A null default is passed on as the empty string.
        return PrefsUtil.get(context, "cw_config", key, def == null ? "" : def);
    }

    public void setValues(Context context, String key, String value) {
        PrefsUtil.put(context, "cw_config", key, value);
    }

    /** A stored value of one app version and token (the web tab's session id); def when none is stored. */
    public String readValue(Context context, String version, String token, String def) {
        // The key joins version and token with '|', so version 3 and token abc read key 3|abc.
        return read(context, version + "|" + token, def);
    }

    /** Keeps this start's extra request values under the app's config key, where the weather request reads them. */
    public static void init(String[] values) {
        android.content.Context context = app.core.env.AppContext.getContext();
        // Joins with '&', so values a=1 and b=2 are stored as a=1&b=2, replacing what that key
        // held before.
        INSTANCE.setValues(context, app.core.env.AppContext.getConfigKey(), android.text.TextUtils.join("&", values));
    }
}
