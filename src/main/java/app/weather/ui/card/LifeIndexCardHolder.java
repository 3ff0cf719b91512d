/*
 * Fills a card with four life-index tiles: ultraviolet, car wash, dressing and influenza. Each
 * tile is an included layout sharing the same child ids, so initViews, run from the constructor,
 * looks up each tile's children inside that tile and sets its fixed background, icon and title.
 * bind then writes only the level texts, taken from the first forecast entry and turned into
 * strings by WeatherUtil. reset does nothing, so level texts stay from the previous bind.
 */
package app.weather.ui.card;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import com.bumptech.glide.Glide;
import app.weather.forecast.WeatherViewHolder;
import app.weather.util.AnalyticsTracker;

public class LifeIndexCardHolder extends WeatherViewHolder {
    public View lifeCardContainer;
    public View ultravioletItem;
    public ImageView ultravioletIcon;
    public FrameLayout ultravioletBg;
    public TextView ultravioletLevelType;
    public TextView ultravioletTitle;
    public View washCarItem;
    public ImageView washCarIcon;
    public FrameLayout washCarBg;
    public TextView washCarLevelType;
    public TextView washCarTitle;
    public View dressedItem;
    public ImageView dressedIcon;
    public FrameLayout dressedBg;
    public TextView dressedLevelType;
    public TextView dressedTitle;
    public View influenzaItem;
    public ImageView influenzaIcon;
    public FrameLayout influenzaBg;
    public TextView influenzaLevelType;
    public TextView influenzaTitle;

    public LifeIndexCardHolder(@NonNull View itemView) {
        super(itemView);
        // Must run before bind, which writes into the level-text fields assigned here.
        initViews();
    }

    /**
     * Nothing is cleared, so a later bind without forecast data leaves the previous level texts on
     * screen.
     */
    @Override
    public void reset() {
    }

    @Override
    public void bind(WeatherBean bean, String cityId, String cityName) {
        Context activity = itemView.getContext();
        // A null bean or a null or empty forecast list changes nothing and records no page view.
        if (null != bean && null != bean.getForecast() && bean.getForecast().size() > 0) {
            AnalyticsTracker.trackPage("weather_life");
            // Only the first forecast entry is read; later days are ignored.
            ForecastBean forecastBean = bean.getForecast().get(0);
            int life_ultra = forecastBean.getLife_ultra();
            // Ultraviolet and dressing values are passed unchanged, while car wash and influenza
            // are passed one lower; a car-wash value of 3, for example, reaches WeatherUtil as 2.
            ultravioletLevelType.setText(WeatherUtil.getWeatherAqiUltraviolet(activity, life_ultra));
            int life_car_wash = forecastBean.getLife_car_wash();
            washCarLevelType.setText(WeatherUtil.getWeatherAqiCarWash(activity, life_car_wash - 1));
            int life_cold = forecastBean.getLife_cold();
            influenzaLevelType.setText(WeatherUtil.getWeatherAqiInfluenza(activity, life_cold - 1));
            int life_comfort = forecastBean.getLife_comfort();
            dressedLevelType.setText(WeatherUtil.getWeatherAqiDressed(activity, life_comfort));
        }
    }

    public final void initViews() {
        lifeCardContainer = itemView.findViewById(R.id.cl_card_container);
        ultravioletItem = itemView.findViewById(R.id.i_weather_fifth_detail_ultraviolet_rays);
        // The lookup is scoped to the tile because all four tiles reuse the same child ids;
        // searching itemView would return the first matching child found in the hierarchy, not
        // this tile's.
        ultravioletIcon = ultravioletItem.findViewById(R.id.iv_weather_fifth_detail_level_icon);
        ultravioletBg = ultravioletItem.findViewById(R.id.fl_weather_fifth_detail_level_bg);
        ultravioletLevelType = ultravioletItem.findViewById(R.id.tv_weather_fifth_detail_level_type);
        ultravioletTitle = ultravioletItem.findViewById(R.id.tv_weather_fifth_detail_level_title);
        // Background, icon and title are fixed per tile and set once here, not on each bind.
        ultravioletBg.setBackgroundResource(R.drawable.leblanc_weather_bg_oval_w60h60_fff9f7ff);
        // Glide loads the bundled icon resource into the tile's ImageView using the item view's
        // context.
        Glide.with(itemView.getContext()).load(R.mipmap.leblanc_weather_ic_weather_ultraviolet_rays).into(ultravioletIcon);
        ultravioletTitle.setText(itemView.getContext().getResources().getString(R.string.leblanc_weather_weather_fifth_detail_ultraviolet_rays_title_index));

        // Same lookup and setup as the ultraviolet tile, with the car-wash background, icon and
        // title.
        washCarItem = itemView.findViewById(R.id.i_weather_fifth_detail_wash_car_item);
        washCarIcon = washCarItem.findViewById(R.id.iv_weather_fifth_detail_level_icon);
        washCarBg = washCarItem.findViewById(R.id.fl_weather_fifth_detail_level_bg);
        washCarLevelType = washCarItem.findViewById(R.id.tv_weather_fifth_detail_level_type);
        washCarTitle = washCarItem.findViewById(R.id.tv_weather_fifth_detail_level_title);
        washCarBg.setBackgroundResource(R.drawable.leblanc_weather_bg_oval_w60h60_fff1f9ff);
        Glide.with(itemView.getContext()).load(R.mipmap.leblanc_weather_ic_weather_fifth_detail_wash_car).into(washCarIcon);
        washCarTitle.setText(itemView.getContext().getResources().getString(R.string.leblanc_weather_weather_fifth_detail_car_wash_title));

        // Same lookup and setup, with the dressing background, icon and title.
        dressedItem = itemView.findViewById(R.id.i_weather_fifth_detail_dressed_item);
        dressedIcon = dressedItem.findViewById(R.id.iv_weather_fifth_detail_level_icon);
        dressedBg = dressedItem.findViewById(R.id.fl_weather_fifth_detail_level_bg);
        dressedLevelType = dressedItem.findViewById(R.id.tv_weather_fifth_detail_level_type);
        dressedTitle = dressedItem.findViewById(R.id.tv_weather_fifth_detail_level_title);
        dressedBg.setBackgroundResource(R.drawable.leblanc_weather_bg_oval_w60h60_fffff5fc);
        Glide.with(itemView.getContext()).load(R.mipmap.leblanc_weather_ic_weather_fifth_detail_dressed).into(dressedIcon);
        dressedTitle.setText(itemView.getContext().getResources().getString(R.string.leblanc_weather_weather_fifth_detail_dressed_title));

        // Same lookup and setup, with the influenza background, icon and title.
        influenzaItem = itemView.findViewById(R.id.i_weather_fifth_detail_influenza_item);
        influenzaIcon = influenzaItem.findViewById(R.id.iv_weather_fifth_detail_level_icon);
        influenzaBg = influenzaItem.findViewById(R.id.fl_weather_fifth_detail_level_bg);
        influenzaLevelType = influenzaItem.findViewById(R.id.tv_weather_fifth_detail_level_type);
        influenzaTitle = influenzaItem.findViewById(R.id.tv_weather_fifth_detail_level_title);
        influenzaBg.setBackgroundResource(R.drawable.leblanc_weather_bg_oval_w60h60_fffff7ec);
        Glide.with(itemView.getContext()).load(R.mipmap.leblanc_weather_ic_weather_fifth_detail_influenza).into(influenzaIcon);
        influenzaTitle.setText(itemView.getContext().getResources().getString(R.string.leblanc_weather_weather_fifth_detail_influenza_title));
    }
}
