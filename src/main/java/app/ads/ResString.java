package app.ads;

public final class ResString {
    public static final int STRING_1 = 2131755075;

    public static final int STRING_2 = 2131755076;

    public static final int STRING_3 = 2131755077;

    public static final int STRING_4 = 2131755081;

    public static final int STRING_5 = 2131755082;
}
