/*
 * Holds color resource ids; GuideConfig resolves colorSecondary and colorPrimary as fallbacks when
 * the builder leaves a color at zero.
 */
package permission.guide.config;

import androidx.annotation.ColorRes;

/**
 * 通用颜色引用
 */
public final class ColorResources {
    @ColorRes
    public static final int colorAccent = 2131100473;
    @ColorRes
    public final static int colorSecondary = 2131100474;
    @ColorRes
    public static final int colorPrimary = 2131100475;
}
