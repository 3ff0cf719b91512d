/*
 * Adds nothing to AnimatedParticle, so its pool keeps the inherited capacity of 10.
 */
package app.particle.spin;

import app.particle.pool.AnimatedParticle;

public class SpinParticle extends AnimatedParticle {
}
