/*
 * Defines the callback that RequestMonitor.finished calls once for each finished request trace.
 */
package app.net;

/** Told of each finished request with its trace. */
public interface RequestListener {
    void onRequestFinished(RequestTrace trace);
}
