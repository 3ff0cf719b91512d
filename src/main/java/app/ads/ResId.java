package app.ads;

public final class ResId {
    public static final int ID_1 = 2131296335;

    public static final int IMAGE = 2131296501;

    public static final int REWARD_BUTTON = 2131296502;

    public static final int ROOT_LAYOUT = 2131296633;

    public static final int TITLE_TEXT = 2131296635;

    public static final int adContainer = 2131296640;

    public static final int closeButton = 2131296798;

    public static final int confirmButton = 2131296802;

    public static final int iconView = 2131297435;

    public static final int messageView = 2131297636;

    public static final int ID_19 = 2131297653;

    public static final int ID_2 = 2131296423;

    public static final int progressView = 2131297977;

    public static final int titleView = 2131297980;

    public static final int ID_22 = 2131297986;

    public static final int ID_23 = 2131298085;

    public static final int ID_24 = 2131298095;

    public static final int ID_25 = 2131298101;

    public static final int ID_26 = 2131298102;

    public static final int ID_27 = 2131298140;

    public static final int ID_28 = 2131298162;

    public static final int ACTION_ICON = 2131296493;

    public static final int CLOSE_BUTTON = 2131296494;

    public static final int CLOSE_ICON = 2131296495;

    public static final int CLOSE_TEXT = 2131296496;

    public static final int COUNTDOWN_ICON = 2131296497;

    public static final int COUNTDOWN_TEXT = 2131296499;

    public static final int COUNTDOWN_VIEW = 2131296500;
}
