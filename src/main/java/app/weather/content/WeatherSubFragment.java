/*
 * Asks for fine and coarse location every time it is created, including after recreation.
 */
package app.weather.content;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A headless fragment that asks for the location permission with request code 1; the answer goes
 * to the hosting activity, whose weather page handles code 1.
 */
public class WeatherSubFragment extends Fragment {

    public static final int REQUEST_LOCATION = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested through the activity rather than the fragment, so the answer reaches the
        // activity's onRequestPermissionsResult and never this fragment.
        requireActivity().requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
    }
}
