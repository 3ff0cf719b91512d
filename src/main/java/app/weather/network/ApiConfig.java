package app.weather.network;

public class ApiConfig {

    /**
     * Null until setBaseUrl is called; getBaseUrl returns it unchanged.
     */
    public static String baseUrl;

    public static String weatherPath="/api/v4/weather/get_data";

    public static String searchUrl="http://api.map.baidu.com/place/v2/search";


    public static String getBaseUrl(){
        return baseUrl;
    }
    public static void setBaseUrl(String baseUrl){
        ApiConfig.baseUrl=baseUrl;
    }
}
