/*
 * Shows saved cities in a RecyclerView, binding each WeatherCityInfo into a CityViewHolder and
 * sending taps to a CityManagerListener. The row whose city id is "0" gets white text and the
 * location icon, and its tap first checks location permission and location services. Every other
 * row has black text and takes part in edit mode. Edit mode is tracked by editMode and
 * modeChangePending: setEditMode or updateCities sets the target state, and notifyDataSetChanged
 * rebinds every row. Each bind then swipes or unswipes its row, and binding the last position
 * completes the transition.
 */
package ucc.ucb.ua2.ua3.ua3.uc3.ua4.citymanager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.AstronomyBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import app.weather.city.WeatherCityManager;
import app.weather.util.DensityUtil;
import app.weather.util.PermissionUtil;

public class CityManagerAdapter extends RecyclerView.Adapter {
    public CityManagerListener listener;

    /**
     * Never null after the constructor; updateCities replaces the contents of this list and keeps
     * the same list object.
     */
    public List<WeatherCityInfo> cities;

    // 1: editing, 2: leaving edit mode, -1: idle
    public int editMode = -1;

    /**
     * True while a mode change set by setEditMode or updateCities is still being applied by a
     * rebind. It is cleared when the last position binds, and in mode 2 that same bind also
     * returns editMode to -1.
     */
    public boolean modeChangePending = false;

    public CityManagerAdapter(CityManagerListener listener) {
        this.listener = listener;
        cities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return cities != null ? cities.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CityViewHolder instances.
        CityViewHolder viewHolder = (CityViewHolder) holder;
        WeatherCityInfo info = cities.get(position);

        // Only the row with city id "0" takes this branch. It is never swiped and never wires the
        // selection sign, so it stays in place while other rows enter edit mode.
        if ("0".equals(info.getCityInfo().getId())) {
            viewHolder.locationIcon.setVisibility(View.VISIBLE);
            viewHolder.backgroundView.setVisibility(View.VISIBLE);
            viewHolder.cityTitle.setTextColor(
                    viewHolder.itemView.getContext().getResources().getColor(R.color.leblanc_weather_white));
            viewHolder.lhTemperature.setTextColor(
                    viewHolder.itemView.getContext().getResources().getColor(R.color.leblanc_weather_white));
            viewHolder.aqiText.setTextColor(
                    viewHolder.itemView.getContext().getResources().getColor(R.color.leblanc_weather_white));
            viewHolder.temperature.setTextColor(
                    viewHolder.itemView.getContext().getResources().getColor(R.color.leblanc_weather_white));
            // Clears any offset that a recycled holder carried over from an edit-mode row, because
            // setSwiped only scrolls when the state actually changes.
            viewHolder.setSwiped(false);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While editing, taps on this row do nothing. Otherwise a missing permission
                    // asks for it, and disabled location services asks for them. Only with both in
                    // place does the tap select the city.
                    if (editMode != 1) {
                        if (PermissionUtil.hasPermissions(viewHolder.itemView.getContext(),
                                WeatherCityManager.LOCATION_PERMISSIONS)) {
                            if (!DensityUtil.isLocationEnabled(viewHolder.itemView.getContext())) {
                                listener.onLocationRequest();
                            } else if (listener != null) {
                                listener.onCitySelected(info.getCityInfo());
                            }
                        } else if (listener != null) {
                            listener.onLocationPermissionRequest();
                        }
                    }
                }
            });
        } else {
            viewHolder.cityTitle.setTextColor(
                    viewHolder.itemView.getContext().getResources().getColor(R.color.leblanc_weather_black));
            viewHolder.lhTemperature.setTextColor(
                    viewHolder.itemView.getContext().getResources().getColor(R.color.leblanc_weather_black));
            viewHolder.backgroundView.setVisibility(View.INVISIBLE);
            viewHolder.locationIcon.setVisibility(View.GONE);
            viewHolder.aqiText.setTextColor(
                    viewHolder.itemView.getContext().getResources().getColor(R.color.leblanc_weather_black));
            viewHolder.temperature.setTextColor(
                    viewHolder.itemView.getContext().getResources().getColor(R.color.leblanc_weather_black));
            // Listeners are set again on every bind because they capture this position's info;
            // without that, a recycled holder would act on its previous city.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editMode == 1) {
                        if (listener != null) {
                            listener.onCityToggled(info.getCityInfo());
                        }
                        // Rebinding every row refreshes the selection sign, whose visibility is
                        // read from isCityChecked during bind.
                        notifyDataSetChanged();
                    } else {
                        if (listener != null) {
                            listener.onCitySelected(info.getCityInfo());
                        }
                    }
                }
            });
            // A long press always consumes the event. In edit mode it asks to select all;
            // otherwise it sends onCancelEdit.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (editMode == 1) {
                        if (listener != null) {
                            listener.onSelectAll();
                        }
                        return true;
                    }
                    if (listener != null) {
                        listener.onCancelEdit();
                    }
                    return true;
                }
            });
            // Mode 1 shifts the row with setSwiped and wires the selection container. Binding the
            // last position clears the pending flag, so entering edit mode is finished once the
            // whole list has been rebound.
            if (editMode == 1) {
                viewHolder.setSwiped(true);
                if (position == getItemCount() - 1) {
                    modeChangePending = false;
                }
                viewHolder.selectContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCityToggled(info.getCityInfo());
                        }
                        notifyDataSetChanged();
                    }
                });
                // The sign shows the listener's checked state, looked up by city id. Toggling only
                // changes the listener's state, and the rebind then shows it.
                if (info.getCityInfo() != null && listener.isCityChecked(info.getCityInfo().getId())) {
                    viewHolder.selectSign.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selectSign.setVisibility(View.GONE);
                }
            }
            if (editMode == -1) {
                viewHolder.setSwiped(false);
            }
            // Leaving edit mode unswipes each row as it binds. Example with four rows: binding
            // positions 0 to 2 unswipes them, and binding position 3 also clears the flag and sets
            // editMode to -1.
            if (editMode == 2 && modeChangePending) {
                viewHolder.setSwiped(false);
                if (position == getItemCount() - 1) {
                    modeChangePending = false;
                    editMode = -1;
                }
            }
        }
        // Content binding runs for both kinds of row, after the styling and listeners above.
        viewHolder.bind(info, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root layout params from the XML, so full-width,
        // wrap-height params are set by hand.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leblanc_weather_item_city_manager_layout, null);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CityViewHolder(itemView);
    }

    /**
     * A null list is ignored and the current contents stay. A new list that arrives while editing
     * moves editMode to 2 with a pending change, so the rebind below leaves edit mode.
     */
    public void updateCities(List<WeatherCityInfo> cityList) {
        if (cityList != null) {
            cities.clear();
            cities.addAll(cityList);
            if (editMode == 1) {
                editMode = 2;
                modeChangePending = true;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * true enters mode 1 and false starts leaving through mode 2; both mark a pending change and
     * rebind every row to apply it. Example: setEditMode(false) from mode 1 sets editMode to 2,
     * and binding the last position then sets it to -1.
     */
    public void setEditMode(boolean isInEditMode) {
        editMode = isInEditMode ? 1 : 2;
        modeChangePending = true;
        notifyDataSetChanged();
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        /**
         * Records whether rootView is currently offset, so setSwiped moves it at most once per
         * change of state.
         */
        public boolean swiped = false;

        public ViewGroup rootView;

        public ImageView locationIcon;

        public ImageView backgroundView;

        public TextView cityTitle;

        public TextView lhTemperature;

        public TextView aqiText;

        public TextView temperature;

        public ImageView weatherIcon;

        public View selectContainer;

        public ImageView selectSign;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.cv_city_manager_item_root_view);
            locationIcon = itemView.findViewById(R.id.iv_location_icon);
            cityTitle = itemView.findViewById(R.id.iv_location_city_title);
            lhTemperature = itemView.findViewById(R.id.tv_location_city_lh_temperature);
            aqiText = itemView.findViewById(R.id.tv_location_city_aqi);
            backgroundView = itemView.findViewById(R.id.iv_location_background);
            temperature = itemView.findViewById(R.id.tv_city_manager_temperature);
            weatherIcon = itemView.findViewById(R.id.iv_city_manager_weather_icon);
            selectSign = itemView.findViewById(R.id.cl_select_sign);
            selectContainer = itemView.findViewById(R.id.cl_select_container);
        }

        /**
         * Picks the title and background from the city info, then fills the temperatures, air
         * quality and weather icon from the current weather. index is the adapter position, and
         * position 0 never shows the weather icon.
         */
        public void bind(WeatherCityInfo data, int index) {
            if (data.getCityInfo() != null) {
                RequestBuilder<Drawable> im = null;
                String defaultAddress = itemView.getContext().getResources()
                        .getString(R.string.leblanc_weather_cw_default_location_address);
                // An empty name, or a name equal to the default location address string, counts as
                // unresolved. Such a row shows the location title and the cloudy background.
                if (!TextUtils.isEmpty(data.getCityInfo().getName())
                        && !TextUtils.equals(defaultAddress, data.getCityInfo().getName())) {
                    cityTitle.setText(data.getCityInfo().getName());
                    WeatherBean weatherBean = data.getWeatherInfo() != null
                            ? data.getWeatherInfo().getWeather() : null;
                    if (weatherBean != null && weatherBean.getCurrent() != null) {
                        String weatherCode = weatherBean.getCurrent().getCode();
                        // Sunrise and sunset stay empty when the current weather has no astronomy
                        // data. They are passed with the weather code to WeatherUtil, which picks
                        // the background resource.
                        String sunrise = "";
                        String sunset = "";
                        AstronomyBean astronomy = weatherBean.getCurrent().getAstronomy();
                        if (astronomy != null) {
                            sunrise = astronomy.getSunrise();
                            sunset = astronomy.getSunset();
                        }
                        int weatherRes = WeatherUtil.convertWeatherBackground(sunrise, sunset, weatherCode);
                        im = Glide.with(itemView.getContext()).load(Integer.valueOf(weatherRes));
                    } else {
                        // A named city with no current weather still gets the cloudy background.
                        im = Glide.with(itemView.getContext())
                                .load(Integer.valueOf(R.mipmap.leblanc_weather_ic_weather_yd_bg_cloudy_1));
                    }
                } else {
                    cityTitle.setText(R.string.leblanc_weather_city_manager_location_title);
                    im = Glide.with(itemView.getContext())
                            .load(Integer.valueOf(R.mipmap.leblanc_weather_ic_weather_yd_bg_cloudy_1));
                }
                im.into(backgroundView);
            }
            if (data.getWeatherInfo() != null && data.getWeatherInfo().getWeather() != null
                    && data.getWeatherInfo().getWeather().getCurrent() != null) {
                WeatherBean weatherBean = data.getWeatherInfo().getWeather();
                // The cast truncates toward zero: a min of 12.9 and a max of 25.2 show as
                // "12°/25°", and -3.6 shows as -3.
                int min = (int) weatherBean.getCurrent().getMin();
                int max = (int) weatherBean.getCurrent().getMax();
                lhTemperature.setText(min + "°/" + max + "°");

                int temp = (int) weatherBean.getCurrent().getTemp();
                temperature.setText(String.valueOf(temp + "°"));

                if (weatherBean.getCurrent() != null && weatherBean.getCurrent().getAqi() != null) {
                    int aqi = weatherBean.getCurrent().getAqi().getIndex();
                    String aqiText = WeatherUtil.getAqiTitle(itemView.getContext(), aqi);
                    this.aqiText.setText(aqiText);

                    // The icon is hidden at position 0 and shown everywhere else. It uses the same
                    // code, sunrise and sunset inputs as the background.
                    if (index != 0) {
                        String sunrise = "";
                        String sunset = "";
                        AstronomyBean astronomy = weatherBean.getCurrent().getAstronomy();
                        if (astronomy != null) {
                            sunrise = astronomy.getSunrise();
                            sunset = astronomy.getSunset();
                        }
                        weatherIcon.setImageResource(WeatherUtil.getWeatherIcon(
                                weatherBean.getCurrent().getCode(), sunrise, sunset));
                        weatherIcon.setVisibility(View.VISIBLE);
                    } else {
                        weatherIcon.setVisibility(View.GONE);
                    }
                } else {
                    // Without AQI data the text is cleared and the icon hidden, so a recycled
                    // holder does not keep another city's values here.
                    this.aqiText.setText("");
                    weatherIcon.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Only a real change scrolls the root view: unswiping scrolls it by +40 dp and swiping by
         * -40 dp. Repeated calls with the same value leave the offset alone; for example,
         * setSwiped(true) twice moves the content once.
         */
        public void setSwiped(boolean swiped) {
            if (this.swiped && !swiped) {
                this.swiped = swiped;
                rootView.scrollBy(DensityUtil.dp(itemView.getContext(), 40f), 0);
            } else if (!this.swiped && swiped) {
                this.swiped = swiped;
                rootView.scrollBy(DensityUtil.dp(itemView.getContext(), -40f), 0);
            }
        }
    }
}
