/*
 * Falling particle type; it only raises its pool capacity from the inherited 10 to 100.
 */
package app.particle.fall;

import app.particle.pool.AnimatedParticle;

public class FallParticle extends AnimatedParticle {

    @Override
    public int getPoolSize() {
        return 100;
    }
}
