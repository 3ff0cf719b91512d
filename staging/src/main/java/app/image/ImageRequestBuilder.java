package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import app.loader.factory.uc0_2;
import app.loader.factory.uc3_2;
import app.loader.factory.uc4_2;
import uc2.uaa.ua2.ucd.ua2;
import uc2.uaa.ua2.uc9.uba_2;
import uc2.uaa.ua2.uc9.uc1_2;
import uc2.uaa.ua2.uc9.uc6_2;
import uc2.uaa.ua2.uc9.uc8.uc2_2;
import uc2.uaa.ua2.uc9.uca.ua5.uc5_2;

/**
 * Request builder wrapper.
 *
 */
public class ImageRequestBuilder<TranscodeType> extends uc3_2<TranscodeType> implements Cloneable {

    public ImageRequestBuilder(
            @NonNull uc2.uaa.ua2.ua4 imageLoader,
            @NonNull uc4_2 imageManager,
            @NonNull Class<TranscodeType> transcode,
            @NonNull Context context
    ) {
        super(imageLoader, imageManager, transcode, context);
    }

    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier
    ) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(
            int width,
            int height
    ) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(@NonNull Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(@DrawableRes @RawRes @Nullable Integer placeholderResId) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(placeholderResId);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(@Nullable Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(@Nullable String data) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(data);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(@NonNull uc0_2 diskCacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(@NonNull uba_2 priority) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> ImageRequestBuilder<TranscodeType> ¢(@NonNull uc1_2<Y> option, @NonNull Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(@NonNull uc6_2<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(@NonNull uc2_2 strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(@NonNull uc5_2 format) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(format);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(@NonNull ua2<?> options) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(options);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(@Nullable uc2.uaa.ua2.ucd.uba_2<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(boolean cacheable) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(cacheable);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> ¢(@NonNull uc6_2<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>) super.¢(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> £(@DrawableRes int resId) {
        return (ImageRequestBuilder<TranscodeType>) super.£(resId);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> £(@Nullable uc2.uaa.ua2.ucd.uba_2<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.£(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> £(boolean onlyRetrieveFromCache) {
        return (ImageRequestBuilder<TranscodeType>) super.£(onlyRetrieveFromCache);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> Ö() {
        return (ImageRequestBuilder<TranscodeType>) super.Ö();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> Ø() {
        return (ImageRequestBuilder<TranscodeType>) super.Ø();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> Ù() {
        return (ImageRequestBuilder<TranscodeType>) super.Ù();
    }
}
