/*
 * Holds drawable resource ids as int constants, in Signed and Unsigned pairs for the banner,
 * background, icon and label, so a caller picks one drawable of each pair.
 */
package app.core.feature.channel;

public final class Drawables {
    public static final int bannerSigned = 2131231006;
    public static final int bannerUnsigned = 2131231007;
    public static final int bgSigned = 2131231008;
    public static final int bgUnsigned = 2131231009;
    public static final int iconSigned = 2131231010;
    public static final int iconUnsigned = 2131231011;
    public static final int labelSigned = 2131231014;
    public static final int labelUnsigned = 2131231015;

}
