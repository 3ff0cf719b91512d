/*
 * Performs the ARouter interface lookup for the home channel as a Function0, which ChannelRegistry
 * wraps in a lazy holder and reuses for several alias getters.
 */
package app.analytics;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup3.StringDecoder;
import com.weldeza.bridge.home.IHomeChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeChannelProvider extends Lambda<IHomeChannel> implements Function0<IHomeChannel> {
    public static final HomeChannelProvider INSTANCE = new HomeChannelProvider();

    public HomeChannelProvider() {
        super(0);
    }

    @Override
    public final IHomeChannel invoke() {
        Object navigation = ARouter.getInstance().navigation(IHomeChannel.class) /* route by its interface: the path "TFooJC96CAQLGQ0gDFshKwtXKgYGWg==" is hidden */;
        // A null navigation result becomes a NullPointerException, so the shared home channel is
        // never cached as null.
        if (navigation != null) {
            return (IHomeChannel) navigation;
        }
        throw new NullPointerException(StringDecoder.decode("DUMoBENVJQYNWTBIAVNkCwJFMEgXWWQGDFhpBhZaKEgXTzQNQ1UrBU1BJQQIGCYaClIjDU1eKwUGGA0gDFshKwtXKgYGWg=="));
    }
}
