/*
 * Adds only a label to SyncWorker's abstract name, mode number and address.
 */
package app.steptype;

/** A step mode whose reports wait in a queue: as SyncWorker, with the label the queue shows. */
public abstract class DelayedQueue extends SyncWorker {

    public abstract String getLabel();
}
