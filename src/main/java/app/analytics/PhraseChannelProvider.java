/*
 * Fetches the phrase channel implementation from ARouter by interface and wraps the fetch as a
 * Function0, so ChannelRegistry performs it once, on first use.
 */
package app.analytics;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup3.StringDecoder;
import com.weldeza.bridge.phrase.IPhraseChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhraseChannelProvider extends Lambda<IPhraseChannel> implements Function0<IPhraseChannel> {
    public static final PhraseChannelProvider INSTANCE = new PhraseChannelProvider();

    public PhraseChannelProvider() {
        super(0);
    }

    @Override
    public final IPhraseChannel invoke() {
        Object navigation = ARouter.getInstance().navigation(IPhraseChannel.class) /* route by its interface: the path "TFooJC96CAQTGRQAEVc3DSBeJQYNUyg=" is hidden */;
        // The router returns Object, so the cast here is what gives callers the typed interface; a
        // null result skips it and throws instead.
        if (navigation != null) {
            return (IPhraseChannel) navigation;
        }
        throw new NullPointerException(StringDecoder.decode("DUMoBENVJQYNWTBIAVNkCwJFMEgXWWQGDFhpBhZaKEgXTzQNQ1UrBU1BJQQIGCYaClIjDU1GLBoCRSFGKmYsGgJFISsLVyoGBlo="));
    }
}
