/*
 * Reads one string at class load through ReflectiveReader, with null as the default. It caches
 * whether that string is non-empty, so hasValue is only a field read.
 */
package app.core.env;

import android.text.TextUtils;

import app.startup3.StringDecoder;

public class EnvValue {

    public static final String VALUE = ReflectiveReader.read(StringDecoder.decode(""), null);
    public static final boolean HAS_VALUE = !TextUtils.isEmpty(VALUE);

    static {
        StringDecoder.decode("").equals(VALUE);
        StringDecoder.decode("").equals(VALUE);
        StringDecoder.decode("").equals(VALUE);
    }

    public static boolean hasValue() {
        return HAS_VALUE;
    }

}
