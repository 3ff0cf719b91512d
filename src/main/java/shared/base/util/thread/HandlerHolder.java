package shared.base.util.thread;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public final class HandlerHolder {
    public static final HandlerHolder INSTANCE = new HandlerHolder();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private HandlerHolder() {
    }

    public Handler getHandler() {
        return handler;
    }
}
