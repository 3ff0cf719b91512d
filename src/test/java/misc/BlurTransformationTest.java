/*
 * Checks that BlurTransformation(5, 2) turns a 40×20 bitmap resource into a new resource at half
 * size, the second argument acting as the sampling divisor.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Application;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bitmap.transform.BlurTransformation;

@RunWith(RobolectricTestRunner.class)
public class BlurTransformationTest {

    /** The blur transformation draws the image into a pooled bitmap scaled down by its sampling. */
    @Test
    public void blurScalesDownBySampling() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // The source is tied to Glide's bitmap pool, the pool the transformation draws its output
        // bitmap from.
        Resource<Bitmap> in = BitmapResource.obtain(source, Glide.get(app).getBitmapPool());
        // With a sampling of 2, 40 / 2 gives a width of 20 and 20 / 2 gives a height of 10; the
        // requested size equals the source size.
        Resource<Bitmap> out = new BlurTransformation(5, 2).transform(app, in, 40, 20);
        assertNotSame(in, out);
        assertEquals(20, out.get().getWidth());
        assertEquals(10, out.get().getHeight());
    }
}
