/*
 * Resolves the external channel through ARouter by interface type, as a zero-argument function
 * that ChannelRegistry evaluates lazily through its shared INSTANCE.
 */
package app.analytics;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup3.StringDecoder;
import com.weldeza.bridge.external.IExternalChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExternalChannelProvider extends Lambda<IExternalChannel> implements Function0<IExternalChannel> {
    public static final ExternalChannelProvider INSTANCE = new ExternalChannelProvider();

    public ExternalChannelProvider() {
        super(0);
    }

    @Override
    public final IExternalChannel invoke() {
        Object navigation = ARouter.getInstance().navigation(IExternalChannel.class) /* route by its interface: the path "TFooJC96CAQGGQ0tG0IhGg1XKCsLVyoGBlo=" is hidden */;
        // Only a non-null result is cast and returned. A missing route goes to the throw below, so
        // every caller sees either a real implementation or an exception, never null.
        if (navigation != null) {
            return (IExternalChannel) navigation;
        }
        throw new NullPointerException(StringDecoder.decode("DUMoBENVJQYNWTBIAVNkCwJFMEgXWWQGDFhpBhZaKEgXTzQNQ1UrBU1BJQQIGCYaClIjDU1TPBwGRCoJDxgNLRtCIRoNVygrC1cqBgZa"));
    }
}
