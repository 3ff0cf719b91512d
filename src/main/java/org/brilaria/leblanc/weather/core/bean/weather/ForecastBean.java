/*
 * One day of the forecast, used both as an element of WeatherBean.forecast and as
 * ExtraBean.last_day. It carries text fields for the date and condition codes, float measurements
 * and int indices. Each field has a plain getter and setter. Nothing here converts or checks
 * values; they are exactly what Gson or a setter put in.
 */
package org.brilaria.leblanc.weather.core.bean.weather;



/** Weather response part, read by Gson from the weather backend's JSON. */
public class ForecastBean implements java.io.Serializable {

    /**
     * The date, day, both codes, sunrise and sunset stay as the strings received, and each is null
     * when its key is absent.
     */
    public String date;
    public String day;
    public String day_code;
    public String night_code;
    public String sunrise;
    public String sunset;
    /**
     * Daily high and low. Like every primitive here, they read 0 when the key is missing.
     */
    public float max;
    public float min;
    public float humidity;
    public float wspd;
    public float direction;
    public float visibility;
    public float cloudrate;
    public float pressure;
    /**
     * Declared as ints, so Gson rejects a fractional JSON number for these keys.
     */
    public int aqi_index;
    public int life_ultra;
    public int life_car_wash;
    public int life_cold;
    public int life_comfort;

    /**
     * Getter and setter names copy the field names with their underscores; for example,
     * getDay_code reads day_code.
     */
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getDay_code() { return day_code; }
    public void setDay_code(String day_code) { this.day_code = day_code; }
    public String getNight_code() { return night_code; }
    public void setNight_code(String night_code) { this.night_code = night_code; }
    public String getSunrise() { return sunrise; }
    public void setSunrise(String sunrise) { this.sunrise = sunrise; }
    public String getSunset() { return sunset; }
    public void setSunset(String sunset) { this.sunset = sunset; }
    public float getMax() { return max; }
    public void setMax(float max) { this.max = max; }
    public float getMin() { return min; }
    public void setMin(float min) { this.min = min; }
    public float getHumidity() { return humidity; }
    public void setHumidity(float humidity) { this.humidity = humidity; }
    public float getWspd() { return wspd; }
    public void setWspd(float wspd) { this.wspd = wspd; }
    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }
    public float getVisibility() { return visibility; }
    public void setVisibility(float visibility) { this.visibility = visibility; }
    public float getCloudrate() { return cloudrate; }
    public void setCloudrate(float cloudrate) { this.cloudrate = cloudrate; }
    public float getPressure() { return pressure; }
    public void setPressure(float pressure) { this.pressure = pressure; }
    public int getAqi_index() { return aqi_index; }
    public void setAqi_index(int aqi_index) { this.aqi_index = aqi_index; }
    public int getLife_ultra() { return life_ultra; }
    public void setLife_ultra(int life_ultra) { this.life_ultra = life_ultra; }
    public int getLife_car_wash() { return life_car_wash; }
    public void setLife_car_wash(int life_car_wash) { this.life_car_wash = life_car_wash; }
    public int getLife_cold() { return life_cold; }
    public void setLife_cold(int life_cold) { this.life_cold = life_cold; }
    public int getLife_comfort() { return life_comfort; }
    public void setLife_comfort(int life_comfort) { this.life_comfort = life_comfort; }
}
