/*
 * Binds weather warning items in a RecyclerView, each row showing the alert text, an icon, a
 * background and a four-step level sign. The row title and visuals are derived from the alert
 * code, and setData replaces the whole list and redraws every row.
 */
package app.weather.warn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.AlertBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

/**
 * 天气预警适配器
 *
 */

public class WarnAdapter extends RecyclerView.Adapter {
    public List<AlertBean> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 显示
        AlertBean item = items.get(position);

        ((WarnViewHolder) holder).title.setText(item.getTitle());
        ((WarnViewHolder) holder).content.setText(item.getDesc());


        // The code must start with four digits: the first two give a 1-based warning type and the
        // next two a 1-based level. For "0302", type 3 and level 2 give lookup indices 2 and 1 and
        // a yellow sign, and the title set from getTitle is replaced with the type name followed
        // by the level name.
        String w = item.getCode();
        int typeIndex = Integer.valueOf(w.substring(0, 2));
        int levelIndex = Integer.valueOf(w.substring(2, 4));
        ((WarnViewHolder) holder).title.setText(WeatherUtil.getWeatherWarn(holder.itemView.getContext(), typeIndex - 1) + WeatherUtil.getWeatherWarnType(
                holder.itemView.getContext(), levelIndex - 1));
        ((WarnViewHolder) holder).icon.setImageResource(WeatherUtil.getWeatherWarningIcon(typeIndex - 1));
        ((WarnViewHolder) holder).icon.setBackgroundResource(WeatherUtil.getWeatherWarnDetailBg(levelIndex - 1));
        ((WarnViewHolder) holder).levelSign.setLevel(levelIndex);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row gets no layout params from the XML root and they
        // are set here: -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_weather_warn_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return new WarnViewHolder(view);
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the items are cleared and
     * refilled, so the adapter keeps its own list rather than the caller's.
     */
    public void setData(List<AlertBean> temp) {
        if (temp != null) {
            items.clear();
            items.addAll(temp);
            notifyDataSetChanged();
        }
    }

    public static class WarnViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title, content;
        public LevelSignView levelSign;
        public WarnViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_item_weather_warn_icon);
            title = itemView.findViewById(R.id.tv_item_weather_warn_title);
            content = itemView.findViewById(R.id.tv_item_weather_warn_content);
            levelSign = new LevelSignView(itemView.findViewById(R.id.item_warn_level_sign_layout));
        }
    }
}
