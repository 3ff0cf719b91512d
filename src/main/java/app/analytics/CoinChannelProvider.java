/*
 * Looks up the coin channel implementation through ARouter by its interface type and exposes the
 * lookup as a Function0, so ChannelRegistry can defer it with LazyKt.lazy.
 */
package app.analytics;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup3.StringDecoder;
import com.weldeza.bridge.coin.ICoinChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoinChannelProvider extends Lambda<ICoinChannel> implements Function0<ICoinChannel> {
    public static final CoinChannelProvider INSTANCE = new CoinChannelProvider();

    public CoinChannelProvider() {
        // Arity 0 passed to Lambda matches the Function0 contract of taking no arguments.
        super(0);
    }

    @Override
    public final ICoinChannel invoke() {
        Object navigation = ARouter.getInstance().navigation(ICoinChannel.class) /* route by its interface: the path "TFooJC96CAQAGQ0rDF8qKwtXKgYGWg==" is hidden */;
        if (navigation != null) {
            return (ICoinChannel) navigation;
        }
        // Reached when no implementation is registered; the exception leaves the lazy slot unset.
        throw new NullPointerException(StringDecoder.decode("DUMoBENVJQYNWTBIAVNkCwJFMEgXWWQGDFhpBhZaKEgXTzQNQ1UrBU1BJQQIGCYaClIjDU1VKwENGA0rDF8qKwtXKgYGWg=="));
    }
}
