package app.startup2;

import android.app.Application;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Startup helper; {@link #initialize(Application)} only checks its argument
 * and {@link #isEnabled()} is always false.
 *
 */
public final class StartupHelper {
    public static final StartupHelper INSTANCE = new StartupHelper();

    public final boolean isEnabled() {
        return false;
    }

    public final void initialize(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode("AkY0"));
    }
}
