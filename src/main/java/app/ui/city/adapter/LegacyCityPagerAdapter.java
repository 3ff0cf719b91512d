/*
 * Gives ViewPager2 one WeatherContentFragment2 per city, each told only its position and given the
 * host's header callback. setCities swaps the list contents and refreshes the pager, and
 * createFragment adds the id of each city it makes a page for to cityIds.
 */
package app.ui.city.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;

import app.weather.content.WeatherContentFragment2;
import app.weather.content.WeatherHomeFragment;
import weather.ui.callback.WeatherHeaderCallback;

public class LegacyCityPagerAdapter extends FragmentStateAdapter {

    public List<WeatherCityInfo> cities;
    public WeatherHeaderCallback headerCallback;

    /**
     * The cast requires the host fragment to be a WeatherHomeFragment, otherwise construction
     * throws; that fragment is the header callback for all pages.
     */
    public LegacyCityPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        cities = new ArrayList<>();
        this.headerCallback = (WeatherHomeFragment)fragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Fails if position is not below cities.size(); only the position goes into the arguments,
        // not the city.
        cityIds.add(cities.get(position).getCityInfo().getId());
        Bundle args = new Bundle();
        args.putInt("position", position);

        WeatherContentFragment2 fragment = new WeatherContentFragment2();
        fragment.setHeaderCallback(headerCallback);

        fragment.setArguments(args);

        return fragment;
    }

    public Set<String> cityIds = new HashSet<>();
    @Override
    public int getItemCount() {

        return cities == null ? 0 : cities.size();
    }

    /**
     * Null input leaves the adapter untouched; otherwise the list is refilled in place, cityIds is
     * reset so it reflects only pages built later, and all pages are refreshed.
     */
    public void setCities(List<WeatherCityInfo> cities) {
        if (cities != null) {
            this.cities.clear();
            this.cityIds.clear();

            this.cities.addAll(cities);
            notifyDataSetChanged();
        }
    }

}
