/*
 * Runs the falling effect with an added random drift: onStart seeds a batch from ParticlePool into
 * liveParticles, setProgress emits more as progress climbs, and draw advances, paints and prunes
 * them each frame. onStop releases the rest and resets lastProgress.
 */
package app.particle.spin;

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

public class SpinParticleView extends ParticleDrawable {


    public float lastProgress;
    public List<SpinParticle> liveParticles = new ArrayList<>();

    public SpinParticleView(@NonNull Context context, @StyleRes int paramStyleResId) {
        super(context, ParticleIds.SPIN_STYLE, paramStyleResId);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        long tick = SystemClock.uptimeMillis();

        int deltaMillis = getUpdateInterval();

        // Iterator removal lets dead particles leave during the walk; each is painted once more on
        // the frame its life ends.
        for (Iterator<SpinParticle> it = liveParticles.iterator(); it.hasNext(); ) {

            SpinParticle p = it.next();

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

        // A backwards step lowers the baseline to the new value, so nothing is emitted.
        if (lastProgress > progress) {lastProgress = progress;}

        int particleFadeDuration = getFadeDuration();
        // With fade duration 40, progress from 0.1 to 0.3 gives round(12) - round(4) = 8
        // particles.
        int particlesToEmit = Math.abs(
                Math.round(progress*particleFadeDuration) - Math.round(lastProgress*particleFadeDuration)
        );

        // The fade-duration cap is checked only before emitting, so one call can push the live
        // count past it.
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

        int variance = getSpacing();

        for (int i = 0; i < particleCount; i++) {

            SpinParticle p = ParticlePool.obtain(SpinParticle.class);

            // Set a random starting x position within the emitter's width.
            p.x = random.nextInt(width);

            // Particles start at the top edge.
            p.y = 0;
            p.duration = (maxDuration - size) * random.nextFloat() + size;
            // Drift is the sine of a whole-degree angle drawn from spacing and is added to both x
            // and y on every update: spacing 45 can give 30, so sin(30°) = 0.5 px per update.
            p.drift = (float) Math.sin(Math.PI * random.nextInt(variance) / 180);
            p.maxY = height;
            p.startTime = SystemClock.uptimeMillis();

            int randomBitmapIndex = random.nextInt(childDrawables.length);

            // Reused particles keep the drawable from their last use; only fresh ones get a
            // mutated copy of a random child.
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

        for (SpinParticle p : liveParticles) {
            ParticlePool.release(p);
        }

        liveParticles.clear();
    }
}
