/*
 * Implements Settings2 on AppContext string storage, returning null or 0 for every identity value.
 */
package app.config4;

import app.core.env.AppContext;

public class SettingsStore implements Settings2 {
    @Override
    public String getKey() {
        return null;
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // Numbers are stored as text: the default is turned into a string, looked up, then parsed
        // back, so a stored non-numeric value makes Integer.parseInt throw NumberFormatException.
        String value = AppContext.getString(key, String.valueOf(defaultValue));
        return Integer.parseInt(value);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        // Same round trip as getInt with Long.parseLong, so a stored value outside the long range
        // or not numeric throws NumberFormatException.
        String value = AppContext.getString(key, String.valueOf(defaultValue));
        return Long.parseLong(value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return AppContext.getString(key, defaultValue);
    }
}
