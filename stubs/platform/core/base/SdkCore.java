/* Stand-in for the outside "platform.core.base" SDK (not served here): called members only. */
package platform.core.base;

import android.app.Application;

public final class SdkCore {
    public static volatile Application application;

    public static void init(Application app) {
        application = app;
    }
}
