/*
 * Root of the weather payload inside WeatherResultBean. It holds current conditions, the daily
 * forecast list, the hourly list, warnings, extra text, the short-range arrays and a city code.
 * Any of these objects or lists is null when its key is missing, so readers must check each one
 * before use.
 */
package org.brilaria.leblanc.weather.core.bean.weather;

import java.util.List;

/** Weather response part, read by Gson from the weather backend's JSON. */
public class WeatherBean implements java.io.Serializable {

    public WeatherCurrentBean current;
    public List<ForecastBean> forecast;
    public List<Hour24WthBean> hour24_wth;
    public List<AlertBean> warn;
    public ExtraBean extra;
    public MinutelyBean minutely;
    /**
     * A long, so codes beyond the int range still fit.
     */
    public long cityCode;

    public WeatherCurrentBean getCurrent() { return current; }
    public void setCurrent(WeatherCurrentBean current) { this.current = current; }
    public List<ForecastBean> getForecast() { return forecast; }
    public void setForecast(List<ForecastBean> forecast) { this.forecast = forecast; }
    public List<Hour24WthBean> getHour24_wth() { return hour24_wth; }
    public void setHour24_wth(List<Hour24WthBean> hour24_wth) { this.hour24_wth = hour24_wth; }
    public List<AlertBean> getWarn() { return warn; }
    public void setWarn(List<AlertBean> warn) { this.warn = warn; }
    public ExtraBean getExtra() { return extra; }
    public void setExtra(ExtraBean extra) { this.extra = extra; }
    public MinutelyBean getMinutely() { return minutely; }
    public void setMinutely(MinutelyBean minutely) { this.minutely = minutely; }
    public long getCityCode() { return cityCode; }
    public void setCityCode(long cityCode) { this.cityCode = cityCode; }
}
