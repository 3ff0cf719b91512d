/*
 * Chains two uncaught-exception handlers so that the custom one runs before the one it wraps. wrap
 * hands back inner itself when there is no custom handler, so a wrapper never holds a null custom.
 */
package crash.handler;

import crash.config.PendingRegistry;

/** Puts a custom handler in front of another: the custom one sees each crash first. */
public final class HandlerWrapper implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler inner;
    private final Thread.UncaughtExceptionHandler custom;

    private HandlerWrapper(Thread.UncaughtExceptionHandler inner, Thread.UncaughtExceptionHandler custom) {
        this.inner = inner;
        this.custom = custom;
    }

    public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler inner, Thread.UncaughtExceptionHandler custom) {
        return custom == null ? inner : new HandlerWrapper(inner, custom);
    }

    public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler inner, PendingRegistry launchParam) {
        return wrap(inner, launchParam.getCustomHandler());
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The finally makes inner run even when the custom handler throws; whatever custom threw
        // propagates only after inner returns.
        try {
            custom.uncaughtException(t, e);
        } finally {
            inner.uncaughtException(t, e);
        }
    }
}
