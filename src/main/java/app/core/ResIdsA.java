package app.core;

public final class ResIdsA {

    public static final int idA = R.id.SplashLayout;
    public static final int idB = R.id.SplashMainLayout;
}
