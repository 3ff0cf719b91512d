/*
 * Holds mutable static endpoint settings for weather and place-search requests. Both URLs come
 * from system properties, or from local defaults, when the class loads. Their trailing slash is
 * removed so that paths beginning with "/" can be appended. cityId holds the value last passed to
 * updateConfig.
 */
package app.weather.network;

public class ApiConfig {

    /**
     * From the setting stepcount.weather.url until setBaseUrl is called.
     */
    public static String baseUrl = stripSlash(System.getProperty("stepcount.weather.url", "http://localhost:8791/"));

    public static String weatherPath="/api/v4/weather/get_data";

    public static String searchUrl = stripSlash(System.getProperty("stepcount.poi.url", "http://localhost:8791/")) + "/place/v2/search";


    public static String getBaseUrl(){
        return baseUrl;
    }
    public static void setBaseUrl(String baseUrl){
        ApiConfig.baseUrl=baseUrl;
    }

    public static String stripSlash(String url) {
        // Removes at most one trailing slash, so "a//" becomes "a/"; a null url throws.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** City whose weather the next request refreshes. */
    public static String cityId;

    public static void updateConfig(String cityId) {
        ApiConfig.cityId = cityId;
    }
}
