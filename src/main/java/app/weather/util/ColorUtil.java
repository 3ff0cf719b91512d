/*
 * Thin aliases: setAlpha and blend forward unchanged, with the same argument order, to the
 * ColorUtils methods they inherit.
 */
package app.weather.util;

/** The names WeatherMainFragment calls ColorUtils by. */
public class ColorUtil extends ColorUtils {

    public static int setAlpha(int color, float alpha) {
        return applyAlpha(color, alpha);
    }

    public static int blend(float fraction, int from, int to) {
        return blendColors(fraction, from, to);
    }
}
