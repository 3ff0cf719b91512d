/*
 * Resolves the splash channel through ARouter by interface type, as a zero-argument function whose
 * single INSTANCE ChannelRegistry hands to LazyKt.lazy.
 */
package app.analytics;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup3.StringDecoder;
import com.weldeza.bridge.splash.ISplashChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashChannelProvider extends Lambda<ISplashChannel> implements Function0<ISplashChannel> {
    public static final SplashChannelProvider INSTANCE = new SplashChannelProvider();

    public SplashChannelProvider() {
        super(0);
    }

    @Override
    public final ISplashChannel invoke() {
        Object navigation = ARouter.getInstance().navigation(ISplashChannel.class) /* route by its interface: the path "TFooJC96CAQQGRcYD1c3ACBeJQYNUyg=" is hidden */;
        // If the lookup yields null, execution falls through to the throw, so the lazy slot is
        // filled only with a found implementation.
        if (navigation != null) {
            return (ISplashChannel) navigation;
        }
        throw new NullPointerException(StringDecoder.decode("DUMoBENVJQYNWTBIAVNkCwJFMEgXWWQGDFhpBhZaKEgXTzQNQ1UrBU1BJQQIGCYaClIjDU1FNAQCRSxGKmU0BAJFLCsLVyoGBlo="));
    }
}
