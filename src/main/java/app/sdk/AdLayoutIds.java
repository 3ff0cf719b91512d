package app.sdk;

public final class AdLayoutIds {
    public static final int RES_7F0C001C = 0x7F0C001C;
    public static final int RES_7F0C001D = 0x7F0C001D;
    public static final int RES_7F0C001E = 0x7F0C001E;
    public static final int RES_7F0C001F = 0x7F0C001F;
}
