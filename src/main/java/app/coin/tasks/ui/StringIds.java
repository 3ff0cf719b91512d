package app.coin.tasks.ui;

/**
 * Compile-time constants are inlined into readers, so a changed value needs them recompiled.
 */
public final class StringIds {

    public static final int STRING_1 = 2131755300;
    public static final int STRING_2 = 2131755302;
}
