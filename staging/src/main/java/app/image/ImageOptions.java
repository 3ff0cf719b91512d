package app.image;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import uc2.uaa.ua2.ucd.ua2;
import uc2.uaa.ua2.ucd.uc0_2;
import uc2.uaa.ua2.uc9.uba_2;
import uc2.uaa.ua2.uc9.uc1_2;
import uc2.uaa.ua2.uc9.uc6_2;
import uc2.uaa.ua2.uc9.uc8.uc2_2;
import uc2.uaa.ua2.uc9.uca.ua5.uc5_2;

/**
 * Request options wrapper.
 *
 */
public final class ImageOptions extends uc0_2 implements Cloneable {

    @CheckResult
    @Override
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @NonNull
    @Override
    public ImageOptions ¢() {
        return (ImageOptions) super.¢();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions ¢(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier
    ) {
        return (ImageOptions) super.¢(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions ¢(int width, int height) {
        return (ImageOptions) super.¢(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions ¢(@NonNull Class<?> resourceClass) {
        return (ImageOptions) super.¢(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions ¢(@NonNull uc2.uaa.ua2.uc0_2 diskCacheStrategy) {
        return (ImageOptions) super.¢(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions ¢(@NonNull uba_2 priority) {
        return (ImageOptions) super.¢(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> ImageOptions ¢(@NonNull uc1_2<Y> option, @NonNull Y value) {
        return (ImageOptions) super.¢(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions ¢(@NonNull uc6_2<Bitmap> transformation) {
        return (ImageOptions) super.¢(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions ¢(@NonNull uc2_2 strategy) {
        return (ImageOptions) super.¢(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions ¢(@NonNull uc5_2 format) {
        return (ImageOptions) super.¢(format);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions ¢(@NonNull ua2<?> options) {
        return (ImageOptions) super.¢(options);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions ¢(boolean cacheable) {
        return (ImageOptions) super.¢(cacheable);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final ImageOptions ¢(@NonNull uc6_2<Bitmap>... transformations) {
        return (ImageOptions) super.¢(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions £(@DrawableRes int resId) {
        return (ImageOptions) super.£(resId);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions £(boolean onlyRetrieveFromCache) {
        return (ImageOptions) super.£(onlyRetrieveFromCache);
    }

    @NonNull
    @Override
    public ImageOptions Õ() {
        super.Õ();
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions Ö() {
        return (ImageOptions) super.Ö();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions Ø() {
        return (ImageOptions) super.Ø();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions Ù() {
        return (ImageOptions) super.Ù();
    }
}
