/*
 * Defines the settings contract returned by Sdk.getSettings: identity values plus typed lookups by
 * key with a default. The three log-related methods default to null, so implementers override only
 * those they need.
 */
package app.config4;

public interface Settings2 {
    String getKey();
    String getChannel();
    int getVersion();
    String getName();
    int getInt(String key, int defaultValue);
    long getLong(String key, long defaultValue);
    String getString(String key, String defaultValue);

    default String getLogTag() { return null; }

    default String getLogFileName() { return null; }

    default String getLogPrefix() { return null; }
}
