/*
 * Finds a class and a static method taking two Strings by reflection, then calls it with the key
 * and the default. If the class or method is missing, the call throws, or the result is not a
 * String, the default is returned instead.
 */
package app.core.env;

import java.lang.reflect.Method;

import app.startup3.StringDecoder;

public class ReflectiveReader {
    /**
     * 通过反射调用静态方法读取值，失败时返回默认值.
     */
    public static String read(String key, String defaultValue) {
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(""));
            Method targetMethod = targetClass.getMethod(StringDecoder.decode(""), String.class, String.class);
            return (String) targetMethod.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
