// Stand-in for the Baidu location SDK (com.baidu.location, not served here): one fix with its
// address.
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    public static class Address {
        public String address = "";
    }

    public int locType = TypeCriteriaException;
    public double latitude;
    public double longitude;
    public String countryCode = "";
    public String province = "";
    public String city = "";
    public String cityCode = "";
    public String district = "";
    public String street = "";
    public String streetNumber = "";
    public String town = "";
    public String adCode = "";
    public String buildingId = "";
    public String time = "";
    public final Address address = new Address();

    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getCountryCode() { return countryCode; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNumber() { return streetNumber; }
    public String getTown() { return town; }
    public String getAdCode() { return adCode; }
    public String getBuildingID() { return buildingId; }
    public String getTime() { return time; }
    public String getAddrStr() { return address.address; }
    public Address getAddress() { return address; }
}
