package app.ads;

public final class ResDrawable {
    public static final int CONFIRM_BACKGROUND_DARK = 2131230964;

    public static final int COUNTDOWN_BACKGROUND_LIGHT = 2131230973;

    public static final int COUNTDOWN_ICON_DARK = 2131230985;

    public static final int COUNTDOWN_ICON_LIGHT = 2131230986;

    public static final int CONFIRM_BACKGROUND_LIGHT = 2131230965;

    public static final int CONFIRM_CLOSE_DARK = 2131230966;

    public static final int CONFIRM_CLOSE_LIGHT = 2131230967;

    public static final int CONFIRM_IMAGE_DARK = 2131230968;

    public static final int CONFIRM_IMAGE_LIGHT = 2131230969;

    public static final int CONFIRM_TEXT_DARK = 2131230970;

    public static final int CONFIRM_TEXT_LIGHT = 2131230971;

    public static final int COUNTDOWN_BACKGROUND_DARK = 2131230972;
}
