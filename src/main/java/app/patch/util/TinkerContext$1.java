package app.patch.util;

import app.core.runtime.env.LogSink;
import app.patch2.PatchManager;

/**
 * Forwards each log message unchanged to PatchManager.
 */
public final class TinkerContext$1 implements LogSink.Listener {
    public TinkerContext$1(TinkerContext context) {
    }

    @Override
    public final void onLog(String msg) {
        PatchManager.log(msg);
    }
}
