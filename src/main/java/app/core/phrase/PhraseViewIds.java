package app.core.phrase;

public final class PhraseViewIds {
    public static final int RES_7F090179 = 0x7F090179;
    public static final int RES_7F09017A = 0x7F09017A;
    public static final int RES_7F09017C = 0x7F09017C;
    public static final int RES_7F09017D = 0x7F09017D;
    public static final int RES_7F090213 = 0x7F090213;
    public static final int RES_7F090214 = 0x7F090214;
    public static final int RES_7F09022F = 0x7F09022F;
    public static final int RES_7F090266 = 0x7F090266;
    public static final int RES_7F090267 = 0x7F090267;
    public static final int RES_7F090269 = 0x7F090269;
    public static final int RES_7F09026A = 0x7F09026A;
    public static final int RES_7F0905D3 = 0x7F0905D3;
    public static final int RES_7F0906A8 = 0x7F0906A8;
    public static final int RES_7F0906A9 = 0x7F0906A9;
    public static final int RES_7F0906CE = 0x7F0906CE;
    public static final int RES_7F090719 = 0x7F090719;
    public static final int RES_7F09075C = 0x7F09075C;
    public static final int RES_7F09079D = 0x7F09079D;
    public static final int RES_7F09079E = 0x7F09079E;
    public static final int RES_7F09079F = 0x7F09079F;
    public static final int RES_7F0907A0 = 0x7F0907A0;
}
