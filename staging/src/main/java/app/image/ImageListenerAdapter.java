package app.image;

import app.core.util.text.TextCodec;

import uc2.uaa.ua2.ucd.uba_2;
import uc2.uaa.ua2.ucd.uc4.uc0_2;
import uc2.uaa.ua2.uc9.ua2;
import uc2.uaa.ua2.uc9.uc8.uc9_2;

import uc7.ud5.ua5.uc5_2;

/**
 * <p>Image Listener</p>
 * Forwards the result of a request to the callback: success when the resource is ready,
 * failure when the load fails.
 *
 */
public final class ImageListenerAdapter<T> implements uba_2<T> {
    public final ImageLoader2.Callback<T> listener;

    public ImageListenerAdapter(ImageLoader2.Callback<T> callback) {
        uc5_2.¤(callback, TextCodec.decode(""));
        this.listener = callback;
    }

    @Override
    public boolean ¢(T t, Object obj, uc0_2<T> target, ua2 dataSource, boolean isFirstResource) {
        this.listener.onSuccess(t);
        return false;
    }

    @Override
    public boolean ¢(uc9_2 exception, Object obj, uc0_2<T> target, boolean firstResource) {
        this.listener.onFailure();
        return false;
    }
}
