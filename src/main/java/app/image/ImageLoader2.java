/*
 * Loads a URL into an ImageView with Glide, tied to the view's lifecycle. The callback type
 * reports either a loaded resource or a failure.
 */
package app.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image URL into a view through Glide; callbacks for requests that report back. */
public final class ImageLoader2 {

    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public interface Callback<T> {
        void onSuccess(T resource);

        void onFailure();
    }
}
