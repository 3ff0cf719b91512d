/*
 * Keeps one fixed-size array per particle class, created on that class's first obtain and sized by
 * getPoolSize. obtain takes from the array or builds a new instance; release recycles an object
 * and stores it in a free slot.
 */
package app.particle.pool;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.lang.reflect.Array;

public class ParticlePool {

    public static final ArrayMap<Class<?>, Object[]> pools = new ArrayMap<>();

    @SuppressWarnings("unchecked")
    public static @NonNull <T extends Poolable> T obtain(Class<T> clazz) {
        T object = null;
        synchronized (pools) {
            Object[] pool = pools.get(clazz);
            // The instance built to read getPoolSize is returned to the caller, since the new
            // array is empty anyway.
            if (pool == null) {
                try {
                    object = clazz.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pool = (T[]) Array.newInstance(clazz, object.getPoolSize());
                pools.put(clazz, pool);
            }

            // Only take from the pool when no fresh instance was created above.
            if (object == null) {
                // Takes from the highest filled index down; release fills from index zero.
                for (int i = pool.length; --i >=0;) {
                    if (pool[i] != null) {
                        object = (T) pool[i];
                        pool[i] = null;
                        return object;
                    }
                }
            }
        }

        if (object == null) {
            try {
                object = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return object;
    }

    /**
     * Requires that obtain has already created the pool for this class. The object is recycled
     * even when every slot is full and it is not stored.
     */
    public static void release(@NonNull Poolable t) {
        t.recycle();
        synchronized (pools) {
            Class<?> clazz = t.getClass();
            Object[] pool = pools.get(clazz);
            for (int i = 0; i < pool.length; i++) {
                if (pool[i] == null) {
                    pool[i] = t;
                    break;
                }
            }
        }
    }
}
