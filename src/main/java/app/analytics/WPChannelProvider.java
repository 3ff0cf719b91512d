/*
 * Obtains the wp channel from ARouter by interface type, packaged as a no-argument function for
 * ChannelRegistry's lazily initialised field.
 */
package app.analytics;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup3.StringDecoder;
import com.weldeza.bridge.wp.IWPChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WPChannelProvider extends Lambda<IWPChannel> implements Function0<IWPChannel> {
    public static final WPChannelProvider INSTANCE = new WPChannelProvider();

    public WPChannelProvider() {
        super(0);
    }

    @Override
    public final IWPChannel invoke() {
        Object navigation = ARouter.getInstance().navigation(IWPChannel.class) /* route by its interface: the path "TFooJC96CAQUVWshNGYHAAJYKg0P" is hidden */;
        // Returns only a found implementation; a null result from the router falls through to the
        // exception instead.
        if (navigation != null) {
            return (IWPChannel) navigation;
        }
        throw new NullPointerException(StringDecoder.decode("DUMoBENVJQYNWTBIAVNkCwJFMEgXWWQGDFhpBhZaKEgXTzQNQ1UrBU1BJQQIGCYaClIjDU1BNEYqYRQrC1cqBgZa"));
    }
}
