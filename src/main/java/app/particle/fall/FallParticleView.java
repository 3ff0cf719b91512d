/*
 * Runs a falling-particle effect over the shared liveParticles list: onStart seeds a batch from
 * ParticlePool, setProgress emits more as progress rises, and draw advances, paints and prunes
 * them each frame. onStop releases what remains to the pool and resets lastProgress.
 */
package app.particle.fall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.particle.drawable.ParticleDrawable;
import app.particle.pool.ParticlePool;
import app.particle.res.ParticleIds;

public class FallParticleView extends ParticleDrawable {

    public float lastProgress;
    public List<FallParticle> liveParticles = new ArrayList<>();

    public FallParticleView(@NonNull Context context, @StyleRes int paramStyleResId) {
        super(context, ParticleIds.FALL_STYLE, paramStyleResId);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        long tick = SystemClock.uptimeMillis();

        int deltaMillis = getUpdateInterval();

        // An explicit iterator allows removal during the walk; a particle whose update ends its
        // life is still painted once before it leaves the list.
        for (Iterator<FallParticle> it = liveParticles.iterator(); it.hasNext();) {

            FallParticle p = it.next();

            // Update the particle.
            p.update(deltaMillis);

            // Draw the particle.
            p.draw(canvas);

            // If a particle isn't alive after updating it, remove it from the list.
            if (!p.isAlive()) {
                it.remove();
            }
        }
    }

    @Override
    public void setProgress(float progress) {

        // If progress moves backwards, the baseline drops to it, so that call emits nothing.
        if (lastProgress > progress) {lastProgress = progress;}

        int particleFadeDuration = getFadeDuration();
        // Fade duration sets particles per unit of progress: with 20, moving from 0.25 to 0.5
        // emits round(10) - round(5) = 5.
        int particlesToEmit = Math.abs(
                Math.round(progress*particleFadeDuration) - Math.round(lastProgress*particleFadeDuration)
        );

        // Fade duration also caps the live count, but only before emitting, so 19 live plus 5 new
        // gives 24.
        if (liveParticles.size() < particleFadeDuration) {
            emitParticles(particlesToEmit);
        }

        lastProgress = progress;
    }

    public final void emitParticles(int particleCount) {
        // The bounds within which to emit particles.
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // Read these once, outside the loop.
        float maxDuration = getMaxDuration();
        float size = getSize();
        Drawable[] childDrawables = getParticles();

        for (int i = 0; i < particleCount; i++) {
            FallParticle p = ParticlePool.obtain(FallParticle.class);

            // Set a random starting x position within the emitter's width.
            p.x = random.nextInt(width);

            // Particles start at the top edge.
            p.y = 0;

            // Duration is spread between size and maxDuration: size 2, maxDuration 10 and a random
            // 0.5 give 6.
            p.duration = (maxDuration - size) * random.nextFloat() + size;
            p.maxY = height;
            p.startTime = SystemClock.uptimeMillis();

            int randomBitmapIndex = random.nextInt(childDrawables.length);

            // recycle leaves drawable set, so only fresh particles take a mutated random child;
            // reused ones keep their old image.
            if (p.drawable == null) {
                p.drawable = childDrawables[randomBitmapIndex].mutate();
            }

            liveParticles.add(p);
        }
    }

    @Override
    public void onStart() {
        lastProgress = 0;
        emitParticles(getParticleCount());
    }

    @Override
    public void onStop() {
        lastProgress = 0;

        for (FallParticle p : liveParticles) {
            ParticlePool.release(p);
        }

        liveParticles.clear();
    }
}
