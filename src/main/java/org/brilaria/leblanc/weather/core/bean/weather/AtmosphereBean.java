/*
 * Wraps a single humidity float, read through WeatherCurrentBean.atmosphere.
 */
package org.brilaria.leblanc.weather.core.bean.weather;



/** Weather response part, read by Gson from the weather backend's JSON. */
public class AtmosphereBean implements java.io.Serializable {

    public float humidity;

    public float getHumidity() { return humidity; }
    public void setHumidity(float humidity) { this.humidity = humidity; }
}
