package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import app.loader.factory.uc4_2;
import uc2.uaa.ua2.uca.uc9_2;
import uc2.uaa.ua2.ucd.uc0_2;

/**
 * Request manager wrapper.
 *
 */
public class ImageRequestManager extends uc4_2 {

    public ImageRequestManager(
            @NonNull uc2.uaa.ua2.ua4 imageLoader,
            @NonNull uc2.uaa.ua2.uca.uc4_2 dataSource,
            @NonNull uc9_2 config,
            @NonNull Context context
    ) {

        super(imageLoader, dataSource, config, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> ¢(@NonNull Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(£, this, resourceClass, ¤);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> ¢(@DrawableRes @RawRes @Nullable Integer resId) {
        return (ImageRequestBuilder<Drawable>) super.¢(resId);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadAny(@Nullable Object model) {
        return (ImageRequestBuilder<Drawable>) super.¢(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> ¢(@Nullable String model) {
        return (ImageRequestBuilder<Drawable>) super.¢(model);
    }

    @Override
    public void ¢(@NonNull uc0_2 options) {
        if (!(options instanceof ImageOptions)) {
            options = new ImageOptions().¢(options);
        }

        super.¢(options);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Bitmap> £() {
        return (ImageRequestBuilder<Bitmap>) super.£();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> ¤() {
        return (ImageRequestBuilder<Drawable>) super.¤();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> ¥(@Nullable Drawable thumbnail) {
        return (ImageRequestBuilder<Drawable>) super.¥(thumbnail);
    }
}
