package app.bitmap.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;
import app.startup3.StringDecoder;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    /**
     * 注意：此方法一定要实现。如果要改变bitmap（比如说支持圆角图片），此方法是核心。
     *
     * @param toTransform 待处理的bitmap
     */
    public abstract Bitmap transform(@NonNull Context context, @NonNull BitmapPool bitmapPool,
                                     @NonNull Bitmap toTransform, int outWidth, int outHeight);

    @Override
    @NonNull
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + outWidth + StringDecoder.decode("") + outHeight + StringDecoder.decode(""));
        }

        // 获取缓存池
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();

        // resource中包含bitmap
        Bitmap tobeProcessed = resource.get();

        // 目标长、宽
        int outWidth1 = outWidth == Integer.MIN_VALUE ? tobeProcessed.getWidth() : outWidth;
        int outHeight1 = outHeight == Integer.MIN_VALUE ? tobeProcessed.getHeight() : outHeight;

        // 调用子类的转换方法
        Bitmap processed = transform(context.getApplicationContext(), bitmapPool, tobeProcessed, outWidth1, outHeight1);

        final Resource<Bitmap> result;

        // 如果新的图片对象与原图不同
        if (!tobeProcessed.equals(processed)) {
            result = BitmapResource.obtain(processed, bitmapPool);
        } else {
            result = resource;
        }

        return result;
    }

    public void copyDensity(@NonNull Bitmap result, @NonNull Bitmap bitmap) {
        bitmap.setDensity(result.getDensity());
    }

}
