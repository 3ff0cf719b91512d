package voice.control.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.env.AppContext;

public class ConfigReader {

    /**
     * 获取配置
     *
     * @param file 配置文件名
     * @param key 配置key
     */
    @Nullable
    public static String getString(@NonNull String file, @NonNull String key) {
        // Any exception from the property lookup yields null.
        String res = null;
        try {
            res = AppContext.getProperty(file, key, null);
        } catch (Exception e) {
            // do nothing
        }
        return res;
    }

    /**
     * 获取配置
     *
     * @param file 配置文件名
     * @param key 配置key
     * @param def 默认值
     */
    @NonNull
    public static String getString(@NonNull String file, @NonNull String key, @NonNull String def) {
        String res = getString(file, key);
        // An empty value is treated the same as a missing one, so def is returned in both cases.
        if (!TextUtils.isEmpty(res)) {
            return res;
        } else {
            return def;
        }
    }
}
