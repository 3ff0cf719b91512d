/*
 * Describes one city for a weather request. IDataSource.getWeather takes it as input, and
 * getCityInfo answers with one through InnerGetCityCallback. Coordinates are doubles here, unlike
 * the string lng and lat of City.
 */
package org.brilaria.leblanc.weather.core.bean.city;



/** Weather response part, read by Gson from the weather backend's JSON. */
public class CityInfo implements java.io.Serializable {

    public String cityId;
    public String name;
    public double lon;
    public double lat;
    public String acid;
    public long ctcode;
    /**
     * Stays false unless the JSON or setLocalData sets it.
     */
    public boolean localData;

    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public String getAcid() { return acid; }
    public void setAcid(String acid) { this.acid = acid; }
    public long getCtcode() { return ctcode; }
    public void setCtcode(long ctcode) { this.ctcode = ctcode; }
    public boolean isLocalData() { return localData; }
    public void setLocalData(boolean localData) { this.localData = localData; }
}
