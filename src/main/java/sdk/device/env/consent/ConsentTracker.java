package sdk.device.env.consent;

import android.os.Bundle;

import app.core.env.AppContext;

/** Reports the consent dialog's steps: shown, accepted, rejected. */
public final class ConsentTracker {
    private ConsentTracker() {
    }

    private static void report(String step) {
        Bundle bundle = new Bundle();
        bundle.putString("step", step);
        AppContext.trackEvent("consent", 0, bundle);
    }

    public static void onShown() {
        report("shown");
    }

    public static void onAccept() {
        report("accept");
    }

    public static void onReject() {
        report("reject");
    }
}
