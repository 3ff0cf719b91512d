package app.core.phrase;

/**
 * Fixed string ids for the phrase screens' tips, toasts and greeting format, kept as literals
 * instead of R references.
 */
public final class Strings {
    public static final int complete_puzzle_first_tip = 0x7F10021E;
    public static final int login_required_toast = 0x7F10021F;
    public static final int request_failed_toast = 0x7F100220;
    public static final int tip_label = 0x7F100225;
    public static final int greetingFormat = 0x7F100226;
}
