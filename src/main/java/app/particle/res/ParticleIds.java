/*
 * Integer resource identifiers; FALL_STYLE and SPIN_STYLE select each particle view's style
 * attribute.
 */
package app.particle.res;

public final class ParticleIds {
  public static final int FALL_STYLE = 0x7f04058d;

  public static final int SPIN_STYLE = 0x7f0405ec;

  public static final int THEME_ATTR = 0x7f0406f2;
}
