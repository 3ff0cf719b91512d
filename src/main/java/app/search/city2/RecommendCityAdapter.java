/*
 * RecyclerView adapter for recommended cities. setCities copies a list into the adapter's own
 * list. Each row shows a city name, greyed when the CityPanel reports that city's id as selected.
 * A tap logs a "hot_city" analytics event and then asks the panel to select that city. Every row
 * has a fixed size of 100 by 44 dp.
 */
package app.search.city2;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;

import app.weather.util.AnalyticsTracker;
import app.weather.util.DensityUtil;

public class RecommendCityAdapter extends RecyclerView.Adapter{

    /**
     * The adapter owns this list. setCities replaces its contents rather than the reference, so
     * later changes to the caller's list do not reach the adapter.
     */
    public List<City> cities;
    public CityPanel panel;

    public RecommendCityAdapter(CityPanel panel) {
        this.panel = panel;
        this.cities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return cities != null ? cities.size() : 0;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendViewHolder viewHolder = (RecommendViewHolder) holder;

        City city = cities.get(position);

        // Both branches set a colour because holders are recycled and would otherwise keep the
        // previous row's colour. Selected cities are grey and the others near-black.
        if (panel != null && panel.isSelected(city.getId())) {
            viewHolder.getTitle().setTextColor(viewHolder.itemView.getContext().getResources().getColor(
                    R.color.leblanc_weather_color_ffb3b3b3));
        } else {
            viewHolder.getTitle().setTextColor(viewHolder.itemView.getContext().getResources().getColor(
                    R.color.leblanc_weather_color_black_262626));
        }

        viewHolder.getTitle().setText(city.getName());


        // A new listener is set on every bind, so the captured city and position always match the
        // row currently shown.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 推荐城市点击事件
                AnalyticsTracker.trackEvent("hot_city",position,city.getName());
                // With no panel the tap is only tracked.
                if (panel!=null){
                    panel.selectCity(city);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params of the XML root. The next lines
        // therefore set an explicit size, for example 100 dp becomes 300 px at density 3.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_search_recommend_layout, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dipToPx(parent.getContext(),100), DensityUtil.dipToPx(parent.getContext(),44));
        view.setLayoutParams(layoutParams);
        return new RecommendViewHolder(view);
    }

    public void setCities(List<City> cities) {
        // A null list is ignored and the current rows stay. An empty list clears all rows.
        if(cities!=null){
            this.cities.clear();
            this.cities.addAll(cities);
            // Redraws every row, so the selected colouring is recomputed too.
            notifyDataSetChanged();
        }
    }

    public static class RecommendViewHolder extends RecyclerView.ViewHolder{
        public TextView title;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            // The title view is looked up once when the holder is created and reused on every
            // bind.
            this.title = (TextView) itemView.findViewById(R.id.tv_search_city_recommend_item_title);
        }

        public TextView getTitle() {
            return title;
        }
    }
}
