/*
 * Sunrise and sunset are kept as the strings received, with no parsing.
 * WeatherCurrentBean.astronomy holds one of these.
 */
package org.brilaria.leblanc.weather.core.bean.weather;



/** Weather response part, read by Gson from the weather backend's JSON. */
public class AstronomyBean implements java.io.Serializable {

    public String sunrise;
    public String sunset;

    public String getSunrise() { return sunrise; }
    public void setSunrise(String sunrise) { this.sunrise = sunrise; }
    public String getSunset() { return sunset; }
    public void setSunset(String sunset) { this.sunset = sunset; }
}
