/*
 * Extra forecast text for a WeatherBean: two summary strings and a last_day entry that reuses
 * ForecastBean. The fields use snake-case names because Gson matches them to keys by name, so
 * renaming a field stops it from being filled.
 */
package org.brilaria.leblanc.weather.core.bean.weather;



/** Weather response part, read by Gson from the weather backend's JSON. */
public class ExtraBean implements java.io.Serializable {

    public String forecast_keypoint;
    public String hourly_desc;
    public ForecastBean last_day;

    public String getForecast_keypoint() { return forecast_keypoint; }
    public void setForecast_keypoint(String forecast_keypoint) { this.forecast_keypoint = forecast_keypoint; }
    public String getHourly_desc() { return hourly_desc; }
    public void setHourly_desc(String hourly_desc) { this.hourly_desc = hourly_desc; }
    public ForecastBean getLast_day() { return last_day; }
    public void setLast_day(ForecastBean last_day) { this.last_day = last_day; }
}
