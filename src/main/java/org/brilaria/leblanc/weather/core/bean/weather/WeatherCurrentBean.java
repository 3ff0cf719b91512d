/*
 * Current conditions for WeatherBean.current: a condition code, temperatures, pressure and a daily
 * description, plus four nested beans for sun times, air quality, wind and humidity.
 */
package org.brilaria.leblanc.weather.core.bean.weather;



/** Weather response part, read by Gson from the weather backend's JSON. */
public class WeatherCurrentBean implements java.io.Serializable {

    public String code;
    /**
     * temp, max, min and pressure all read 0 when their keys are missing.
     */
    public float temp;
    public float max;
    public float min;
    public float pressure;
    public String dailyDesc;
    /**
     * Each nested bean is null when its key is absent, so a chain such as getAqi().getIndex()
     * needs a null check first.
     */
    public AstronomyBean astronomy;
    public AqiBean aqi;
    public WindBean wind;
    public AtmosphereBean atmosphere;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public float getTemp() { return temp; }
    public void setTemp(float temp) { this.temp = temp; }
    public float getMax() { return max; }
    public void setMax(float max) { this.max = max; }
    public float getMin() { return min; }
    public void setMin(float min) { this.min = min; }
    public float getPressure() { return pressure; }
    public void setPressure(float pressure) { this.pressure = pressure; }
    public String getDailyDesc() { return dailyDesc; }
    public void setDailyDesc(String dailyDesc) { this.dailyDesc = dailyDesc; }
    public AstronomyBean getAstronomy() { return astronomy; }
    public void setAstronomy(AstronomyBean astronomy) { this.astronomy = astronomy; }
    public AqiBean getAqi() { return aqi; }
    public void setAqi(AqiBean aqi) { this.aqi = aqi; }
    public WindBean getWind() { return wind; }
    public void setWind(WindBean wind) { this.wind = wind; }
    public AtmosphereBean getAtmosphere() { return atmosphere; }
    public void setAtmosphere(AtmosphereBean atmosphere) { this.atmosphere = atmosphere; }
}
