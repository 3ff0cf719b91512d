/*
 * Holds a single integer resource identifier, DEFAULT, as a compile-time constant.
 */
package app.particle.res;

public final class ThemeIds {
  public static final int DEFAULT = 0x7f110331;
}
