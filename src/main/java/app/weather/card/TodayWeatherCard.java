/*
 * Fills the today-weather card. findViews looks up the child views and wires a marquee factory,
 * bindListeners routes clicks back to this object, and showPlaceholder shows dashes until bind
 * arrives. bind copies temperature, AQI, wind, humidity, pressure, description and the forecast
 * keypoint from a WeatherResultBean into those views. It also keeps the WeatherBean in a field
 * that onClick later reads for the AQI analytics event. For rain detection, bind scans the
 * minutely probabilities and samples the two-hour precipitation series through sampleScaled.
 */
package app.weather.card;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.SimpleMarqueeView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.AqiBean;
import org.brilaria.leblanc.weather.core.bean.weather.ExtraBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherCurrentBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.util.OnItemClickListener;

import app.weather.util.AnalyticsTracker;

import app.core.env.AppContext;

/**
 * 描述:今日天气视图
 */

public class TodayWeatherCard implements View.OnClickListener, OnItemClickListener<TextView, String>  {

    public View cardView;
    public TextView temperatureView;
    public TextView windView;
    public TextView humidityView;
    public TextView pressureView;
    public TextView aqiView;
    public View rootView;
    public TextView titleView;
    public SimpleMarqueeView<String> marqueeView;
    public SimpleMF<String> marqueeAdapter;
    public List<String> marqueeItems = new ArrayList<>();
    public LinearLayout marqueeContainer;

    /**
     * Set by bind and null until then, which onClick checks before reading it.
     */
    public WeatherBean weatherBean;

    public TodayWeatherCard(View cardView) {
        this.cardView = cardView;
        // findViews must run first, because bindListeners and showPlaceholder dereference the
        // views it assigns.
        findViews();
        bindListeners();
        showPlaceholder();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_weather_content_today_weather_aqi) {
            if (weatherBean != null
                    && weatherBean.getCurrent() != null
                    && weatherBean.getCurrent().getAqi() != null) {
                // Sends the AQI index as a string, for example "57", under the air_quality_icon
                // event; the null chain means no event is sent before bind or when there is no AQI
                // data.
                AnalyticsTracker.track("air_quality_icon", String.valueOf(weatherBean.getCurrent().getAqi().getIndex()), null, null, null);
            }
        } else if (id == R.id.iv_weather_bg || id == R.id.ll_marquee) {
            if (weatherBean != null) {
                weatherBean.getCurrent();
            }
        }
    }

    /**
     * Keeps every tenth entry (indices 0, 10, 20, ...) and multiplies it by 10. A 120-entry series
     * gives 12 values, and 0.3 at index 10 becomes about 3.0. An empty array gives an empty list.
     */
    public final List<Double> sampleScaled(float[] prec_2h) {
        List<Double> precList = new ArrayList<>();
        for (int i = 0; i < prec_2h.length; i++) {
            if (i % 10 == 0) {
                precList.add((double) (prec_2h[i] * 10));
            }
        }
        return precList;
    }

    public final void bindListeners() {
        aqiView.setOnClickListener(this);
        marqueeContainer.setOnClickListener(this);
        marqueeView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickListener(TextView textView, String s, int i) {

    }

    public void bind(WeatherResultBean bean, String cityName, String locNote) {
        weatherBean = bean.getWeather();
        WeatherCurrentBean weatherCurrentBean = weatherBean.getCurrent();
        // The cast truncates toward zero: 23.8 shows as 23 and -2.5 as -2.
        int temp = (int) weatherCurrentBean.getTemp();
        temperatureView.setText(String.valueOf(temp));
        AqiBean aqiBean = weatherCurrentBean.getAqi();
        // Without AQI data the view keeps its prior visibility, which is GONE after
        // showPlaceholder.
        if (aqiBean != null) {
            int aqiDigit = aqiBean.getIndex();
            aqiView.setVisibility(View.VISIBLE);
            // The AQI view's background must be a GradientDrawable or this cast throws; its color
            // and title both come from the same index.
            GradientDrawable background = (GradientDrawable) aqiView.getBackground();
            background.setColor(WeatherUtil.getAqiColor(AppContext.getContext(), aqiDigit));
            String aqiDescription = WeatherUtil.getAqiTitle(AppContext.getContext(), aqiDigit);
            aqiView.setText(aqiDescription + " " + aqiDigit);
        }
        float wind_speed_level = weatherCurrentBean.getWind().getSpeed();
        String windString = WeatherUtil.getWindDirect(rootView.getContext(), weatherCurrentBean.getWind().getDirection()) + WeatherUtil.getWindSpeed(rootView.getContext(), wind_speed_level, true);
        windView.setText(windString);
        // Humidity arrives as a fraction: 0.657 becomes 65 after scaling and truncation, and is
        // shown after the localized title as 65%.
        int humidId =  (int)(weatherCurrentBean.getAtmosphere().getHumidity() * 100);
        String humid_string = cardView.getContext().getResources().getString(R.string.leblanc_weather_weather_fifth_detail_humidity_title) + humidId + "%";
        humidityView.setText(humid_string);

        ExtraBean extraBean = weatherBean.getExtra();
        if (extraBean != null ) {
            String forecastKeypoint = extraBean.getForecast_keypoint();
            // An empty or missing keypoint leaves the previous marquee items in place; otherwise
            // the list is rebuilt with the same text twice.
            if (!TextUtils.isEmpty(forecastKeypoint)) {
                marqueeItems.clear();
                marqueeItems.add(forecastKeypoint);
                marqueeItems.add(forecastKeypoint);
                marqueeAdapter.setData(marqueeItems);
            }
        }

        float pressureId = weatherCurrentBean.getPressure();
        pressureView.setText(WeatherUtil.getWeatherPressure(pressureId));

        titleView.setText(weatherCurrentBean.getDailyDesc());

        if (weatherBean.getMinutely() != null) {
            boolean showRain = false;
            if(weatherBean.getMinutely().getProb() != null ){
                float[] prob = weatherBean.getMinutely().getProb();
                // One non-zero probability is enough; a null or all-zero array leaves showRain
                // false.
                for (float f : prob) {
                    if (f != 0) {
                        showRain = true;
                        break;
                    }
                }
            }
            List<Double> heightList = sampleScaled(weatherBean.getMinutely().getPrec_2h());
            // Rain needs both a non-zero probability and at least one sampled height.
            if(showRain && heightList != null && heightList.size() > 0) {
                bean.getServer_time();
            }
        }
    }

    public void showPlaceholder() {
        temperatureView.setText("--");
        aqiView.setVisibility(View.GONE);
        try {
            // A missing or unreadable font asset is swallowed, which leaves the default typeface
            // on the temperature view.
            Typeface typeface = Typeface.createFromAsset(cardView.getContext().getAssets(),
                    "RobotoCondensed-Regular.ttf");
            temperatureView.setTypeface(typeface);
        } catch (Exception e) {
        }
    }

    public void onShown() {

    }

    public void onHidden() {

    }

    public final void findViews() {
        temperatureView = (TextView) cardView.findViewById(R.id.tv_weather_content_today_temperature);
        // The background view has no field; only its click listener is attached here, and onClick
        // matches it by id.
        cardView.findViewById(R.id.iv_weather_bg).setOnClickListener(this);
        windView = (TextView) cardView.findViewById(R.id.tv_weather_content_today_wind);
        humidityView = (TextView) cardView.findViewById(R.id.tv_weather_content_today_weather_humidity);
        pressureView = (TextView) cardView.findViewById(R.id.tv_weather_content_today_weather_pressure);
        aqiView = (TextView) cardView.findViewById(R.id.tv_weather_content_today_weather_aqi);
        rootView = cardView.findViewById(R.id.cl_weather_content_today_weather_root_view);
        titleView = (TextView) cardView.findViewById(R.id.tv_weather_content_today_weather_title);
        marqueeView = (SimpleMarqueeView<String>) cardView.findViewById(R.id.smv_weather_content_today_marquee);
        marqueeContainer = (LinearLayout) cardView.findViewById(R.id.ll_marquee);
        // The factory is built on the application context and installed before bind can feed it
        // data through setData.
        marqueeAdapter = new SimpleMF<String>(AppContext.getContext());
        marqueeView.setMarqueeFactory(marqueeAdapter);
    }
}
