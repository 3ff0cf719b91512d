package app.stats.report;

import android.content.Context;

import java.nio.ByteBuffer;

import engine.config.ConfigParser;
import device.env.ByteDecoder;
import app.data.asset.AssetLoader;

public class CachedSetting {

    public static final String ASSET_NAME = ByteDecoder.decode(new byte[]{22, -58, 86, -121, -11, 54, -30, 7, 35});

    public static CachedSetting instance;

    public int value = 0;

    public static int getValue(Context context) {
        return getInstance(context).value;
    }

    public static CachedSetting getInstance(Context context) {
        if (instance == null) {

            synchronized (CachedSetting.class) {

                if (instance == null) {
                    instance = new CachedSetting(context);
                }
            }
        }

        return instance;
    }

    public CachedSetting(Context context) {
        ByteBuffer buffer = AssetLoader.load(context, ASSET_NAME);

        if (buffer != null) {
            value = ConfigParser.parse(buffer).getValue();
        }
    }
}
