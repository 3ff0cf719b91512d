package app.json;

import com.google.gson.Gson;

import app.startup3.StringDecoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class JsonUtil {
    static {
        // Decoded once when the class loads; the result is not kept.
        StringDecoder.decode("");
    }

    public static final Lazy gsonLazy = LazyKt.lazy(JsonUtil$2.INSTANCE);

    public static final String toJson(Object obj) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
        String json = INSTANCE.getGson().toJson(obj);
        Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return json;
    }

    public final Gson getGson() {
        Object value = gsonLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
        return (Gson) value;
    }

    public final <T> T fromJson(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Object obj = null;
        try {
            obj = getGson().fromJson(str, new JsonUtil$1().getType());
        } catch (Exception unused) {
        }
        return (T) obj;
    }

    public static final JsonUtil INSTANCE = new JsonUtil();
}
