package app.json;

public final class JsonUtil$1 extends com.google.gson.reflect.TypeToken<java.util.ArrayList<String>> {}
