/*
 * Creates a plain FrameLayout container and, on first creation only, places a
 * WeatherFifthDetailFragment2 built from the intent's WeatherCityInfo into it.
 */
package org.brilaria.leblanc.weather.core.ui.city.fifth;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;

import app.weather.fifthdetail.WeatherFifthDetailFragment2;

/** Hosts the 15-day detail of the city in the extra "WeatherFifthFragment". */
public class WeatherFifthDetailActivity extends AppCompatActivity {

    public static final String EXTRA = "WeatherFifthFragment";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // An explicit id lets the transaction add into this container and lets the fragment
        // manager restore into it later.
        content.setId(android.R.id.content + 1);
        setContentView(content);
        // Skipped after recreation, because the restored fragment is already attached and a second
        // add would duplicate it.
        if (savedInstanceState == null) {
            WeatherCityInfo info = (WeatherCityInfo) getIntent().getSerializableExtra(EXTRA);
            getSupportFragmentManager().beginTransaction()
                    .add(content.getId(), WeatherFifthDetailFragment2.newInstance(info)).commit();
        }
    }
}
