/*
 * Binds a horizontal strip of daily forecasts. Each cell shows a weekday, a date and an AQI label
 * whose background and text come from that day's AQI index. setData copies a list into the
 * adapter's own list and refreshes it. Each cell is sized to a sixth of the list's measured width
 * and is 75dp tall. The cell whose weekday text equals the "today" string gets the selected style,
 * and every other cell gets the normal one.
 */
package app.weather.aqi;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import app.weather.util.DensityUtil;

public class ForecastAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter: setData replaces its contents, not the reference, so later changes to
     * the caller's own list don't reach here.
     */
    public List<ForecastBean> forecasts = new ArrayList<>();

    public ForecastAdapter(AqiPresenter mPresenter) {

    }

    /**
     * Looks up the four views once per inflated cell, so binding only sets text and style.
     */
    public static class ForecastViewHolder extends RecyclerView.ViewHolder {
        public TextView week;
        public TextView date;
        public TextView type;
        public View root;

        public ForecastViewHolder(@NonNull View itemView) {
            super(itemView);
            week = itemView.findViewById(R.id.tv_item_weather_aqi_bottom_bar_week);
            date = itemView.findViewById(R.id.tv_item_weather_aqi_bottom_bar_date);
            type = itemView.findViewById(R.id.tv_item_weather_aqi_bottom_bar_type);
            root = itemView.findViewById(R.id.cl_item_weather_aqi_detail_bottom_bar_root_view);
        }

        private TextView getWeekText() {
            return week;
        }

        public TextView getDateText() {
            return date;
        }

        public TextView getTypeText() {
            return type;
        }

        /**
         * Full opacity, 14sp text and the selected background mark today's cell.
         */
        public void setSelectedStyle() {
            this.getWeekText().setAlpha(1f);
            this.getDateText().setAlpha(1f);

            this.getWeekText().setTextSize(14);
            this.getDateText().setTextSize(14);

            root.setBackgroundResource(R.drawable.leblanc_weather_bg_weather_fifth_detail_date_selected);
        }

        /**
         * Reverses each change setSelectedStyle makes (alpha, text size, background), so a
         * recycled holder that last showed today doesn't keep its highlight.
         */
        public void setNormalStyle() {
            this.getWeekText().setAlpha(0.5f);
            this.getDateText().setAlpha(0.5f);

            this.getWeekText().setTextSize(12);
            this.getDateText().setTextSize(12);

            root.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.leblanc_weather_translucent));
        }
    }

    @Override
    public int getItemCount() {
        return forecasts == null ? 0 : forecasts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ForecastViewHolder aqiViewHolder = (ForecastViewHolder) holder;

        ForecastBean forecastBean = forecasts.get(position);
        // The weekday label is computed once and reused below for the today check.
        String week = WeatherUtil.getWeekTransfer(holder.itemView.getContext(), forecastBean.getDay(), forecastBean.getDate());

        aqiViewHolder.getWeekText().setText(week);
        aqiViewHolder.getDateText().setText(WeatherUtil.getDateTransfer(forecastBean.getDate()));
        aqiViewHolder.getTypeText().setBackgroundResource(WeatherUtil.getAqiBackground(aqiViewHolder.itemView.getContext(), forecastBean.getAqi_index()));

        aqiViewHolder.getTypeText().setText(WeatherUtil.getAqiTitle(aqiViewHolder.itemView.getContext(), forecastBean.getAqi_index()));

        // Both branches are needed because holders are reused; setting only the selected style
        // would leave it on cells for later days.
        if (TextUtils.equals(week, aqiViewHolder.itemView.getResources().getString(R.string.leblanc_weather_week_today))) {
            aqiViewHolder.setSelectedStyle();
        } else {
            aqiViewHolder.setNormalStyle();
        }

        aqiViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Six items fit across the list
        int itemWidth = parent.getMeasuredWidth() / 6;
        // Inflated without a parent, so the layout params set below are the only size the cell
        // gets; a 1080px-wide list gives 180px cells.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_weather_aqi_bottom_bar_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, DensityUtil.dp2px(parent.getContext(), 75)));
        return new ForecastViewHolder(view);
    }


    /**
     * Null input is ignored and the current days stay shown, while an empty list clears the strip.
     */
    public void setData(List<ForecastBean> forecasts) {
        if (forecasts != null) {
            this.forecasts.clear();
            this.forecasts.addAll(forecasts);
            notifyDataSetChanged();
        }
    }
}
