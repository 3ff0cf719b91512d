package app.patch.hotfix.util;

import app.core.env.AppContext;
import app.patch.util.TinkerContext;

/** On each app event the patch context checks for a new patch (at most once in its interval). */
public final class TinkerContextListener implements AppContext.EventObserver {
    private final TinkerContext context;

    public TinkerContextListener(TinkerContext context) {
        this.context = context;
    }

    @Override
    public void onEvent(String event) {
        context.onComplete();
    }
}
