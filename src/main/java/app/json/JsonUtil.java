package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.startup3.StringDecoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JsonUtil {
    static {
        // Decoded once when the class loads; the result is not kept.
        StringDecoder.decode("");
    }

    public static final Lazy gsonLazy = LazyKt.lazy(GsonFactory.INSTANCE);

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
            obj = getGson().fromJson(str, new StringListType().getType());
        } catch (Exception unused) {
        }
        return (T) obj;
    }

    public static final JsonUtil INSTANCE = new JsonUtil();

    public static final class StringListType extends com.google.gson.reflect.TypeToken<java.util.ArrayList<String>> {}

    public static final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
        public static final GsonFactory INSTANCE = new GsonFactory();

        public GsonFactory() {
            super(0);
        }

        @Override
        public final Gson invoke() {
            return new GsonBuilder().setDateFormat(0, 0).create();
        }
    }
}
