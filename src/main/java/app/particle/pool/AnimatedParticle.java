/*
 * A particle moves from (minX, minY) toward (maxX, maxY) over its duration, placing its drawable
 * at the current position and tracking the fraction of progress reached.
 */
package app.particle.pool;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

public class AnimatedParticle extends Particle {

    public float maxX;
    public float maxY;
    public long startTime;
    public float duration;
    public float x;
    public float y;
    public float drift;
    public Drawable drawable;
    public float progress;

    @Override
    public void recycle() {
        super.recycle();
        x = y = 0;
        maxX = maxY = 0;
        progress = 0;
    }

    public void update(long deltaMillis) {
        float deltaX = maxX - minX;
        float deltaY = maxY - minY;

        // Elapsed time is divided by the interval passed in, and velocity uses only the fraction
        // gained since the last call: with 400 px to travel, duration 4 and 8 of 16 ms elapsed, y
        // moves 400 * 0.5 / 4 = 50.
        float currentAnimationFraction = (SystemClock.uptimeMillis() - startTime) * 1.0f / deltaMillis;

        float velocityX = deltaX * (currentAnimationFraction - progress) / duration;
        float velocityY = deltaY * (currentAnimationFraction - progress) / duration;

        if (x != maxX) {
            x += velocityX + drift;
        }

        if (y != maxY) {
            y += velocityY + drift;
        }

        progress = currentAnimationFraction;

        // Clamping by direction stops a position overshooting its end whether it moves toward
        // larger or smaller values.
        if (minX > maxX && x < maxX) {
            x = maxX;
        }
        else if (minX < maxX && x > maxX) {
            x = maxX;
        }

        if (minY > maxY && y < maxY) {
            y = maxY;
        }
        else if (minY < maxY && y > maxY) {
            y = maxY;
        }

        if (drawable != null) {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();

            drawable.setBounds((int)x, (int)y, (int)(x + width), (int)y + height);

            Log.i("TransitionParticle", "onUpdate:" + drawable.getBounds() + " currentAnimationFraction:" + currentAnimationFraction);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);

        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    /**
     * Alive only while progress stays below 1, that is until elapsed time reaches the update
     * interval.
     */
    public boolean isAlive() {
        return 1 > progress;
    }

}
