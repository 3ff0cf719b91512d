/*
 * Supplies the make-money channel by asking ARouter for the implementation registered under its
 * interface. The lookup is packaged as a no-argument function for ChannelRegistry's lazy field.
 */
package app.analytics;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup3.StringDecoder;
import com.weldeza.bridge.makemoney.IMakeMoneyChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MakeMoneyChannelProvider extends Lambda<IMakeMoneyChannel> implements Function0<IMakeMoneyChannel> {
    public static final MakeMoneyChannelProvider INSTANCE = new MakeMoneyChannelProvider();

    public MakeMoneyChannelProvider() {
        super(0);
    }

    @Override
    public final IMakeMoneyChannel invoke() {
        Object navigation = ARouter.getInstance().navigation(IMakeMoneyChannel.class) /* route by its interface: the path "TFooJC96CAQOW2shLlcvDS5ZKg0adSwJDVghBA==" is hidden */;
        // Without this check, a missing registration would be returned as null and stored
        // permanently by the lazy holder; throwing lets a later access retry.
        if (navigation != null) {
            return (IMakeMoneyChannel) navigation;
        }
        throw new NullPointerException(StringDecoder.decode("DUMoBENVJQYNWTBIAVNkCwJFMEgXWWQGDFhpBhZaKEgXTzQNQ1UrBU1BJQQIGCYaClIjDU1bJQMGWysGBk9qIS5XLw0uWSoNGnUsCQ1YIQQ="));
    }
}
