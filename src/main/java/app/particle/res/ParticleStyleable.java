/*
 * Index constants into STYLEABLE, an ordered attribute array, naming the particle settings it
 * holds.
 */
package app.particle.res;

public final class ParticleStyleable {
  public static final int INTERPOLATOR = 0;

  public static final int ANGLE = 1;

  public static final int DELAY = 2;

  public static final int DURATION = 3;

  public static final int FADE_DURATION = 4;

  public static final int FRAME_RATE = 5;

  public static final int PARTICLES = 6;

  public static final int SIZE = 7;

  public static final int SPACING = 8;

  public static final int SPEED = 9;

  public static final int WIDTH = 10;

  /**
   * Order matters: each constant above is a position here, so FADE_DURATION = 4 picks the fifth
   * entry.
   */
  public static final int[] STYLEABLE = { 0x01010141, 0x7f04003f, 0x7f040040, 0x7f040041, 0x7f040043, 0x7f040044, 0x7f040045, 0x7f040046, 0x7f040047, 0x7f040048, 0x7f040049 };
}
