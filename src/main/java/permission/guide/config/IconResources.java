/*
 * Holds the drawable id that ConfigBuilder uses as its default button icon.
 */
package permission.guide.config;

import androidx.annotation.DrawableRes;

/**
 * 通用图标引用
 */
public final class IconResources {
    @DrawableRes
    public final static int iconDefault = 2131231679;
}
