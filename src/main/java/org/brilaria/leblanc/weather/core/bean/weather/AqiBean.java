/*
 * Air-quality reading held by WeatherCurrentBean.aqi: an int index plus one float per pollutant.
 */
package org.brilaria.leblanc.weather.core.bean.weather;



/** Weather response part, read by Gson from the weather backend's JSON. */
public class AqiBean implements java.io.Serializable {

    public int index;
    /**
     * Primitive fields stay 0 when a key is missing, so an absent reading cannot be told apart
     * from a real zero.
     */
    public float pm25;
    public float so2;
    public float no2;
    public float o3;
    public float co;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public float getPm25() { return pm25; }
    public void setPm25(float pm25) { this.pm25 = pm25; }
    public float getSo2() { return so2; }
    public void setSo2(float so2) { this.so2 = so2; }
    public float getNo2() { return no2; }
    public void setNo2(float no2) { this.no2 = no2; }
    public float getO3() { return o3; }
    public void setO3(float o3) { this.o3 = o3; }
    public float getCo() { return co; }
    public void setCo(float co) { this.co = co; }
}
