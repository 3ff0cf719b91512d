/*
 * Blurs by handing the bitmap to FastBlur with the given radius, letting it reuse the passed
 * bitmap; the context plays no part.
 */
package app.bitmap.blur;

import android.content.Context;
import android.graphics.Bitmap;

import jp.wasabeef.glide.transformations.internal.FastBlur;

/** The blur for devices without RenderScript: a stack blur of the bitmap in place. */
public final class StackBlur {
    private StackBlur() {
    }

    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        return FastBlur.blur(bitmap, radius, true);
    }
}
