/*
 * Shows a RecyclerView list of candidate cities in which tapping an unsaved city saves it, stores
 * it as the selected city and notifies an OnCityAddedListener with its position. The adapter holds
 * a snapshot of the saved cities and their ids that is taken once in the constructor. Each row
 * shows the city's comma-separated full name in reverse order, greyed out when the city is already
 * saved. A LinearLayoutManager given through setLayoutManager is needed for scrolling to a section
 * and for refreshing the first row.
 */
package weather.city.list;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;

import app.core.env.AppContext;
import app.prefs.PrefsUtil;
import app.weather.city.ModuleManager;
import app.weather.util.CityChangeNotifier;
import app.weather.util.ToastHelper;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.HolderBase> {

    /**
     * Held by reference: setCities clears and refills this same list, so a list passed to the
     * constructor changes with it.
     */
    public List<City> cities;
    public Context context;

    /**
     * Snapshot of the saved cities; the tap handler uses it to detect duplicates and to enforce
     * the city limit.
     */
    public List<WeatherCityInfo> savedCities;

    /**
     * String ids of savedCities, built in the same order, used to decide the greyed-out styling
     * while binding.
     */
    public List<String> savedIds;

    public OnCityAddedListener listener;

    /**
     * When true, refreshLocationItem rebinds row 0 once that row is at the top of the list.
     */
    public boolean locationStale;

    public LinearLayoutManager layoutManager;

    public CityListAdapter(Context context, List<City> cities) {
        this.cities = cities;
        this.context = context;
        loadSavedCities();
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @NonNull
    @Override
    public HolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder, whatever viewType is.
        View v = LayoutInflater.from(context).inflate(R.layout.leblanc_weather_cp_list_item_default_layout, parent, false);
        CityHolder holder = new CityHolder(v);
        return holder;
    }

    /**
     * Reverses the comma-separated parts and joins them with "·", so "A,B,C" becomes "C·B·A"; a
     * name with no comma is returned as is.
     */
    public final String formatMergerName(String fullName) {
        String[] nodes = fullName.split(",");
        StringBuilder builder = new StringBuilder();
        for (int i = nodes.length - 1; i >= 0; i--) {
            builder.append(nodes[i]);
            if (i != 0) {
                builder.append("·");
            }
        }
        return builder.toString();
    }

    public final void loadSavedCities() {
        savedCities = ModuleManager.getCityManager().getWeatherCityInfos(AppContext.getContext());
        savedIds = new ArrayList<>();
        for (WeatherCityInfo info : savedCities) {
            savedIds.add(String.valueOf(info.getCityInfo().getId()));
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setCities(List<City> dataSource) {
        if (dataSource == null || dataSource.isEmpty()) {
            return;
        }
        cities.clear();
        cities.addAll(dataSource);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HolderBase holder, int p) {
        if (holder instanceof CityHolder) {
            // Reads the holder's current adapter position rather than the p argument, and the
            // click listener captures that value.
            final int position = holder.getAdapterPosition();
            final City city = cities.get(position);
            if (city == null) {
                return;
            }
            final String mergerName = formatMergerName(city.getMerger_name());
            boolean isSaved = isSaved(String.valueOf(city.getId()));
            TextView nameView = ((CityHolder) holder).nameView;
            // A saved city gets one light colour; an unsaved one is mid-grey with its first part
            // (the last comma-separated part) in dark text.
            if (isSaved) {
                nameView.setTextColor(AppContext.getContext().getResources().getColor(R.color.leblanc_weather_color_cccccc));
                nameView.setText(mergerName);
            } else {
                nameView.setTextColor(AppContext.getContext().getResources().getColor(R.color.leblanc_weather_color_808080));
                if (mergerName.contains("·")) {
                    SpannableString span = new SpannableString(mergerName);
                    // The span covers from index 0 up to the first "·", e.g. "C·B·A" darkens only
                    // "C".
                    span.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(R.color.leblanc_weather_color_black_262626)),
                            0, mergerName.indexOf("·"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    nameView.setText(span);
                } else {
                    nameView.setText(mergerName);
                }
            }
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean same = false;
                    // Compares ids against the savedCities snapshot, not against savedIds.
                    for (WeatherCityInfo info : savedCities) {
                        same = info.getCityInfo().getId().equals(city.getId());
                        if (same) {
                            break;
                        }
                    }
                    if (same) {
                        Toast toast = Toast.makeText(context, context.getResources().getString(R.string.leblanc_weather_city_manager_add_city_already_added), Toast.LENGTH_LONG);
                        ToastHelper.show(toast);
                    } else {
                        // A city is added only while at most 9 are saved, so the list can reach 10
                        // cities.
                        if (savedCities.size() <= 9) {
                            // The new city becomes the selected one, is saved, and a change
                            // broadcast goes out before the listener hears of it.
                            PrefsUtil.putString(context, "sharepre_weather", "key_select_city", city.getId());
                            ModuleManager.getCityManager().addCity(city);
                            CityChangeNotifier.notifyChanged(context);
                            if (listener != null) {
                                listener.onCityAdded(position, city);
                            }
                        } else {
                            Toast toast = Toast.makeText(context, context.getResources().getString(R.string.leblanc_weather_city_manager_add_city_count_full), Toast.LENGTH_LONG);
                            ToastHelper.show(toast);
                        }
                    }
                }
            });

        }
    }

    public void setListener(OnCityAddedListener listener) {
        this.listener = listener;
    }

    /**
     * Needs setLayoutManager to have been called first; it clears the flag so row 0 is rebound
     * only once per stale mark.
     */
    public void refreshLocationItem() {
        if (locationStale && layoutManager.findFirstVisibleItemPosition() == 0) {
            locationStale = false;
            notifyItemChanged(0);
        }
    }

    public static class HolderBase extends RecyclerView.ViewHolder {

        public HolderBase(View itemView) {
            super(itemView);
        }
    }

    public static class CityHolder extends HolderBase {

        public TextView nameView;

        public CityHolder(View itemView) {
            super(itemView);
            // Caches the name TextView so binding does not look it up again.
            nameView = itemView.findViewById(R.id.cp_list_item_name);
        }
    }

    public boolean isSaved(String cityId) {
        return savedIds.contains(cityId);
    }

    public void scrollToSection(String section) {
        if (cities == null || cities.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(section)) {
            return;
        }
        int size = cities.size();
        for (int i = 0; i < size; i++) {
            // Compares only the first character, so section "B" matches the first city whose
            // section starts with "B"; that row scrolls to the top with no offset.
            if (TextUtils.equals(section.substring(0, 1), cities.get(i).getSection().substring(0, 1))) {
                // With no layout manager the loop goes on and never scrolls.
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

}
