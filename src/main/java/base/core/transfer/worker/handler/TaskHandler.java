/*
 * Single-method interface; each implementation performs its transfer when handle is called.
 */
package base.core.transfer.worker.handler;

/** Runs one download task's transfer. */
public interface TaskHandler {
    void handle();
}
