package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JsonUtil$2 extends Lambda<Gson> implements Function0<Gson> {
    public static final JsonUtil$2 INSTANCE = new JsonUtil$2();

    public JsonUtil$2() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new GsonBuilder().setDateFormat(0, 0).create();
    }
}
