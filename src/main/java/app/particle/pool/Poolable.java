package app.particle.pool;

/**
 * The pool creates instances through reflection, so implementers need a public no-arg constructor.
 */
public interface Poolable {
    /**
     * Invoked by the pool when this object has been released.
     */
    void recycle();

    /**
     * The maximum size of the pool for this poolable object.
     */
    int getPoolSize();
}
