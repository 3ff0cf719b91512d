package app.core;

public final class ResIdsC {

    public static final int idA = R.id.web_layout;
    public static final int idB = R.id.bridgeWebView;
    public static final int idC = R.id.logoIv;
}
