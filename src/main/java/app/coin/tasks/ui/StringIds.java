/*
 * String resource ids held as static final ints, inlined into readers at compile time.
 */
package app.coin.tasks.ui;

public final class StringIds {

    public static final int coin_format = 2131755300;
    public static final int cash_format = 2131755302;
}
