package shared.base.util.thread;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler that delayed UI work is posted on. */
public final class HandlerHolder {
    public static final HandlerHolder INSTANCE = new HandlerHolder();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Handler getHandler() {
        return handler;
    }
}
