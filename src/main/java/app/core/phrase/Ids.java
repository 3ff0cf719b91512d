/*
 * View ids for the phrase screens. The first group is fixed literals that stay as written whatever
 * ids the build generates. The option views take their ids from the generated R class, so they
 * follow the app's own layouts.
 */
package app.core.phrase;

public final class Ids {
    public static final int backContainer = 0x7F090179;
    public static final int bannerContainer = 0x7F09017A;
    public static final int leftAnswerRoundImageView = 0x7F09017C;
    public static final int leftAnswerTextView = 0x7F09017D;
    /**
     * The question and slot views are numbered 0 to 3 like the option views below. Their ids are
     * not consecutive, so the id for index i cannot be worked out from the id for index 0.
     */
    public static final int questionTextView0 = 0x7F090213;
    public static final int questionTextView1 = 0x7F090214;
    public static final int questionTextView2 = 0x7F09022F;
    public static final int questionTextView3 = 0x7F090266;
    public static final int rightAnswerTextView = 0x7F090267;
    public static final int rightFeedback = 0x7F090269;
    public static final int rightSelectedOptionImageView = 0x7F09026A;
    public static final int slotImageView0 = 0x7F0905D3;
    public static final int slotImageView1 = 0x7F0906A8;
    public static final int slotImageView2 = 0x7F0906A9;
    public static final int slotImageView3 = 0x7F0906CE;
    public static final int tipTextView = 0x7F090719;
    public static final int wrongFeedback = 0x7F09075C;
    public static final int avatar = 0x7F09079D;
    public static final int nickName = 0x7F09079E;
    public static final int greeting = 0x7F09079F;
    public static final int phraseList = 0x7F0907A0;

    // Views added with the phrase list page's rows: ids from R.
    public static final int optionText0 = com.weldeza.stepcount.R.id.phrase_optionText0;
    public static final int optionText1 = com.weldeza.stepcount.R.id.phrase_optionText1;
    public static final int optionText2 = com.weldeza.stepcount.R.id.phrase_optionText2;
    public static final int optionText3 = com.weldeza.stepcount.R.id.phrase_optionText3;
    public static final int optionImage0 = com.weldeza.stepcount.R.id.phrase_optionImage0;
    public static final int optionImage1 = com.weldeza.stepcount.R.id.phrase_optionImage1;
    public static final int optionImage2 = com.weldeza.stepcount.R.id.phrase_optionImage2;
    public static final int optionImage3 = com.weldeza.stepcount.R.id.phrase_optionImage3;
}
