package app.startup3;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

import app.analytics.ChannelRegistry;
import kotlin.jvm.internal.Intrinsics;
import app.core.env.AppContext;
import device.env.ConfigReader;
import app.weather.city.ModuleManager;

/**
 * SDK bootstrapper used at startup to initialize frameworks and helpers.
 */
public final class SdkInitializer {

    public static final SdkInitializer INSTANCE = new SdkInitializer();

    /** Prepares the mine channel and initializes it with the consent callback. */
    public final void initConsent(Application app) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
        ChannelRegistry.getMineChannel().refresh();
        ChannelRegistry.getMineChannel().checkAuth(app, ConsentCallback.INSTANCE);
    }

    /** Initializes the Baidu map SDK and the helpers that need the app context. */
    public final void initBaidu(Application app) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
        SDKInitializer.initialize(AppContext.getContext());

        ConfigReader.init(new String[]{StringDecoder.decode("")});

        ModuleManager.init(AppContext.getContext(), StringDecoder.decode(""));
    }
}
