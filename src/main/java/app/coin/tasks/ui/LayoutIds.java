/*
 * Layout resource ids; ChannelListAdapter passes LAYOUT_CHANNEL_ITEM to its base as the row
 * layout.
 */
package app.coin.tasks.ui;

public final class LayoutIds {

    public static final int fragment_task_center = 2131493145;
    public static final int LAYOUT_CHANNEL_ITEM = 2131493146;
}
