/* Stand-in for the outside "platform.core.base" SDK (not served here): called members only. */
package platform.core.base;

import app.config4.Settings2;

public final class ConfigProvider {
    static volatile Settings2 settings;

    public static Settings2 get() {
        return settings;
    }
}
