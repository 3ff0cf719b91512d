/*
 * RecyclerView adapter for an hourly forecast strip, where each Hour24WthBean in items becomes one
 * row with an hour label, weather icon and whole-number temperature. setItems replaces the list
 * and redraws every row. The view holder looks up its three views once when created and fills them
 * in bind.
 */
package app.weather.ui.forecast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

public final class HourlyForecastAdapter
        extends RecyclerView.Adapter<HourlyForecastAdapter.HourlyViewHolder> {

    public List<? extends Hour24WthBean> items;

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public HourlyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.leblanc_weather_item_weather_forecast,
                        parent,
                        false);


        return new HourlyViewHolder(v);
    }

    public final void setItems(List<? extends Hour24WthBean>list) {
        // The list is kept by reference, not copied.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HourlyViewHolder holder, int pos) {
        // A null list or element returns early, so a recycled row keeps whatever it last showed.
        final Hour24WthBean bean = this.items == null ? null : this.items.get(pos);
        if (bean == null) {
            return;
        }

        holder.bind(bean);
    }

    public static final class HourlyViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView temperatureView;
        public final ImageView iconView;

        public HourlyViewHolder(View view) {
            super(view);
            // Each cast assumes the layout's id refers to that widget type; an id missing from the
            // layout leaves the field null.
            View foundTitle = view.findViewById(R.id.tv_days_title);
            this.titleView = (TextView) foundTitle;
            View foundTemperature = view.findViewById(R.id.tv_today_temperature);
            this.temperatureView = (TextView) foundTemperature;
            View foundIcon = view.findViewById(R.id.iv_weather_icon);
            this.iconView = (ImageView) foundIcon;
        }

        public final void bind(Hour24WthBean bean) {
            TextView titleView = this.titleView;

            String title;
            // The first adapter position gets a fixed label instead of a time; any other row shows
            // its hour, so 14 becomes "14:00".
            if (this.getAdapterPosition() == 0) {
                title = "\u73b0\u5728";
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(bean.getHour());
                sb.append(":00");
                title = sb.toString();
            }

            titleView.setText(title);
            // WeatherUtil maps the bean's weather code to a drawable resource.
            this.iconView.setImageResource(WeatherUtil.getWeatherIconToHour(bean.getCode()));
            // The int cast truncates toward zero, so 23.7 shows "23" and -0.5 shows "0".
            this.temperatureView.setText((int)bean.getTemp()+"");
        }
    }


}
