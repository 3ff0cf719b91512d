package app.init2;

import android.content.Context;

import app.util.codec.StringDecoder;

import uc7.ud5.ua5.uc5_2;

public final class Initializer {
    public static final Initializer INSTANCE = new Initializer();

    public final void init(Context context) {
        uc5_2.¤(context, StringDecoder.decode("AFkqHAZOMA=="));
    }
}
