package app.channel;

public final class ResIdsA {
    public static final int resId0 = 2131099797;

}
