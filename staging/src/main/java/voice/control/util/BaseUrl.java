package voice.control.util;

import android.text.TextUtils;

/**
 * 灵动语音服务域名
 */
public class BaseUrl {

    public static String url = "";

    public static String getUrl() {
        if (TextUtils.isEmpty(url)) {
            url = "https://" + VoicePaths.getHost() + VoicePaths.getWeatherPath();
        }
        return url;
    }
}
