package app.startup2;

import android.app.Application;

import app.core.util.text.TextCodec;

import uc7.ud5.ua5.uc5_2;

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
        uc5_2.¤(application, TextCodec.decode("AkY0"));
    }
}
