/*
 * Holds a single shared instance, built when the class loads; both init overloads only reject null
 * arguments through Kotlin's null-check intrinsic and do nothing else.
 */
package app.init3;

import android.app.Application;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class AppInitializer {

    public static final AppInitializer instance;

    static {
        instance = new AppInitializer();
    }

    public final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode("AEI8"));
    }

    public final void init(String bizName, InitListener listener) {
        Intrinsics.checkNotNullParameter(bizName, StringDecoder.decode("CFM9"));
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode("Dw=="));
    }

}
