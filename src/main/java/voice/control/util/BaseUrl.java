/*
 * Builds the voice service URL once from the stepcount.voice.url system property, defaulting to a
 * localhost address, and appends the voice resource path.
 */
package voice.control.util;

import android.text.TextUtils;

/**
 * 灵动语音服务域名
 */
public class BaseUrl {

    public static String url = "";

    public static String getUrl() {
        if (TextUtils.isEmpty(url)) {
            url = app.weather.network.ApiConfig.stripSlash(System.getProperty("stepcount.voice.url", "http://localhost:8792/")) + VoicePaths.getWeatherPath();
        }
        return url;
    }
}
