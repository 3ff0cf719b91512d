package sdk.data;

import android.os.Bundle;

import app.core.env.AppContext;

/** Reports the telemetry's own bundles as its report event (84066677, as its other reports). */
public final class BundleReporter {
    private BundleReporter() {
    }

    public static void report(Bundle bundle, boolean immediate) {
        AppContext.sendMessage(BundleReporter.class.getName(), 84066677, bundle);
    }
}
