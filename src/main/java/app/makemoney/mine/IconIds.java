/*
 * Two resource id constants with consecutive values, held as static final ints.
 */
package app.makemoney.mine;

public final class IconIds {

    public static final int ICON_1 = 2131231490;
    public static final int ICON_2 = 2131231491;
}
