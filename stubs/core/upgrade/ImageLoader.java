// Stand-in for the update SDK, which is not served here: the loader the SDK preloads an update's pictures with.
package core.upgrade;

import android.content.Context;
import android.graphics.Bitmap;

public interface ImageLoader {
    void load(Context context, String url, LoadCallback callback);

    interface LoadCallback {
        void onLoaded(Bitmap bitmap);

        void onError(String error);
    }
}
