package app.promotion.dialog;

public final class StyleableIds {

    public static final int index01 = 0;

    public static final int index02 = 1;

    public static final int index03 = 2;

    public static final int index04 = 3;

    public static final int index05 = 4;

    public static final int index06 = 5;

    public static final int index07 = 6;

    public static final int index08 = 7;

    public static final int index09 = 8;

    public static final int index10 = 9;

    public static final int index11 = 10;

    public static final int index12 = 11;

    public static final int index13 = 12;

    public static final int index14 = 13;

    public static final int index15 = 14;

    public static final int index16 = 15;

    public static final int index17 = 16;

    public static final int index18 = 17;

    public static final int index19 = 18;

    public static final int index20 = 2;

    public static final int index21 = 3;

    public static final int index22 = 4;

    public static final int index23 = 5;

    public static final int index24 = 6;

    public static final int index25 = 8;

    public static final int index26 = 9;

    public static final int index27 = 10;

    public static final int index28 = 11;

    public static final int[] attrIds = { 2130970365, 2130970370, 2130970372, 2130970373, 2130970374, 2130970375, 2130970376, 2130970377, 2130970378, 2130970379, 2130970380, 2130970382, 2130970384, 2130970385, 2130970386, 2130970387, 2130970388, 2130970389, 2130970390 };

    public static final int[] attrIdsSecondary = { 2130970366, 2130970367, 2130970368, 2130970369, 2130970371, 2130970381, 2130970383, 2130970391, 2130970392, 2130970393, 2130970394, 2130970395 };
    // the DatePager attribute it reads (the attribute ids above are written as 0x7f04...., which
    // aapt cannot keep; they stay as written and read as defaults)
    public static final int pagerAttrIndex = 0;
}
