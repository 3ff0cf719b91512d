package app.core;

public final class ResIdsB {

    public static final int idA = R.id.splashLayout;
    public static final int idB = R.id.splashMainLayout;
    public static final int idC = R.id.splashAdLayout;
    public static final int idD = R.id.welcomeLayout;
    public static final int idE = R.id.ivFlash;
    public static final int idF = R.id.ivReload;
    public static final int idG = R.id.ivScreen;
    public static final int idH = R.id.ivQuit;
}
