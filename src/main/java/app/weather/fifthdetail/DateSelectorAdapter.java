/*
 * Shows ForecastBean entries as a row of date cells, each one seventh of the parent's measured
 * width, and keeps one selected position. A tap or setForecasts sets selectedPosition, rebinds
 * every row with notifyDataSetChanged and tells the DaySelectListener; setSelectedPosition changes
 * the selection without telling it. While any cell other than the first is selected, the first
 * cell is drawn in a yesterday style.
 */
package app.weather.fifthdetail;

import android.annotation.SuppressLint;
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

public class DateSelectorAdapter extends RecyclerView.Adapter {

    public DaySelectListener listener;

    /**
     * Owned list: setForecasts copies into it rather than keeping the caller's list.
     */
    public List<ForecastBean> forecasts;

    /**
     * Index into forecasts; none of the setters check it against the list size.
     */
    public int selectedPosition = 0;


    public DateSelectorAdapter(DaySelectListener listener) {
        this.listener = listener;
        this.forecasts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Null only if the public field is reassigned, since the constructor always creates a
        // list.
        return forecasts == null ? 0 : forecasts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        DateViewHolder viewHolder = (DateViewHolder) holder;
        ForecastBean forecastBean = forecasts.get(position);

        String week = WeatherUtil.getWeekTransfer(holder.itemView.getContext(), forecastBean.getDay(), forecastBean.getDate());
        viewHolder.getWeek().setText(week);
        viewHolder.getDate().setText(WeatherUtil.getDateTransfer(forecastBean.getDate()));

        if (selectedPosition == position) {
            viewHolder.showSelected();
        } else {
            viewHolder.showUnselected();
        }

        // Runs after the selected/unselected styling, so it only recolours cell 0. For example,
        // with position 3 selected, cell 0 gets the yesterday colour and cells 1, 2, 4 and on get
        // the unselected one.
        if (selectedPosition != 0) {
            if (position == 0) {
                viewHolder.showYesterday();
            }
        }

        // The listener captures the bind-time position. That value stays current because each
        // change made in this class ends in notifyDataSetChanged, which rebinds all rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                // A full rebind is needed because the old and new selected cells, and cell 0's
                // yesterday style, all change.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onDaySelected(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Seven cells fill the parent's width, so 1080 px gives 154 px each. The parent must
        // already be measured, or the width is 0.
        int width = parent.getMeasuredWidth() / 7;
        // Inflated with no parent, so the layout's own root size is dropped. The params set below
        // decide the size: that width and 60 dp high.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_weather_fifth_detail_date_layout, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, DensityUtil.dpToPx(parent.getContext(), 60.0F));
        view.setLayoutParams(params);

        return new DateViewHolder(view);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Unlike a tap or setForecasts, this does not call the listener.
        notifyDataSetChanged();

    }

    /**
     * A null list is ignored and the old data and selection are kept. Otherwise the listener hears
     * of the new position before the rows are rebound.
     */
    public void setForecasts(List<ForecastBean> forecasts, int position) {
        if (forecasts != null) {
            this.forecasts.clear();
            this.forecasts.addAll(forecasts);
            this.selectedPosition = position;
            if (listener != null) {
                listener.onDaySelected(position);
            }
            notifyDataSetChanged();
        }
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public View root;

        public TextView week;

        public TextView date;


        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            this.week = itemView.findViewById(R.id.tv_item_weather_fifth_detail_week);
            this.date = itemView.findViewById(R.id.tv_item_weather_fifth_detail_date);
            this.root = itemView.findViewById(R.id.cl_item_weather_fifth_detail_date_root_view);
        }

        public TextView getWeek() {
            return week;
        }

        public TextView getDate() {
            return date;
        }

        /**
         * Selected cells use white 14 sp text; setTextSize(float) takes sp.
         */
        public void showSelected() {
            int color = itemView.getContext().getResources().getColor(R.color.leblanc_weather_white);
            week.setTextColor(color);
            date.setTextColor(color);
            week.setTextSize(14);
            date.setTextSize(14);
        }

        /**
         * Unselected and yesterday cells share the 12 sp size and differ only in colour.
         */
        public void showUnselected() {
            int color = itemView.getContext().getResources().getColor(R.color.leblanc_weather_fifth_detail_un_select_text);
            week.setTextColor(color);
            date.setTextColor(color);
            week.setTextSize(12);
            date.setTextSize(12);
        }

        public void showYesterday() {
            int color = itemView.getContext().getResources().getColor(R.color.leblanc_weather_fifth_detail_yesterday_text);
            week.setTextColor(color);
            date.setTextColor(color);
            week.setTextSize(12);
            date.setTextSize(12);
        }

    }
}
