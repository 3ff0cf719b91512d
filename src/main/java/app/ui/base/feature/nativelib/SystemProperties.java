/*
 * Reads Android system properties by reflection on the hidden android.os.SystemProperties.get,
 * which is looked up once in the static block; every failure path returns the caller's default.
 */
package app.ui.base.feature.nativelib;

import java.lang.reflect.Method;

public class SystemProperties {

    public static Method getMethod;
    static {
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            getMethod = cls.getDeclaredMethod("get", String.class, String.class);
            getMethod.setAccessible(true);
        } catch (Throwable ignored) {

        }
    }

    public static String get(String key, String def) {
        Method m = getMethod;
        if (m == null) {
            return def;
        }
        String s;
        try {
            // Null is passed as the underlying default, so a null result is mapped to def below.
            s = (String) m.invoke(null, key, null);
        } catch (Throwable ex) {
            return def;
        }
        if (s == null) {
            return def;
        }
        return s;
    }
}
