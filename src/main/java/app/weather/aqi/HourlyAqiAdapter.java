/*
 * Draws one colored bar per hour of AQI data. The bar's color comes from the hour's AQI, and its
 * visible height from a top margin scaled by the value passed to setMinute; the fragment passes in
 * the hourly list's height. addHours only appends, so the fragment swaps in a fresh adapter to
 * start over.
 */
package app.weather.aqi;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import app.weather.util.DensityUtil;

public class HourlyAqiAdapter extends RecyclerView.Adapter<HourlyAqiAdapter.HourlyViewHolder> {

    public List<Hour24WthBean> hours = new ArrayList<>();


    /**
     * Taken from the parent in onCreateViewHolder, and onBindViewHolder depends on it; this holds
     * because RecyclerView creates a holder before binding it.
     */
    public Context context;
    public int minute;

    public HourlyAqiAdapter() {

    }

    @Override
    public int getItemCount() {
        return hours != null ? hours.size() : 0;
    }

    @NonNull
    @Override
    public HourlyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new HourlyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_weather_hour_aqi, parent, false));
    }

    /**
     * Rebinds every bar, since every top margin scales with this value.
     */
    public void setMinute(int minute) {
        this.minute = minute;
        this.notifyDataSetChanged();
    }

    public void addHours(List<Hour24WthBean> data) {
        if (data != null && !data.isEmpty()) {
            hours.addAll(data);
            notifyDataSetChanged();
        }
    }

    public int itemWidth;

    @Override
    public void onBindViewHolder(@NonNull HourlyViewHolder holder, int position) {
        Hour24WthBean wth = hours.get(position);
        GradientDrawable gd = new GradientDrawable();
        // Radii come in x/y pairs starting top-left and going clockwise, so only the two top
        // corners are rounded, by 3dp.
        float[] outerRadii = new float[]{DensityUtil.dp(context, 3), DensityUtil.dp(context, 3), DensityUtil.dp(context, 3), DensityUtil.dp(context, 3), 0, 0, 0, 0};
        gd.setCornerRadii(outerRadii);
        gd.setColor(WeatherUtil.getAqiColor(context, wth.getAqi_index()));
        holder.itemView.setBackground(gd);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        final int MAX = 300;
        // AQI values above 300 are drawn as 300, the tallest bar.
        int aqi = wth.getAqi_index() <= MAX ? wth.getAqi_index() : MAX;
        // Higher AQI gives a taller bar, i.e. a smaller top margin
        int margin = (int) (minute / 60f * (60 - Math.max((int) (aqi / 5f), 2)));
        // With minute 600 and AQI 150: 150/5=30, 60-30=30, 600/60*30=300px. AQI 300 gives 0px, and
        // AQI under 10 floors at 2, giving 580px.
        layoutParams.topMargin = margin;
        holder.itemView.setLayoutParams(layoutParams);
        // getWidth is 0 until the item is laid out, so the check repeats on later binds until a
        // real width is seen.
        if (itemWidth == 0) {
            itemWidth = holder.itemView.getWidth();
        }
    }


    public static class HourlyViewHolder extends RecyclerView.ViewHolder {

        public HourlyViewHolder(@NonNull View itemView) {
            super(itemView);

        }


    }
}
