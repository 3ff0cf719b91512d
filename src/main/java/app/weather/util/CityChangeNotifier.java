package app.weather.util;

import android.content.Context;

import app.weather.bus.EventBus;

/** Tells the weather pages that the saved cities changed (one home). */
public class CityChangeNotifier {

    public static final String MT_CITY_CHANGED = "MT_City_Changed";

    public static void notifyChanged(Context context) {
        EventBus.getInstance().post(MT_CITY_CHANGED, true);
    }

    public static void notifyCityChanged(Context context) {
        notifyChanged(context);
    }
}
