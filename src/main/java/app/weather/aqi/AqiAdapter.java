/*
 * Shows air-quality readings as a row of columns, each with a title, the value and a bar whose
 * height follows the value. setItems copies the list in and rebinds every row. onCreateViewHolder
 * makes each column a fifth of the parent's width, and onBindViewHolder sizes the bar from the
 * value, capped at 50 dp.
 */
package app.weather.aqi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.AqiInfo;

import app.weather.util.DensityUtil;

public class AqiAdapter extends RecyclerView.Adapter {

    public List<AqiInfo> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AqiViewHolder holder = (AqiViewHolder) viewHolder;

        AqiInfo info = items.get(position);
        AqiViewHolder.getTitleView(holder).setText(info.getTitle());
        AqiViewHolder.getValueView(holder).setText(String.valueOf(info.getValue()));

        float value = info.getValue();

        // Below 5 the value is treated as 5, so the bar gets a height of 0.
        if (value < 5) {
            value = 5;
        }

        // Each unit above 5 adds 1.5 px, truncated to int: a value of 25 gives (25 - 5) * 1.5 = 30
        // px.
        int height = (int) ((value - 5) * 1.5f);

        // The cap comes from converting 50 dp for the item's context, while the height above is
        // already in raw pixels.
        int maxHeight = DensityUtil.dpToPx(holder.itemView.getContext(), 50);

        if (height > maxHeight) {
            height = maxHeight;
        }

        LayoutParams params = AqiViewHolder.getHeightView(holder).getLayoutParams();

        // A view with no params gets new ones that fill the width. Otherwise only the height
        // changes, and the params are set again so the new height is applied.
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }

        AqiViewHolder.getHeightView(holder).setLayoutParams(params);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Integer division: a 1080 px parent gives 216 px columns and drops any remainder. The
        // width is fixed when the holder is created.
        int width = parent.getMeasuredWidth() / 5;

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leblanc_weather_item_weather_aqi_detail_info_layout, null);
        // Inflating with a null root keeps no layout params from the XML, so the column size is
        // set here.
        itemView.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT));

        return new AqiViewHolder(itemView);
    }

    /**
     * A null list is ignored and the old rows stay. Otherwise the data is copied, so later changes
     * to the caller's list don't reach the adapter.
     */
    public void setItems(List<AqiInfo> data) {

        if (data == null) {
            return;
        }

        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public static class AqiViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public TextView value;

        public View heightView;

        public AqiViewHolder(@NonNull View itemView) {
            super(itemView);

            this.title = itemView.findViewById(R.id.item_weather_aqi_detail_info_title);
            this.value = itemView.findViewById(R.id.item_weather_aqi_detail_info_value);
            this.heightView = itemView.findViewById(R.id.item_weather_aqi_detail_height);
        }

        public static TextView getTitleView(AqiViewHolder holder) {
            return holder.title;
        }

        public static TextView getValueView(AqiViewHolder holder) {
            return holder.value;
        }

        public static View getHeightView(AqiViewHolder holder) {
            return holder.heightView;
        }
    }
}
