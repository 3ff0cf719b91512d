/*
 * Copies TelemetryManager's current tags into a new list under the telemetry_tags key of the given
 * bundle, replacing any list already there; the context is not read.
 */
package app.broadcast;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import app.weather.warn.WidgetDataProvider;

/** Writes the telemetry's tags into the bundles that AppContext's providers fill. */
public final class DiagnosticsBundleWriter implements WidgetDataProvider {
    @Override
    public void provideData(Bundle data, Context context) {
        data.putStringArrayList("telemetry_tags", new ArrayList<String>(TelemetryManager.getTags()));
    }
}
