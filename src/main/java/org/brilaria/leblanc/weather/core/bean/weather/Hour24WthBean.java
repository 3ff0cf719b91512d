/*
 * One hourly entry of WeatherBean.hour24_wth: the hour as an int, a condition code string, and
 * temperature, wind speed and index readings.
 */
package org.brilaria.leblanc.weather.core.bean.weather;



/** Weather response part, read by Gson from the weather backend's JSON. */
public class Hour24WthBean implements java.io.Serializable {

    public int hour;
    public int aqi_index;
    public String code;
    public float temp;
    public float wspd;
    /**
     * An int rather than a boolean, so the getter hands back the number exactly as received.
     */
    public int isTimeOut;

    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getAqi_index() { return aqi_index; }
    public void setAqi_index(int aqi_index) { this.aqi_index = aqi_index; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public float getTemp() { return temp; }
    public void setTemp(float temp) { this.temp = temp; }
    public float getWspd() { return wspd; }
    public void setWspd(float wspd) { this.wspd = wspd; }
    public int getIsTimeOut() { return isTimeOut; }
    public void setIsTimeOut(int isTimeOut) { this.isTimeOut = isTimeOut; }
}
