package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The image loader entrance,
 * it returns the {@link ImageRequestManager} for a context.
 *
 */
public final class ImageLoader {

    /**
     * @return the request manager for the given context
     */
    @NonNull
    public static ImageRequestManager get(@NonNull Context context) {
        return (ImageRequestManager) com.bumptech.glide.Glide.with(context);
    }
}
