/*
 * Lists WeatherFifthDetailContentItemBean rows, each with an icon loaded by Glide, a title and a
 * value. setItems replaces the whole list and rebinds every row.
 */
package app.weather.fifthdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.WeatherFifthDetailContentItemBean;

public class WeatherDetailAdapter extends RecyclerView.Adapter<WeatherDetailAdapter.DetailViewHolder> {

    /**
     * Owned list: setItems copies into it, so later changes to the caller's list are not seen.
     */
    public List<WeatherFifthDetailContentItemBean> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row layout's size params are kept;
        // RecyclerView attaches the view itself.
        return new DetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_weather_fifth_detail_content_item_layout, parent, false));
    }

    public void setItems(List<WeatherFifthDetailContentItemBean> items) {
        this.items.clear();
        // items must not be null. addAll throws NullPointerException on it, after the old list has
        // already been cleared.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        // Returns early on an empty list, before get(position) is called.
        if (holder == null || items.isEmpty()) {
            return;
        }
        WeatherFifthDetailContentItemBean bean = items.get(position);
        // Glide takes its context from the icon view and loads whatever getIcon returns into it.
        Glide.with(holder.icon.getContext())
                .load(bean.getIcon())
                .into(holder.icon);
        holder.title.setText(bean.getTitle());
        holder.value.setText(bean.getValue());
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;

        public final TextView title;

        public final TextView value;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.iv_weather_fifth_detail_sunrise_sunset_icon);
            this.title = itemView.findViewById(R.id.iv_weather_fifth_detail_sunrise_sunset_title);
            this.value = itemView.findViewById(R.id.iv_weather_fifth_detail_sunrise_sunset_value);
        }
    }
}
