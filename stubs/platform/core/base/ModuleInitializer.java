/* Stand-in for the outside "platform.core.base" SDK (not served here): called members only. */
package platform.core.base;

import android.app.Application;

import app.config4.Settings2;

/** Creates the settings class the application names and keeps it for ConfigProvider. */
public final class ModuleInitializer {

    public static void init(Application app, Class<? extends Settings2> settings) {
        try {
            ConfigProvider.settings = settings.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
