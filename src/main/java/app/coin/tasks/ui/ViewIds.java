package app.coin.tasks.ui;

/**
 * ChannelListAdapter reads TASK_ICON as the row icon and TASK_TITLE as the row title.
 */
public final class ViewIds {

    public static final int group_tasks = 2131297509;
    public static final int TASK_ICON = 2131297510;
    public static final int TASK_TITLE = 2131297511;
    public static final int rv_tasks = 2131297517;
    public static final int sw_remind = 2131297518;
    public static final int tv_cash = 2131297522;
    public static final int tv_coin = 2131297525;
    public static final int tv_open_page = 2131297528;
}
