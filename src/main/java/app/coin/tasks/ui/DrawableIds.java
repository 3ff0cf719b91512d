/*
 * Drawable ids used by ChannelListAdapter: on or off for zero amounts, up or down for signed
 * amounts.
 */
package app.coin.tasks.ui;

public final class DrawableIds {

    public static final int DRAWABLE_ON = 2131231445;
    public static final int DRAWABLE_DOWN = 2131231448;
    public static final int DRAWABLE_UP = 2131231449;
    public static final int DRAWABLE_OFF = 2131231450;
}
