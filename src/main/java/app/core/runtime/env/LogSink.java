package app.core.runtime.env;

/** Receives log lines. */
public final class LogSink {
    private LogSink() {
    }

    public interface Listener {
        void onLog(String msg);
    }
}
