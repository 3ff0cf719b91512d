/*
 * Returns ApiConfig.Builder.baseUrl, read at each call, so a later change shows through.
 */
package core.config.server.info;

import app.request.ApiConfig;

/** The app backend's base URL (the one that ApiConfig's requests use). */
public final class AppInfo {

    public static String getBaseUrl() {
        return ApiConfig.Builder.baseUrl;
    }
}
