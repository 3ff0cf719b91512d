/*
 * Looks up the step-counter channel registered with ARouter under its interface and exposes the
 * lookup as a Function0. ChannelRegistry evaluates it lazily and caches the result.
 */
package app.analytics;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup3.StringDecoder;
import com.weldeza.bridge.stepcounter.IStepCounterChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StepCounterChannelProvider extends Lambda<IStepCounterChannel> implements Function0<IStepCounterChannel> {
    public static final StepCounterChannelProvider INSTANCE = new StepCounterChannelProvider();

    public StepCounterChannelProvider() {
        // The zero passed to Lambda declares arity 0, consistent with the no-argument invoke
        // below.
        super(0);
    }

    @Override
    public final IStepCounterChannel invoke() {
        Object navigation = ARouter.getInstance().navigation(IStepCounterChannel.class) /* route by its interface: the path "TFooJC96CAQQVWs7F1M0KwxDKhwgXiUGDVMo" is hidden */;
        if (navigation != null) {
            return (IStepCounterChannel) navigation;
        }
        // A failed lookup surfaces as this exception on every access until a registration exists,
        // since the lazy holder keeps no value after a throw.
        throw new NullPointerException(StringDecoder.decode("DUMoBENVJQYNWTBIAVNkCwJFMEgXWWQGDFhpBhZaKEgXTzQNQ1UrBU1BJQQIGCYaClIjDU1FMA0TVSsdDUIhGk1/FxwGRgcHFlgwDRF1LAkNWCEE"));
    }
}
