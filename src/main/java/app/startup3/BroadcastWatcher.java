package app.startup3;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Watches a system broadcast and reports selected reasons to a listener after a delay.
 */
public final class BroadcastWatcher {

    public final Context context;
    public final Handler handler;
    public Function1<? super String, Unit> listener;

    public final BroadcastReceiver receiver;

    public BroadcastWatcher(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.receiver = new BroadcastReceiver() {
            private long lastEventTime = 0L;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                String action = intent.getAction();
                if (action == null) return;
                if (Intrinsics.areEqual(action, StringDecoder.decode(""))) {
                    String reason = intent.getStringExtra(StringDecoder.decode(""));
                    if (reason == null) return;

                    long now = System.currentTimeMillis();
                    if (now - lastEventTime < 1000L) return;

                    if (Intrinsics.areEqual(reason, StringDecoder.decode(""))) {
                        lastEventTime = now;
                        postWithDelay(() -> {
                            Intrinsics.checkNotNullParameter(BroadcastWatcher.this, StringDecoder.decode(""));
                            Function1<String, Unit> cb = getListener();
                            if (cb != null) cb.invoke(StringDecoder.decode(""));
                        });
                    } else if (Intrinsics.areEqual(reason, StringDecoder.decode(""))) {
                        lastEventTime = now;
                        postWithDelay(() -> {
                            Intrinsics.checkNotNullParameter(BroadcastWatcher.this, StringDecoder.decode(""));
                            Function1<String, Unit> cb = getListener();
                            if (cb != null) cb.invoke(StringDecoder.decode(""));
                        });
                    } else if (isSpecialBrand() && Intrinsics.areEqual(reason, StringDecoder.decode(""))) {
                        lastEventTime = now;
                        postWithDelay(() -> {
                            Intrinsics.checkNotNullParameter(BroadcastWatcher.this, StringDecoder.decode(""));
                            Function1<String, Unit> cb = getListener();
                            if (cb != null) cb.invoke(StringDecoder.decode(""));
                        });
                    }
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    public final Function1<String, Unit> getListener() {
        return (Function1<String, Unit>) listener;
    }

    public final void setListener(Function1<? super String, Unit> callback) {
        this.listener = callback;
    }

    public final void postWithDelay(Runnable task) {
        handler.postDelayed(task, 1000L);
    }

    public final boolean isSpecialBrand() {
        return StringsKt.equals(StringDecoder.decode(""), Build.BRAND, true)
                || StringsKt.equals(StringDecoder.decode(""), Build.BRAND, true);
    }

    public final void register() {
        try {
            IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
            context.registerReceiver(receiver, filter);
        } catch (Exception ignored) {
        }
    }

    /** Creates and registers the watcher for the application. */
    public static final class ReceiverInstaller {

        public final void install(Application app) {
            Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
            // Instantiate the watcher and forward its events as local broadcasts
            BroadcastWatcher watcher = new BroadcastWatcher(app);
            watcher.setListener(new LocalBroadcastForwarder(app));
            watcher.register();
        }
    }

    public static final ReceiverInstaller factory = new ReceiverInstaller();
}
