package app.bitmap.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;
import app.bitmap.blur.StackBlur;
import app.startup3.StringDecoder;

public class BlurTransformation extends BitmapTransformation {

    public static final String ID = StringDecoder.decode("");

    public static int DEFAULT_RADIUS = 25;
    public static int DEFAULT_SAMPLING = 1;

    public int radius;
    public int sampling;

    public BlurTransformation() {
        this(DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool bitmapPool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int scalededWidth = width / sampling;
        int scalededHeight = height / sampling;

        // 复用bitmap
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = bitmapPool.get(scalededWidth, scalededHeight, config);

        copyDensity(toTransform, bitmap);

        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);

        // 绘制源图像
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bitmap = FastBlur.blur(bitmap, radius, true);
        } else {
            try {
                RSBlur.blur(context, bitmap, radius);
            } catch (NoClassDefFoundError e) {
                StackBlur.blur(context, bitmap, radius);
            } catch (RuntimeException e) {
                bitmap = FastBlur.blur(bitmap, radius, true);
            }
        }

        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + radius + StringDecoder.decode("") + sampling + StringDecoder.decode("");
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(Key.CHARSET));
    }
}
