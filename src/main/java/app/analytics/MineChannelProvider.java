/*
 * Finds the mine channel through ARouter's interface lookup and exposes it as a Function0
 * singleton for ChannelRegistry, where getAccountChannel also reaches it.
 */
package app.analytics;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup3.StringDecoder;
import com.weldeza.bridge.mine.IMineChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MineChannelProvider extends Lambda<IMineChannel> implements Function0<IMineChannel> {
    public static final MineChannelProvider INSTANCE = new MineChannelProvider();

    public MineChannelProvider() {
        super(0);
    }

    @Override
    public final IMineChannel invoke() {
        Object navigation = ARouter.getInstance().navigation(IMineChannel.class) /* route by its interface: the path "TFooJC96CAQOVWshLl8qDSBeJQYNUyg=" is hidden */;
        if (navigation != null) {
            return (IMineChannel) navigation;
        }
        // Runs only when ARouter found no provider; the exception message is decoded at the moment
        // it is thrown.
        throw new NullPointerException(StringDecoder.decode("DUMoBENVJQYNWTBIAVNkCwJFMEgXWWQGDFhpBhZaKEgXTzQNQ1UrBU1BJQQIGCYaClIjDU1bLQYGGA0lClghKwtXKgYGWg=="));
    }
}
