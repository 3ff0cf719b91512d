/*
 * Closes the given screen as the signal that saved cities changed, and attaches a headless
 * fragment to a host activity. Both notify methods end in the same finish call, and both fragment
 * methods in the same add transaction.
 */
package app.weather.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.weather.content.WeatherSubFragment;

/**
 * Tells the weather pages that the saved cities changed (one home): the city search screen that
 * changed them closes, and the weather page below reloads its saved cities and the selected one
 * as it resumes (WeatherCityManager.initOnLaunch).
 */
public class CityChangeNotifier {

    public static void notifyChanged(Context context) {
        // Only an activity can be closed; any other context, or an activity already finishing, is
        // left alone, so a repeated call does nothing.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }

    public static void notifyCityChanged(Context context) {
        notifyChanged(context);
    }

    /** Adds the headless fragment that asks for the location permission. */
    public static WeatherSubFragment createSubFragment(Activity activity) {
        WeatherSubFragment fragment = new WeatherSubFragment();
        // The fragment is always returned, but it is added only to a FragmentActivity that is not
        // finishing; otherwise the caller gets an unattached instance. commitAllowingStateLoss
        // lets the add go through even after the host has saved its state.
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
