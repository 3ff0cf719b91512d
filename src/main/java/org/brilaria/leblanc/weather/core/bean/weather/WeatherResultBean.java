/*
 * The result that a weather request delivers through InnerGetWeatherCallback.onSuccess and that
 * WeatherCityInfo keeps: the WeatherBean plus a server time and an id, both longs.
 */
package org.brilaria.leblanc.weather.core.bean.weather;



/** Weather response part, read by Gson from the weather backend's JSON. */
public class WeatherResultBean implements java.io.Serializable {

    public WeatherBean weather;
    public long server_time;
    public long weatherid;

    public WeatherBean getWeather() { return weather; }
    public void setWeather(WeatherBean weather) { this.weather = weather; }
    public long getServer_time() { return server_time; }
    public void setServer_time(long server_time) { this.server_time = server_time; }
    public long getWeatherid() { return weatherid; }
    public void setWeatherid(long weatherid) { this.weatherid = weatherid; }
}
