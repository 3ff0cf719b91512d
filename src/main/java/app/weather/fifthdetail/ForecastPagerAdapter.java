/*
 * Pages one WeatherFifthDetailFragment per ForecastBean, handing each its bean as Gson JSON under
 * key_weather_data. Item IDs pack a generation counter into the high 32 bits and the position into
 * the low 32. setForecasts raises the generation, so every old ID stops matching and the adapter
 * makes new fragments instead of reusing ones built from the previous list.
 */
package app.weather.fifthdetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;

public class ForecastPagerAdapter extends FragmentStateAdapter {

    public List<ForecastBean> forecasts = new ArrayList<>();

    private long generation = 0;

    public ForecastPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        //创建bundle传递数据
        Bundle bundle = new Bundle();
        bundle.putString("key_weather_data", new Gson().toJson(forecasts.get(position)));

        Fragment fragment = new WeatherFifthDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return forecasts != null ? forecasts.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // For example, generation 2 and position 5 give 0x200000005.
        return (generation << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // An ID is current only if its generation matches and its position is below the item
        // count.
        return (itemId >>> 32) == generation && (itemId & 0xFFFFFFFFL) < getItemCount();
    }

    public void setForecasts(List<ForecastBean> forecasts) {
        if (forecasts != null) {
            this.forecasts.clear();
            this.forecasts.addAll(forecasts);
            generation++;
            notifyDataSetChanged();
        }
    }
}
