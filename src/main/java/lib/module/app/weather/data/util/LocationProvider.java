/*
 * Asks the network provider once, in the constructor, and keeps the answer. Both getters report 0
 * when no location was found.
 */
package lib.module.app.weather.data.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The device's last known position (used by WeatherApi's debug path). */
public class LocationProvider {

    public Location location;

    @SuppressLint("MissingPermission")
    public LocationProvider(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Any exception, such as a SecurityException without location permission, leaves location
        // null instead of failing construction.
        try {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }
    }

    public double getLatitude() {
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }
}
