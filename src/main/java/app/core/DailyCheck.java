package app.core;

import app.startup3.StringDecoder;
import app.core.env.ChannelConfig;
import app.storage2.KeyValueStore;

import app.core.env.AppContext;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class DailyCheck {

    private static final long CHECK_INTERVAL = 86_400_000L;

    public boolean wasCheckedRecently() {
        if (!ChannelConfig.isEnabled()) return false;
        String process = AppContext.getProcessName();
        Intrinsics.checkNotNullExpressionValue(process, StringDecoder.decode(""));
        if (!StringsKt.startsWith(process, StringDecoder.decode(""), false)) return false;
        long last = KeyValueStore.INSTANCE.get(StringDecoder.decode(""), 0L);
        if (System.currentTimeMillis() - last <= CHECK_INTERVAL) return true;
        return false;
    }

    public void markChecked() {
        if (!ChannelConfig.isEnabled()) return;
        String process = AppContext.getProcessName();
        Intrinsics.checkNotNullExpressionValue(process, StringDecoder.decode(""));
        if (StringsKt.startsWith(process, StringDecoder.decode(""), false)) {
            KeyValueStore.INSTANCE.put(StringDecoder.decode(""), System.currentTimeMillis());
        }
    }

    public static final DailyCheck INSTANCE = new DailyCheck();

}
