package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager wrapper.
 *
 */
public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(
            @NonNull com.bumptech.glide.Glide imageLoader,
            @NonNull com.bumptech.glide.manager.Lifecycle dataSource,
            @NonNull RequestManagerTreeNode config,
            @NonNull Context context
    ) {

        super(imageLoader, dataSource, config, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer resId) {
        return (ImageRequestBuilder<Drawable>) super.load(resId);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadAny(@Nullable Object model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable String model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions options) {
        if (!(options instanceof ImageOptions)) {
            options = new ImageOptions().apply(options);
        }

        super.setRequestOptions(options);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Drawable thumbnail) {
        return (ImageRequestBuilder<Drawable>) super.load(thumbnail);
    }
}
