/*
 * Wind speed and direction as floats, held by WeatherCurrentBean.wind; both read 0 when their keys
 * are missing.
 */
package org.brilaria.leblanc.weather.core.bean.weather;



/** Weather response part, read by Gson from the weather backend's JSON. */
public class WindBean implements java.io.Serializable {

    public float speed;
    public float direction;

    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }
}
