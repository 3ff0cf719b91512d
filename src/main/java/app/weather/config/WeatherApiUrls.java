/*
 * Builds the API base URL once, at class load, by appending ModuleManager.processName to a fixed
 * host prefix.
 */
package app.weather.config;

import java.util.concurrent.TimeUnit;

import app.weather.city.ModuleManager;

/**
 * 天气API地址配置类
 */
public class WeatherApiUrls {
    /** 主API地址 */
    public static final String BASE_URL = "https://weather-api." + ModuleManager.processName;

    static {
        TimeUnit.DAYS.toSeconds(1L);
    }
}
