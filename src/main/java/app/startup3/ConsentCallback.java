package app.startup3;

import app.analytics.ChannelRegistry;
import com.base.common.process.ProcessInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.core.env.AppContext;

/**
 * Callback of the mine channel init; fetches account info and continues startup.
 */
public final class ConsentCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final ConsentCallback INSTANCE = new ConsentCallback();
    public ConsentCallback() { super(1); }

    @Override
    public Unit invoke(Boolean consented) {
        ChannelRegistry.getMineChannel().loadAccount(true, EmptyAccountCallback.INSTANCE);

        if (!ChannelRegistry.getSplashChannel().isLimitedMode() && AppContext.isInitialized()) {
            String currentProc = ProcessInfo.INSTANCE.getProcessName();
            AppStarter.INSTANCE.onSession(currentProc);
        }
        return Unit.INSTANCE;
    }
}
