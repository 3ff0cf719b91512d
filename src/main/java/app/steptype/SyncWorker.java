/*
 * Holds no state; each subclass answers the three getters itself, and DelayedQueue adds a label.
 */
package app.steptype;

/** A step mode whose report goes to the backend at once: its name, mode number and address. */
public abstract class SyncWorker {

    public abstract String getName();

    public abstract int getMode();

    public abstract String getUrl();
}
