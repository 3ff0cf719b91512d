package app.sdk;

public final class AdViewIds {
    public static final int RES_7F090051 = 0x7F090051;
    public static final int RES_7F09017E = 0x7F09017E;
    public static final int RES_7F090212 = 0x7F090212;
    public static final int RES_7F09021E = 0x7F09021E;
    public static final int RES_7F090240 = 0x7F090240;
    public static final int RES_7F090252 = 0x7F090252;
    public static final int RES_7F09074F = 0x7F09074F;
    public static final int RES_7F09075C = 0x7F09075C;
}
