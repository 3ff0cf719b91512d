/*
 * Layout resource ids held as static final ints, ascending by one from FRAGMENT_WALLET to
 * LAYOUT_ITEM_11.
 */
package app.makemoney.mine;

public final class ItemLayoutIds {

    public static final int FRAGMENT_WALLET = 2131493161;
    public static final int FRAGMENT_WITHDRAW = 2131493162;
    public static final int LAYOUT_WALLET = 2131493163;
    public static final int LAYOUT_WITHDRAW = 2131493164;
    /**
     * As compile-time constants, these values are copied into each class that reads them, so
     * changing one only takes effect in classes rebuilt against it.
     */
    public static final int ITEM_REWARD_OPTION = 2131493165;
    public static final int ITEM_WITHDRAW_DETAIL = 2131493166;
    public static final int LAYOUT_ITEM_7 = 2131493167;
    public static final int LAYOUT_ITEM_8 = 2131493168;
    public static final int LAYOUT_ITEM_9 = 2131493169;
    public static final int LAYOUT_ITEM_10 = 2131493170;
    public static final int LAYOUT_ITEM_11 = 2131493171;
}
