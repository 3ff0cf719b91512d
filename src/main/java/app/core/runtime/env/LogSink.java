/*
 * A holder for the callback interface that receives single log lines.
 */
package app.core.runtime.env;

/** Where a module's log lines go. */
public final class LogSink {

    public interface Listener {
        void onLog(String msg);
    }
}
