/*
 * Holds ten view ids as literal int values rather than references to a generated R class. They
 * stay fixed if the resources are regenerated, so each one has to equal the id its layout really
 * gets.
 */
package app.core.feature.channel;

public final class ViewIds {
    public static final int actionText = 2131296429;
    public static final int actionButton = 2131296493;
    public static final int closeIcon = 2131296495;
    public static final int label = 2131296496;
    public static final int icon = 2131296497;
    public static final int countdown = 2131296500;
    public static final int close = 2131296502;
    public static final int root = 2131296733;
    public static final int banner = 2131297423;
    public static final int title = 2131298009;

}
