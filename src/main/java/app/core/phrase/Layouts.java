package app.core.phrase;

/**
 * Fixed layout ids for the phrase detail, question, answer and list screens.
 */
public final class Layouts {
    public static final int layoutPhraseDetail = 0x7F0C061F;
    public static final int layoutQuestion = 0x7F0C0620;
    public static final int layoutAnswer = 0x7F0C0621;
    public static final int layoutPhraseList = 0x7F0C0622;
}
