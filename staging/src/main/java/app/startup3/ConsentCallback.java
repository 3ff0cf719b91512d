package app.startup3;

import app.analytics.ChannelRegistry;
import app.module.main.process.ProcessHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lib.common.app.AppContext;

/**
 * Callback of the mine channel init; fetches account info and continues startup.
 */
public final class ConsentCallback extends Lambda implements Function1<Boolean, Unit> {
    public static final ConsentCallback INSTANCE = new ConsentCallback();
    public ConsentCallback() { super(1); }

    @Override
    public Unit invoke(Boolean consented) {
        ChannelRegistry.getMineChannel().fetchAccountInfo(true, EmptyAccountCallback.INSTANCE);

        if (!ChannelRegistry.getSplashChannel().isLimitedMode() && AppContext.isInitialized()) {
            String currentProc = ProcessHelper.INSTANCE.getProcessName();
            AppStarter.INSTANCE.onSession(currentProc);
        }
        return Unit.INSTANCE;
    }
}
