/*
 * RecyclerView adapter showing a fixed list of weather cards, one row for each entry in cardTypes,
 * with that entry used as the view type. onCreateViewHolder maps codes 10, 11, 12 and 16 to their
 * card holders. onBindViewHolder gives every holder the same weather, city id and update time, or
 * resets it when no weather is present. setWeatherData stores those values and redraws the whole
 * list. getHiddenItemTypes reports which known codes are absent from cardTypes.
 */
package app.weather.ui.forecast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

import app.weather.ui.card.FifthDaysCard;
import app.weather.ui.card.HourlyCardHolder;
import app.weather.ui.card.LifeIndexCardHolder;
import app.weather.ui.card.TodayTomorrowCardHolder;
import app.weather.forecast.WeatherViewHolder;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public WeatherResultBean weatherResult;
    /**
     * List order is display order; the constructor adds 10, 12, 11, 16, so today/tomorrow comes
     * first, multi-day second, hourly third and life index last.
     */
    public List<Integer> cardTypes = new ArrayList<>();
    public String cityId;
    public String updateTime;
    /**
     * 构造方法，支持所有卡片的布局类型。
     */
    public CardAdapter() {
        // 10: 今明两天, 12: 多日预报, 11: 逐小时, 16: 生活指数
        cardTypes.add(10);
        cardTypes.add(12);
        cardTypes.add(11);
        cardTypes.add(16);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return cardTypes != null ? cardTypes.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the list get type 0.
        return cardTypes != null && cardTypes.size() > position ?cardTypes.get(position):0;
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast requires every holder in this list to extend WeatherViewHolder.
        WeatherViewHolder weatherViewHolder = (WeatherViewHolder) holder;
        // A result without weather resets the card just as a null result does.
        if(weatherResult!=null && weatherResult.getWeather()!=null)
            weatherViewHolder.bind(weatherResult.getWeather(),cityId,updateTime);
        else
            weatherViewHolder.reset();

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        if (viewType == 10) {
            return  new TodayTomorrowCardHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.leblanc_weather_item_taday_and_tomorrow_card_layout, parent, false));
        }
        else if(viewType == 11){
            return  new HourlyCardHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.leblanc_weather_item_hour_weather_card_layout, parent, false));
        }
        else if(viewType == 12){
            return  new FifthDaysCard(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.leblanc_weather_item_fifth_days_card_layout, parent, false));
        }
        else if(viewType == 16){
            return  new LifeIndexCardHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.leblanc_weather_item_live_card_layout, parent, false));
        }else  {
            // Any other view type returns null.
            return null;
        }

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * 设置天气数据，触发页面更新。
     *
     * @param result 天气对象
     */
    public void setWeatherData( WeatherResultBean result,String cityId,String updateTime) {
        // A null result replaces the given cityId with "-1"; updateTime is stored in both cases.
        if(result != null){
            this.weatherResult = result;
            this.cityId=cityId;
        }else{
            this.weatherResult =null;
            this.cityId="-1";
        }
        this.updateTime=updateTime;
        // Every card reads the same data, so the whole list is rebound.
        notifyDataSetChanged();
    }

    /**
     * 卡片点击事件回调，目前不做处理。
     *
     * @param l 回调
     */
    public void setOnCardClickListener(View.OnClickListener l) {
    }

    /**
     * Gets the cardTypes.
     * 当前的卡片类型都有哪些。
     */
    public List<Integer> getCardTypes() {
        return this.cardTypes;
    }


    /** Card types this list does not show (among today/tomorrow 10, hourly 11, 15 days 12, life 16, 18). */
    public List<Integer> getHiddenItemTypes() {
        List<Integer> hidden = new java.util.ArrayList<>();
        // The candidates include 18, which the constructor never adds, so with the default list
        // the result is [18].
        for (int type : new int[]{10, 11, 12, 16, 18}) {
            if (!getCardTypes().contains(type)) {
                hidden.add(type);
            }
        }
        return hidden;
    }
}
