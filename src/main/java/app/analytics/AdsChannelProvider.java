/*
 * Looks up the ads channel implementation through ARouter by its interface type and wraps the
 * lookup as a no-argument Kotlin function, so ChannelRegistry can pass the shared INSTANCE to
 * LazyKt.lazy.
 */
package app.analytics;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup3.StringDecoder;
import com.weldeza.bridge.ads.IAdsChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdsChannelProvider extends Lambda<IAdsChannel> implements Function0<IAdsChannel> {
    public static final AdsChannelProvider INSTANCE = new AdsChannelProvider();

    public AdsChannelProvider() {
        super(0);
    }

    @Override
    public final IAdsChannel invoke() {
        Object navigation = ARouter.getInstance().navigation(IAdsChannel.class) /* route by its interface: the path "TFooJC96CAQCGQUMEHUsCQ1YIQQ=" is hidden */;
        // ARouter returns null when nothing is registered for the interface; throwing instead of
        // returning it means the lazy holder never caches a null channel.
        if (navigation != null) {
            return (IAdsChannel) navigation;
        }
        throw new NullPointerException(StringDecoder.decode("DUMoBENVJQYNWTBIAVNkCwJFMEgXWWQGDFhpBhZaKEgXTzQNQ1UrBU1BJQQIGCYaClIjDU1XIBtNfwUMEHUsCQ1YIQQ="));
    }
}
