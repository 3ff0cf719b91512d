/*
 * One place from the place search, made Parcelable so it can be put into an intent or bundle. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them: four
 * strings, then a presence flag, then the location.
 */
package org.brilaria.leblanc.weather.core.ui.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One place of the place search. */
public class Results implements Parcelable {

    public String uid;
    public String name;
    public String city;
    public String address;
    public Location location;

    public static class Location {
        public double lat;
        public double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    public Results() {
    }

    /**
     * The read order mirrors writeToParcel. Moving a line in one without the other misreads every
     * later field.
     */
    protected Results(Parcel in) {
        uid = in.readString();
        name = in.readString();
        city = in.readString();
        address = in.readString();
        // A flag of 1 means two doubles follow. With 0, nothing follows and location stays null.
        if (in.readInt() == 1) {
            location = new Location();
            location.lat = in.readDouble();
            location.lng = in.readDouble();
        }
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single objects and arrays.
     */
    public static final Creator<Results> CREATOR = new Creator<Results>() {
        @Override
        public Results createFromParcel(Parcel in) {
            return new Results(in);
        }

        @Override
        public Results[] newArray(int size) {
            return new Results[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(city);
        dest.writeString(address);
        // Location is not Parcelable itself, so a 0/1 flag records whether its lat and lng are
        // written inline. For example, a result without a location writes only the flag 0.
        dest.writeInt(location == null ? 0 : 1);
        if (location != null) {
            dest.writeDouble(location.lat);
            dest.writeDouble(location.lng);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public Location getLocation() {
        return location;
    }
}
