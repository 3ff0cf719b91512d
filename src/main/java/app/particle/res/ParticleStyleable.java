package app.particle.res;

public final class ParticleStyleable {
  public static final int index0 = 0;

  public static final int index1 = 1;

  public static final int index2 = 2;

  public static final int index3 = 3;

  public static final int index4 = 4;

  public static final int index5 = 5;

  public static final int index6 = 6;

  public static final int index7 = 7;

  public static final int index8 = 8;

  public static final int index9 = 9;

  public static final int index10 = 10;

  /**
   * Attribute ids in lookup order. Each indexN constant is a position in this array, so reorder
   * both together.
   */
  public static final int[] ATTRS = { 0x01010141, 0x7f04003f, 0x7f040040, 0x7f040041, 0x7f040043, 0x7f040044, 0x7f040045, 0x7f040046, 0x7f040047, 0x7f040048, 0x7f040049 };
}
