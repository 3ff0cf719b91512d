/*
 * One warning entry made of three strings. WeatherBean keeps a list of them in warn, which is null
 * when that key is absent.
 */
package org.brilaria.leblanc.weather.core.bean.weather;



/** Weather response part, read by Gson from the weather backend's JSON. */
public class AlertBean implements java.io.Serializable {

    public String title;
    public String desc;
    public String code;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
