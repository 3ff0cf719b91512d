/*
 * Copies only the enabled flag of the settings onto TelemetryManager's static field; other
 * settings are not applied.
 */
package app.broadcast;

import app.core.env.AppContext;

/** Applies the app's settings to the telemetry. */
public final class SettingsApplier {
    private SettingsApplier() {
    }

    public static void apply(AppContext.Settings2 settings) {
        TelemetryManager.enabled = settings.isEnabled();
    }
}
