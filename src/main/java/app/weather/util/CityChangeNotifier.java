package app.weather.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.weather.content.WeatherSubFragment;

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

    /** Adds the headless fragment that asks for the location permission. */
    public static WeatherSubFragment createSubFragment(Activity activity) {
        WeatherSubFragment fragment = new WeatherSubFragment();
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "weather_permission").commitAllowingStateLoss();
        }
        return fragment;
    }

    public static WeatherSubFragment newSubFragment(Activity activity) {
        return createSubFragment(activity);
    }
}
