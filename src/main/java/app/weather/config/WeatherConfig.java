package app.weather.config;

import android.util.Log;

/**
 * 天气模块全局配置类
 * 集中管理调试状态、API地址和缓存时长
 */
public class WeatherConfig {
    /**
     * 调试模式开关
     * 开启后输出日志，关闭时不打印
     */
    public static final Boolean DEBUG = Boolean.FALSE;

    /**
     * 获取天气API基础地址
     * @return 从WeatherApiUrls获取的基础URL
     */
    public static String getWeatherDomain() {
        // DEBUG is a boxed Boolean, so this unboxes it. It is the constant FALSE, so this log
        // never prints.
        String cwWeatherDomain = WeatherApiUrls.BASE_URL;
        if (DEBUG) {
            Log.d("CwClouds", "cw_weather_domain = " + cwWeatherDomain);
        }
        return cwWeatherDomain;
    }


    /**
     * 获取天气数据缓存时长
     * @return 缓存时长，默认1800
     */
    public static long getCacheDuration() {
        try {
            // The value is in the same unit callers apply to it. The catch returns the same 1800,
            // so either path gives one result.
            return Long.valueOf("1800");
        } catch (NumberFormatException unused) {
            return 1800L;
        }
    }

    /** Name of the weather cache handed to WeatherApi.init. */
    public static String getAppId() {
        return "cw_weather";
    }

    /** City code handed to WeatherApi.init; 0 = none fixed, the cities come from the user. */
    public static long getAppSecret() {
        return 0L;
    }
}
