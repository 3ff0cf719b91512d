/*
 * Plain icon, title and value holder with getters and setters. Because it is Serializable, it can
 * go into a bundle or intent along with the rest of the weather data.
 */
package org.brilaria.leblanc.weather.core.bean;



/** Weather response part, read by Gson from the weather backend's JSON. */
public class WeatherFifthDetailContentItemBean implements java.io.Serializable {

    public int icon;
    public String title;
    public String value;

    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
