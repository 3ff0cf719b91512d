/*
 * Color resource id that ChannelListAdapter applies to titles of rows with nonzero amounts.
 */
package app.coin.tasks.ui;

public final class ColorIds {

    public static final int COLOR_ACCENT = 2131100308;
}
