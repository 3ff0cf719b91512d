package app.coin.tasks.ui;

/**
 * ChannelListAdapter reads VIEW_ID_2 as the row icon and VIEW_ID_3 as the row title.
 */
public final class ViewIds {

    public static final int VIEW_ID_1 = 2131297509;
    public static final int VIEW_ID_2 = 2131297510;
    public static final int VIEW_ID_3 = 2131297511;
    public static final int VIEW_ID_4 = 2131297517;
    public static final int VIEW_ID_5 = 2131297518;
    public static final int VIEW_ID_6 = 2131297522;
    public static final int VIEW_ID_7 = 2131297525;
    public static final int VIEW_ID_8 = 2131297528;
}
