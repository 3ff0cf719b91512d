package app.makemoney.mine;

/**
 * These eleven values are consecutive. Being compile-time constants, they are inlined into
 * readers, so editing one requires rebuilding every class that uses it.
 */
public final class ItemLayoutIds {

    public static final int LAYOUT_ITEM_1 = 2131493161;
    public static final int LAYOUT_ITEM_2 = 2131493162;
    public static final int LAYOUT_ITEM_3 = 2131493163;
    public static final int LAYOUT_ITEM_4 = 2131493164;
    public static final int LAYOUT_ITEM_5 = 2131493165;
    public static final int LAYOUT_ITEM_6 = 2131493166;
    public static final int LAYOUT_ITEM_7 = 2131493167;
    public static final int LAYOUT_ITEM_8 = 2131493168;
    public static final int LAYOUT_ITEM_9 = 2131493169;
    public static final int LAYOUT_ITEM_10 = 2131493170;
    public static final int LAYOUT_ITEM_11 = 2131493171;
}
