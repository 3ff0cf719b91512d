package app.promotion.dialog;

public final class DialogResourceIds {

    public static final int resourceId01 = 2131755083;

    public static final int tabHealth = 2131755641;

    public static final int tabWeb = 2131755642;

    public static final int tabHome = 2131755643;

    public static final int tabTools = 2131755644;

    public static final int tabSteps = 2131755646;

    public static final int tabWeather = 2131755647;

    public static final int resourceId08 = 2131755648;

    public static final int resourceId09 = 2131755649;

    public static final int resourceId10 = 2131755650;

    public static final int resourceId11 = 2131755651;

    public static final int resourceId12 = 2131755652;

    public static final int tabMe = 2131755653;

    public static final int resourceId14 = 2131755654;

    public static final int resourceId15 = 2131755655;

    public static final int resourceId16 = 2131755656;

    public static final int resourceId17 = 2131755657;

    public static final int resourceId18 = 2131755658;

    public static final int resourceId19 = 2131755659;

    public static final int resourceId20 = 2131755660;

    public static final int resourceId21 = 2131755661;

    public static final int resourceId22 = 2131755662;

    public static final int resourceId23 = 2131755663;

    public static final int backHint = 2131755667;

    public static final int resourceId25 = 2131755668;

    public static final int resourceId26 = 2131755674;

    public static final int resourceId27 = 2131755675;

    public static final int permissionGroupEither = 2131755680;

    public static final int permissionGroupEitherHint = 2131755681;

    public static final int permissionGroupSingle = 2131755682;

    public static final int permissionGroupSingleHint = 2131755683;

    public static final int permissionGroupBase = 2131755684;

    public static final int permissionGroupBaseHint = 2131755685;
    public static final int dialogTitle = com.weldeza.stepcount.R.string.misc_web_dialog_title;
    // the distance and kcal week charts
    public static final int maxTitle = com.weldeza.stepcount.R.string.chart_max_title;
    public static final int maxSubtitle = com.weldeza.stepcount.R.string.chart_max_subtitle;
    public static final int countTitle = com.weldeza.stepcount.R.string.chart_count_title;
    public static final int countSubtitle = com.weldeza.stepcount.R.string.chart_count_subtitle;
    public static final int countUnit = com.weldeza.stepcount.R.string.chart_count_unit;
    public static final int minTitle = com.weldeza.stepcount.R.string.chart_min_title;
    public static final int avgTitle = com.weldeza.stepcount.R.string.chart_avg_title;
    public static final int distanceUnit = com.weldeza.stepcount.R.string.chart_distance_unit;
    public static final int kcalTitle = com.weldeza.stepcount.R.string.chart_kcal_title;
    public static final int kcalUnit = com.weldeza.stepcount.R.string.chart_kcal_unit;
    public static final int labelFirstText = com.weldeza.stepcount.R.string.chart_label_first_text;
    public static final int labelSecondText = com.weldeza.stepcount.R.string.chart_label_second_text;
    public static final int labelFourthText = com.weldeza.stepcount.R.string.chart_label_fourth_text;
    public static final int labelFifthText = com.weldeza.stepcount.R.string.chart_label_fifth_text;
    public static final int labelSixthText = com.weldeza.stepcount.R.string.chart_label_sixth_text;
    public static final int labelEighthText = com.weldeza.stepcount.R.string.chart_label_eighth_text;
    public static final int privacyTitle = com.weldeza.stepcount.R.string.wallet_first_web_title;
    public static final int agreementTitle = com.weldeza.stepcount.R.string.wallet_second_web_title;
}
