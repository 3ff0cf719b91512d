/*
 * Shows sunrise and sunset times, an hourly description line and a horizontally scrolling 24-hour
 * chart for one city. The constructor looks up the views and writes placeholder times. It links
 * the scroll view to the chart and registers a listener that moves the left-hand labels to the
 * heights the chart reports. bind fills the astronomy times and description from a WeatherBean,
 * then passes the hourly list and the sunrise and sunset strings to the chart through bindHours.
 * reset puts back only the two time placeholders.
 */
package app.weather.ui.card;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.AstronomyBean;
import org.brilaria.leblanc.weather.core.bean.weather.ExtraBean;
import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherCurrentBean;
import org.brilaria.leblanc.weather.core.view.hour.IndexHorizontalScrollView;
import org.brilaria.leblanc.weather.core.view.hour.WeatherHourView;

import app.weather.forecast.WeatherViewHolder;
import app.weather.util.AnalyticsTracker;

public class HourlyCardHolder extends WeatherViewHolder {
    public View cardContainer;
    public TextView sunriseText;
    public TextView sunsetText;
    public TextView warningText;
    public IndexHorizontalScrollView indexScrollView;
    public WeatherHourView hourView;

    public HourlyCardHolder(@NonNull View itemView) {
        super(itemView);
        cardContainer = itemView.findViewById(R.id.cl_card_container);
        sunriseText = itemView.findViewById(R.id.sunriseTimeText);
        sunsetText = itemView.findViewById(R.id.sunsetTimeText);
        warningText = itemView.findViewById(R.id.weatherWarningText);
        // "--/--" stays visible until bind finds astronomy data; reset writes the same text back.
        sunriseText.setText("--/--");
        sunsetText.setText("--/--");
        indexScrollView = itemView.findViewById(R.id.indexHorizontalScrollView);
        hourView = itemView.findViewById(R.id.weather);
        // Gives the scroll view a reference to the chart it contains, so both views must already
        // have been looked up.
        indexScrollView.setToday24HourView(hourView);

        final TextView tv_hour_max_timp = itemView.findViewById(R.id.tv_hour_max_timp);
        final TextView tv_hour_min_timp = itemView.findViewById(R.id.tv_hour_min_timp);
        final TextView tv_hour_air = itemView.findViewById(R.id.tv_hour_air);
        final TextView tv_hour_wind = itemView.findViewById(R.id.tv_hour_wind);
        final TextView tv_hour_hour = itemView.findViewById(R.id.hourText);
        // Captured as final locals so the anonymous listener below can move them without keeping
        // fields for them.
        final FrameLayout leftPanel = itemView.findViewById(R.id.leftPanel);
        // Aligns the left-hand labels with the rows drawn by the hour chart
        hourView.setCoordinateListener(new WeatherHourView.CoordinateListener() {
            @Override
            public void onMaxTemp(String text, int textMarginTop) {
                // The whole label panel becomes visible only once the chart reports its
                // max-temperature row, so the labels stay in their layout state until the chart
                // has measured its rows.
                leftPanel.setVisibility(View.VISIBLE);
                tv_hour_max_timp.setText(text);
                ViewGroup.LayoutParams layoutParams = tv_hour_max_timp.getLayoutParams();
                // Copying the current params keeps the label's width and height while the top
                // margin and gravity are replaced. For example, a textMarginTop of 120 puts the
                // label's top 120 pixels below the panel's top, right-aligned against the chart.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutParams);
                params.topMargin = textMarginTop;
                params.gravity = Gravity.RIGHT;
                tv_hour_max_timp.setLayoutParams(params);
            }

            @Override
            public void onMinTemp(String text, int textMarginTop) {
                tv_hour_min_timp.setText(text);
                ViewGroup.LayoutParams layoutParams = tv_hour_min_timp.getLayoutParams();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutParams);
                params.topMargin = textMarginTop;
                params.gravity = Gravity.RIGHT;
                tv_hour_min_timp.setLayoutParams(params);
            }

            @Override
            public void onAirQualityPosition(int airMarginTop) {
                // Only the air-quality label is made visible here; the min-temperature, wind and
                // time labels keep their layout visibility and are only moved.
                tv_hour_air.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = tv_hour_air.getLayoutParams();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutParams);
                params.topMargin = airMarginTop;
                params.gravity = Gravity.RIGHT;
                tv_hour_air.setLayoutParams(params);
            }

            @Override
            public void onWindPosition(int windMarginTop) {
                ViewGroup.LayoutParams layoutParams = tv_hour_wind.getLayoutParams();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutParams);
                params.topMargin = windMarginTop;
                params.gravity = Gravity.RIGHT;
                tv_hour_wind.setLayoutParams(params);
            }

            @Override
            public void onTimePosition(int hourMarginTop) {
                ViewGroup.LayoutParams layoutParams = tv_hour_hour.getLayoutParams();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutParams);
                params.topMargin = hourMarginTop;
                params.gravity = Gravity.RIGHT;
                tv_hour_hour.setLayoutParams(params);
            }
        });
    }

    @Override
    public void reset() {
        // Only the time texts are reset; the description, its visibility and the chart keep their
        // last values until the next bind.
        sunriseText.setText("--/--");
        sunsetText.setText("--/--");
    }

    @Override
    public void bind(WeatherBean bean, String cityId, String cityName) {
        // A null bean leaves every view as it was and records no page view.
        if (null == bean) {
            return;
        }
        AnalyticsTracker.trackPage("weather_24hour");
        WeatherCurrentBean currentBean = bean.getCurrent();
        // Sunrise, sunset and the description are updated only when astronomy data exists; without
        // it the earlier texts and the description's visibility stay unchanged.
        if (null != currentBean && null != currentBean.getAstronomy()) {
            String sunrise = currentBean.getAstronomy().getSunrise();
            String sunset = currentBean.getAstronomy().getSunset();
            sunriseText.setText(sunrise);
            sunsetText.setText(sunset);
            ExtraBean extraBean = bean.getExtra();
            if (null != extraBean) {
                String desc = extraBean.getHourly_desc();
                // Shown whenever an ExtraBean exists, even if its description is null, which a
                // TextView displays as empty.
                warningText.setText(desc);
                warningText.setVisibility(View.VISIBLE);
            } else {
                warningText.setVisibility(View.GONE);
            }
        }
        if (null != bean.getHour24_wth()) {
            // The hourly chart can still be drawn without astronomy data; empty strings are passed
            // for sunrise and sunset in that case.
            AstronomyBean astronomyBean = null != currentBean ? currentBean.getAstronomy() : null;
            // A new listener replaces the old one on each bind; a click only records an analytics
            // event.
            cardContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClick("weather_24hour");
                }
            });
            bindHours(bean.getHour24_wth(), astronomyBean != null ? astronomyBean.getSunrise() : "", astronomyBean != null ? astronomyBean.getSunset() : "");
        }
    }

    public final void bindHours(List<Hour24WthBean> hourItems, String sunrise, String sunset) {
        hourView.setData(hourItems, sunrise, sunset);
    }

}
