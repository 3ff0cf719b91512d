/*
 * Binds a list of search results to fixed-size cells that show each result's name. A tap passes
 * that name to the owning CitySelectionFragment through selectCity. setResults replaces the
 * contents by copying the given list into the adapter's own list and redrawing every cell.
 */
package weather.citysearch.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.ui.city.bean.Results;

import app.weather.util.DensityUtil;

public class RecommendAdapter extends RecyclerView.Adapter {

    public CitySelectionFragment fragment;
    /**
     * The adapter's own list: it is created in the constructor and refilled by setResults, never
     * replaced.
     */
    public List<Results> results;

    public RecommendAdapter(CitySelectionFragment fragment) {
        this.fragment = fragment;
        this.results = new ArrayList<Results>();

    }

    @Override
    public int getItemCount() {
        return results != null ? results.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        RecommendViewHolder holder = (RecommendViewHolder) viewHolder;

        Results result = results.get(i);

        // The text color is set again on every bind, so each recycled holder gets the same color.
        holder.title.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.leblanc_weather_color_black_262626));

        holder.title.setText(result.getName());
        // Each bind attaches a new listener bound to this position's result, replacing the one
        // left by an earlier bind of a recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    fragment.selectCity(result.getName());
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        // Inflating with no parent drops the root's XML layout params, so explicit 100dp by 44dp
        // params are set next.
        View view = layoutInflater.inflate(R.layout.leblanc_weather_item_search_recommend_layout, null);

        view.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dpToPx(viewGroup.getContext(), 100), DensityUtil.dpToPx(viewGroup.getContext(), 44)));

        RecommendViewHolder viewHolder = new RecommendViewHolder(view);

        return viewHolder;
    }

    /**
     * A null list is ignored and the current items stay. Otherwise the items are copied, so later
     * changes to the caller's list do not reach the adapter until the next call.
     */
    public void setResults(List<Results> results) {
        if (results != null) {
            this.results.clear();
            this.results.addAll(results);

            notifyDataSetChanged();
        }
    }

    public static class RecommendViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);

            // The title view is found once per holder and reused on every bind.
            this.title = itemView.findViewById(R.id.tv_search_city_recommend_item_title);
        }
    }

}
