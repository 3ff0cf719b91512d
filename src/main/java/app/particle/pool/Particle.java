/*
 * Base poolable particle holding a start point, a default pool capacity of 10 and a no-op draw.
 */
package app.particle.pool;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public class Particle implements Poolable{
    public float minX, minY;

    @Override
    public void recycle() {
        minY = minX = 0;
    }

    @Override
    public int getPoolSize() {
        return 10;
    }

    public void draw(@NonNull Canvas canvas) {}
}
