/*
 * Holds the guide's display settings: values are set on a mutable ConfigBuilder and read back
 * through GuideConfig's getters. build() hands the builder itself to the config rather than a
 * copy, so changing a builder field afterwards changes what the config returns. Each getter reads
 * its field through a static accessor on ConfigBuilder. The icon, title, primary color and
 * secondary color getters substitute app-wide defaults when the field is zero or empty, while the
 * others return the field as is.
 */
package permission.guide.config;

import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.core.env.AppContext;

/**
 * 用于配置一些默认值，例如图标，背景色，文字等
 */
public class GuideConfig {
    public ConfigBuilder builder;

    public GuideConfig(ConfigBuilder builder) {
        this.builder = builder;
    }

    /**
     * Returned without any fallback, so an unset gravity comes back as the builder's default of
     * -1.
     */
    public int getGravity() {
        return ConfigBuilder.getGravity(builder);
    }

    /**
     * 图标资源，未设置时使用默认图标
     */
    @DrawableRes
    public int getIconRes() {
        // Zero means unset: iconRes left at 0 yields AppContext.getDefaultIconRes(), and any
        // nonzero id is returned unchanged.
        return ConfigBuilder.getIconRes(builder) != 0 ? ConfigBuilder.getIconRes(builder) :
                AppContext.getDefaultIconRes();
    }

    /**
     * 标题，未设置时使用默认标题
     */
    public CharSequence getTitle() {
        // TextUtils.isEmpty treats a null title and an empty title alike, so both fall back to the
        // default title.
        return !TextUtils.isEmpty(ConfigBuilder.getTitle(builder)) ? ConfigBuilder.getTitle(builder) :
                AppContext.getDefaultTitle();
    }

    /**
     * 引导主题色
     */
    public ThemeColor getThemeColor() {
        return ConfigBuilder.getThemeColor(builder);
    }

    /**
     * 是否可以取消
     */
    public boolean isCancelable() {
        return ConfigBuilder.isCancelable(builder);
    }

    /**
     * 获取指定颜色，若为0，则使用 ColorResources.colorSecondary
     */
    @ColorInt
    public int getSecondaryColor() {
        // The field holds a resolved color int, so 0 cannot be chosen as an actual color; it
        // always means colorSecondary, resolved against the application context.
        return ConfigBuilder.getSecondaryColor(builder) != 0 ? ConfigBuilder.getSecondaryColor(builder) :
                ContextCompat.getColor(AppContext.getContext(), ColorResources.colorSecondary);
    }

    /**
     * 获取指定图标，默认为 IconResources.iconDefault
     */
    @DrawableRes
    public int getButtonIconRes() {
        // There is no zero check here; the default comes only from the field initializer, so
        // explicitly setting 0 returns 0.
        return ConfigBuilder.getButtonIconRes(builder);
    }

    /**
     * 获取指定颜色，若为0，则使用 ColorResources.colorPrimary
     */
    @ColorInt
    public int getPrimaryColor() {
        return ConfigBuilder.getPrimaryColor(builder) != 0 ? ConfigBuilder.getPrimaryColor(builder) :
                ContextCompat.getColor(AppContext.getContext(), ColorResources.colorPrimary);
    }

    /**
     * 引导主题色
     */
    public enum ThemeColor {
        /**
         * 蓝色主体
         */
        BLUE,
        /**
         * 绿色主体
         */
        GREEN,
    }

    /**
     * Mutable holder of the settings; cancelable has a fluent setter, and the other fields are
     * assigned directly.
     */
    public static class ConfigBuilder {
        /**
         * 是否可以取消
         */
        public boolean cancelable;
        /**
         * 标题
         */
        public CharSequence title;
        /**
         * 图标资源
         */
        @DrawableRes
        public int iconRes;
        /**
         * 主题颜色
         */
        public ThemeColor themeColor = ThemeColor.BLUE;

        @ColorInt
        public int secondaryColor;
        @DrawableRes
        public int buttonIconRes = IconResources.iconDefault;
        @ColorInt
        public int primaryColor;
        public int gravity = -1;

        /**
         * The static accessors take the builder as an argument and throw NullPointerException when
         * it is null.
         */
        public static int getGravity(ConfigBuilder builder) {
            return builder.gravity;
        }

        /**
         * 图标资源
         */
        public static int getIconRes(ConfigBuilder builder) {
            return builder.iconRes;
        }

        /**
         * 标题
         */
        public static CharSequence getTitle(ConfigBuilder builder) {
            return builder.title;
        }

        /**
         * 引导主题色
         */
        public static ThemeColor getThemeColor(ConfigBuilder builder) {
            return builder.themeColor;
        }

        /**
         * 是否可以取消
         */
        public static boolean isCancelable(ConfigBuilder builder) {
            return builder.cancelable;
        }

        @ColorInt
        public static int getSecondaryColor(ConfigBuilder builder) {
            return builder.secondaryColor;
        }

        @DrawableRes
        public static int getButtonIconRes(ConfigBuilder builder) {
            return builder.buttonIconRes;
        }

        @ColorInt
        public static int getPrimaryColor(ConfigBuilder builder) {
            return builder.primaryColor;
        }

        /**
         * 是否可以取消，默认不可以取消
         */
        public ConfigBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 生成最终的配置
         */
        public GuideConfig build() {
            // Calling build twice yields two configs that share this one builder's state.
            return new GuideConfig(this);
        }
    }
}
