package app.image;

import app.startup3.StringDecoder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>Image Listener</p>
 * Forwards the result of a request to the callback: success when the resource is ready,
 * failure when the load fails.
 *
 */
public final class ImageListenerAdapter<T> implements RequestListener<T> {
    public final ImageLoader2.Callback<T> listener;

    public ImageListenerAdapter(ImageLoader2.Callback<T> callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        this.listener = callback;
    }

    @Override
    public boolean onResourceReady(T t, Object obj, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        this.listener.onSuccess(t);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object obj, Target<T> target, boolean firstResource) {
        this.listener.onFailure();
        return false;
    }
}
