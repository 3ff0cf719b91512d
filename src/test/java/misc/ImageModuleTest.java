/*
 * Confirms that Glide's registry, built from the app's Glide module, offers an OkHttp loader for a
 * GlideUrl.
 */
package misc;

import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageModuleTest {

    @Test
    public void glideFindsTheAppModuleAndLoadsUrlsThroughOkHttp() {
        boolean okHttp = false;
        // One OkHttpUrlLoader among the registered loaders is enough; other loaders may come
        // before it.
        for (ModelLoader<GlideUrl, ?> loader : Glide.get(RuntimeEnvironment.getApplication()).getRegistry()
                .getModelLoaders(new GlideUrl("http://localhost:8793/web/a.png"))) {
            okHttp |= loader instanceof OkHttpUrlLoader;
        }
        assertTrue(okHttp);
    }
}
