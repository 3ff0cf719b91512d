/*
 * Fills a two-column card for today and tomorrow, each with an AQI badge, a day/night weather
 * title and a min/max temperature. bind scans the forecast list for the entry whose date
 * WeatherUtil labels with the localized "today" string. It stores that position in selectedIndex
 * and takes the next entry as tomorrow, then fills both columns the same way. showPlaceholders,
 * called from the constructor and reset, writes dash placeholders into the title and temperature
 * texts but leaves the AQI badges untouched.
 */
package app.weather.ui.card;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;
import org.brilaria.leblanc.weather.core.utils.WeatherUtils;

import app.core.env.AppContext;
import app.weather.forecast.WeatherViewHolder;
import app.weather.util.AnalyticsTracker;

public class TodayTomorrowCardHolder extends WeatherViewHolder {
    public View cardContainer;
    public TextView todayAqiText;
    public TextView tomorrowAqiText;
    public TextView todayTitleText;
    public TextView tomorrowTitleText;
    public TextView todayTempText;
    public TextView tomorrowTempText;
    public View todayActionView;
    public View tomorrowActionView;
    /**
     * Position of today's entry in the last bound forecast list, or -1 when none was found; bind
     * resets it to -1 before each scan.
     */
    public int selectedIndex = -1;

    public TodayTomorrowCardHolder(@NonNull View itemView) {
        super(itemView);
        cardContainer = itemView.findViewById(R.id.cl_card_container);
        todayAqiText = itemView.findViewById(R.id.tv_today_and_tomorrow_today_weather_aqi);
        tomorrowAqiText = itemView.findViewById(R.id.tv_today_and_tomorrow_tomorrow_weather_aqi);
        todayTitleText = itemView.findViewById(R.id.tv_today_and_tomorrow_today_weather_title);
        tomorrowTitleText = itemView.findViewById(R.id.tv_today_and_tomorrow_tomorrow_weather_title);
        todayTempText = itemView.findViewById(R.id.tv_today_and_tomorrow_min_max_temperature);
        tomorrowTempText = itemView.findViewById(R.id.tv_tomorrow_and_tomorrow_min_max_temperature);
        todayActionView = itemView.findViewById(R.id.v_today_action_view);
        tomorrowActionView = itemView.findViewById(R.id.v_tomorrow_action_view);
        showPlaceholders();
    }

    @Override
    public void reset() {
        showPlaceholders();
    }

    @Override
    public void bind(WeatherBean bean, String cityId, String cityName) {
        if (null == bean) {
            return;
        }
        // Recorded before the forecast checks, so a page view is logged even when the list is null
        // or empty.
        AnalyticsTracker.trackPage("weather_today");

        List<ForecastBean> forecasts = bean.getForecast();
        if (null == forecasts || forecasts.size() <= 0) {
            return;
        }
        ForecastBean todayForecast = null;
        ForecastBean tomorrowForecast = null;
        // Find today's entry; the entry after it is tomorrow
        selectedIndex = -1;
        // Scans in order and stops at the first entry labelled today, so a later duplicate date is
        // never used.
        for (int index = 0; index < forecasts.size(); index++) {
            ForecastBean forecastBean = forecasts.get(index);
            // The result is compared to a localized resource string, so a match relies on
            // WeatherUtil returning that same resource text for today's date.
            String weed = WeatherUtil.getWeekTransfer(itemView.getContext(), "", forecastBean.getDate());
            if (TextUtils.equals(weed, itemView.getContext().getResources().getString(R.string.leblanc_weather_week_today))) {
                selectedIndex = index;
                todayForecast = forecastBean;
                break;
            }
        }
        // With no entry for today, the method returns before writing anything, so placeholders or
        // the previous city's values remain.
        if (selectedIndex == -1) {
            return;
        }
        // Today must have a following entry; if today is the last entry (e.g. size 3, index 2, so
        // 3 <= 3) the method returns without filling either column.
        if (forecasts.size() <= selectedIndex + 1) {
            return;
        }
        tomorrowForecast = forecasts.get(selectedIndex + 1);
        // todayForecast is always set once selectedIndex is not -1, so this branch runs whenever
        // execution reaches it.
        if (null != todayForecast) {
            int todayAqi = todayForecast.getAqi_index();
            // The badge's background is cast to GradientDrawable so its fill color can follow the
            // AQI level; the text shows the matching AQI title.
            GradientDrawable bgDrawable = (GradientDrawable) todayAqiText.getBackground();
            bgDrawable.setColor(WeatherUtil.getAqiColor(AppContext.getContext(), todayAqi));
            todayAqiText.setText(WeatherUtil.getAqiTitle(AppContext.getContext(), todayAqi));
            String todayWeather = WeatherUtils.changeCode(todayForecast.getDay_code());
            String tonightWeather = WeatherUtils.changeCode(todayForecast.getNight_code());
            String smogText = itemView.getContext().getString(R.string.leblanc_weather_smog);
            // Any condition text containing the smog string is reduced to just that string, so a
            // day and a night variant of smog compare equal below and the title shows smog once.
            if (todayWeather.contains(smogText)) {
                todayWeather = smogText;
            }
            if (tonightWeather.contains(smogText)) {
                tonightWeather = smogText;
            }
            String titleText = "";
            // Equal day and night conditions give a single word; otherwise the title is day
            // condition, separator resource, night condition.
            if (TextUtils.equals(todayWeather, tonightWeather)) {
                titleText = todayWeather;
            } else {
                titleText = todayWeather + itemView.getContext().getResources().getString(R.string.leblanc_weather_today_tomorrow_weather_title) + tonightWeather;
            }
            todayTitleText.setText(titleText);
            // The int cast drops the fraction toward zero: a min of 12.7 and a max of 25.2 show as
            // "12°/25°C", and -3.6 shows as -3.
            int min_temp = (int) todayForecast.getMin();
            int max_temp = (int) todayForecast.getMax();
            todayTempText.setText(min_temp + "°/" + max_temp + "°C");

            // The listener is replaced on each bind and only records a click tagged "today".
            todayActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClickWithExtras("weather_today", "today", null, null, null);
                }
            });
        }
        // Tomorrow's column repeats today's steps: AQI badge color and title, smog-reduced
        // day/night title, truncated temperatures and a click event tagged "tomorrow".
        if (null != tomorrowForecast) {
            int tomorrowAqi = tomorrowForecast.getAqi_index();
            GradientDrawable bgDrawable = (GradientDrawable) tomorrowAqiText.getBackground();
            bgDrawable.setColor(WeatherUtil.getAqiColor(AppContext.getContext(), tomorrowAqi));
            tomorrowAqiText.setText(WeatherUtil.getAqiTitle(AppContext.getContext(), tomorrowAqi));
            String tomorrowDayWeather = WeatherUtils.changeCode(tomorrowForecast.getDay_code());
            String tomorrowNightWeather = WeatherUtils.changeCode(tomorrowForecast.getNight_code());
            String smogText = itemView.getContext().getString(R.string.leblanc_weather_smog);
            if (tomorrowDayWeather.contains(smogText)) {
                tomorrowDayWeather = smogText;
            }
            if (tomorrowNightWeather.contains(smogText)) {
                tomorrowNightWeather = smogText;
            }
            String titleText = "";
            if (TextUtils.equals(tomorrowDayWeather, tomorrowNightWeather)) {
                titleText = tomorrowDayWeather;
            } else {
                titleText = tomorrowDayWeather + itemView.getContext().getResources().getString(R.string.leblanc_weather_today_tomorrow_weather_title) + tomorrowNightWeather;
            }
            tomorrowTitleText.setText(titleText);
            int min_temp = (int) tomorrowForecast.getMin();
            int max_temp = (int) tomorrowForecast.getMax();
            tomorrowTempText.setText(min_temp + "°/" + max_temp + "°C");

            tomorrowActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackClickWithExtras("weather_today", "tomorrow", null, null, null);
                }
            });
        }
    }

    /**
     * Only titles and temperatures get placeholders; the AQI badge texts and colors keep whatever
     * the last bind set.
     */
    public final void showPlaceholders() {
        todayTitleText.setText("--");
        tomorrowTitleText.setText("--");
        todayTempText.setText("--/--");
        tomorrowTempText.setText("--/--");
    }
}
