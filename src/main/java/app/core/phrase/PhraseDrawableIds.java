package app.core.phrase;

public final class PhraseDrawableIds {
    public static final int RES_7F0803C9 = 0x7F0803C9;
    public static final int RES_7F0803CA = 0x7F0803CA;
    public static final int RES_7F0803CB = 0x7F0803CB;
    public static final int RES_7F0803CD = 0x7F0803CD;
    public static final int RES_7F0803D3 = 0x7F0803D3;
    public static final int RES_7F0803D4 = 0x7F0803D4;
}
