package app.core.phrase;

public final class PhraseLayoutIds {
    public static final int RES_7F0C061F = 0x7F0C061F;
    public static final int RES_7F0C0620 = 0x7F0C0620;
    public static final int RES_7F0C0621 = 0x7F0C0621;
    public static final int RES_7F0C0622 = 0x7F0C0622;
}
