/*
 * Scales a colour's alpha and blends two ARGB colours linearly, each channel on its own.
 */
package app.weather.util;

import android.graphics.Color;

/** Colour alpha and blending of the weather headers (one home for ColorUtils and ColorUtil). */
public class ColorUtils {

    /** The colour with its alpha scaled by alpha (0..1). */
    public static int applyAlpha(int color, float alpha) {
        // The scaled alpha is rounded and clamped to 0..255, so an alpha factor above 1 saturates
        // instead of wrapping; alpha 128 with factor 0.5 gives 64.
        int a = Math.max(0, Math.min(255, Math.round(Color.alpha(color) * alpha)));
        // Keeps the RGB bits and replaces only the top byte.
        return (color & 0x00FFFFFF) | (a << 24);
    }

    /** from at fraction 0, to at fraction 1. */
    public static int blendColors(float fraction, int from, int to) {
        // An out-of-range fraction gives from or to, never an extrapolated colour. Each channel
        // truncates toward zero: red 0 to 255 at 0.5 gives 127.
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }

    public static int blendColor(float fraction, int from, int to) {
        return blendColors(fraction, from, to);
    }
}
