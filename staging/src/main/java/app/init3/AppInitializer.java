package app.init3;

import android.app.Application;

import app.core.util.text.StringDecoder;

import uc7.ud5.ua5.uc5_2;

public final class AppInitializer {

    /**
     * One shared instance, created when the class is first loaded.
     */
    public static final AppInitializer instance;

    static {
        instance = new AppInitializer();
    }

    public final void init(Application application) {
        uc5_2.¤(application, StringDecoder.decode("AEI8"));
    }

    /**
     * Neither argument is stored by this method.
     */
    public final void init(String bizName, InitListener listener) {
        uc5_2.¤(bizName, StringDecoder.decode("CFM9"));
        uc5_2.¤(listener, StringDecoder.decode("Dw=="));
    }

}
