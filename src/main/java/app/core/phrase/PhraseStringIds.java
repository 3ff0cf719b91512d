package app.core.phrase;

public final class PhraseStringIds {
    public static final int RES_7F10021E = 0x7F10021E;
    public static final int RES_7F10021F = 0x7F10021F;
    public static final int RES_7F100220 = 0x7F100220;
    public static final int RES_7F100225 = 0x7F100225;
    public static final int RES_7F100226 = 0x7F100226;
}
