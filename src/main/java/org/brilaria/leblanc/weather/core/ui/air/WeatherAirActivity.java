/*
 * Builds a bare FrameLayout as its content and, on first creation only, adds a WeatherAqiFragment
 * for the WeatherCityInfo read from the intent.
 */
package org.brilaria.leblanc.weather.core.ui.air;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;

import app.weather.aqi.WeatherAqiFragment;

/** Hosts the air-quality page of the city in the extra "WeatherAirFragment". */
public class WeatherAirActivity extends AppCompatActivity {

    public static final String EXTRA = "WeatherAirFragment";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // The container needs its own id so the fragment transaction can target it and the
        // fragment manager can restore into it.
        content.setId(android.R.id.content + 1);
        setContentView(content);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy on top.
        if (savedInstanceState == null) {
            WeatherCityInfo info = (WeatherCityInfo) getIntent().getSerializableExtra(EXTRA);
            getSupportFragmentManager().beginTransaction()
                    .add(content.getId(), WeatherAqiFragment.newInstance(info)).commit();
        }
    }
}
