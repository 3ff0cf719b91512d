package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import uc7.ud5.ua4.Function0;
import uc7.ud5.ua5.Lambda;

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
