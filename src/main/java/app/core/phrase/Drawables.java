package app.core.phrase;

/**
 * Fixed integer drawable ids for the phrase screens' slot and option states, written as literals
 * rather than read from R.
 */
public final class Drawables {
    public static final int slotAnswered = 0x7F0803C9;
    public static final int slotBlank = 0x7F0803CA;
    public static final int slotCorrect = 0x7F0803CB;
    public static final int slotNormal = 0x7F0803CD;
    public static final int optionBlank = 0x7F0803D3;
    public static final int optionNormal = 0x7F0803D4;
}
