package app.core;

import app.config.StringDecoder;
import app.core.env.ChannelConfig;
import app.storage2.KeyValueStore;

import device.AppContext;

import kotlin.jvm.internal.Intrinsics;

import uc7.udc.uce_2;

public final class DailyCheck {

    private static final long CHECK_INTERVAL = 86_400_000L;

    public boolean wasCheckedRecently() {
        if (!ChannelConfig.isEnabled()) return false;
        String process = AppContext.getProcessName();
        Intrinsics.checkNotNullExpressionValue(process, StringDecoder.decode(""));
        if (!uce_2.¢(process, StringDecoder.decode(""), false, 2, null)) return false;
        long last = KeyValueStore.INSTANCE.get(StringDecoder.decode(""), 0L);
        if (System.currentTimeMillis() - last <= CHECK_INTERVAL) return true;
        return false;
    }

    public void markChecked() {
        if (!ChannelConfig.isEnabled()) return;
        String process = AppContext.getProcessName();
        Intrinsics.checkNotNullExpressionValue(process, StringDecoder.decode(""));
        if (uce_2.¢(process, StringDecoder.decode(""), false, 2, null)) {
            KeyValueStore.INSTANCE.put(StringDecoder.decode(""), System.currentTimeMillis());
        }
    }

    public static final DailyCheck INSTANCE = new DailyCheck();

}
