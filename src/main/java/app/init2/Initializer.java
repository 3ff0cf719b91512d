package app.init2;

import android.content.Context;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class Initializer {
    public static final Initializer INSTANCE = new Initializer();

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AFkqHAZOMA=="));
    }
}
