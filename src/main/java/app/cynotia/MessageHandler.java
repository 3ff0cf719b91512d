package app.cynotia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.startup3.StringDecoder;
import app.storage2.KeyValueStore;

import kotlin.jvm.internal.Intrinsics;

public final class MessageHandler extends Handler {
    public MessageHandler() {
        super(Looper.getMainLooper());
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        String decode;
        Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
        int i = message.what;
        if (i == 10000) {
            decode = StringDecoder.decode("");
        } else if (i == 10001) {
            decode = StringDecoder.decode("");
        } else if (i != 10002) {
            return;
        } else {
            decode = StringDecoder.decode("");
        }
        KeyValueStore.Companion.putInt(decode, message.arg1);
    }
}
