package app.core;

public final class ResIdsD {

    public static final int idA = R.string.app_name;
    public static final int idB = R.string.app_name_chinese;
    public static final int idC = R.string.splash0;
    public static final int idD = R.string.language0;
}
