package app.bitmap.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import uc2.uaa.ua2.uc9.uc6_2;
import uc2.uaa.ua2.uc9.uc8.uce_2;
import uc2.uaa.ua2.uc9.uc8.ud3.uaa_2;
import uc2.uaa.ua2.ucf.uc3_2;
import app.util.codec.StringDecoder;

public abstract class BitmapTransformation implements uc6_2<Bitmap> {

    /**
     * 注意：此方法一定要实现。如果要改变bitmap（比如说支持圆角图片），此方法是核心。
     *
     * @param toTransform 待处理的bitmap
     */
    public abstract Bitmap transform(@NonNull Context context, @NonNull uaa_2 bitmapPool,
                                     @NonNull Bitmap toTransform, int outWidth, int outHeight);

    @Override
    @NonNull
    public final uce_2<Bitmap> ¢(@NonNull Context context, @NonNull uce_2<Bitmap> resource, int outWidth, int outHeight) {
        if (!uc3_2.£(outWidth, outHeight)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + outWidth + StringDecoder.decode("") + outHeight + StringDecoder.decode(""));
        }

        // 获取缓存池
        uaa_2 bitmapPool = uc2.uaa.ua2.ua4.¢(context).¥();

        // resource中包含bitmap
        Bitmap tobeProcessed = resource.get();

        // 目标长、宽
        int outWidth1 = outWidth == Integer.MIN_VALUE ? tobeProcessed.getWidth() : outWidth;
        int outHeight1 = outHeight == Integer.MIN_VALUE ? tobeProcessed.getHeight() : outHeight;

        // 调用子类的转换方法
        Bitmap processed = transform(context.getApplicationContext(), bitmapPool, tobeProcessed, outWidth1, outHeight1);

        final uce_2<Bitmap> result;

        // 如果新的图片对象与原图不同
        if (!tobeProcessed.equals(processed)) {
            result = uc2.uaa.ua2.uc9.uca.ua5.uaa_2.¢(processed, bitmapPool);
        } else {
            result = resource;
        }

        return result;
    }

    public void copyDensity(@NonNull Bitmap result, @NonNull Bitmap bitmap) {
        bitmap.setDensity(result.getDensity());
    }

}
