package app.ads;

public final class ResString {
    public static final int progressMessage = 2131755075;

    public static final int promptConfirm = 2131755076;

    public static final int promptTitle = 2131755077;

    public static final int quantityConfirm = 2131755081;

    public static final int quantityTitle = 2131755082;
}
