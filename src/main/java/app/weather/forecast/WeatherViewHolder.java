/*
 * Abstract RecyclerView row holder that sets the contract for weather rows: each subclass fills
 * its row from a weather bean plus city id and name, and clears it on reset.
 */
package app.weather.forecast;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

public abstract class WeatherViewHolder extends RecyclerView.ViewHolder {

    public WeatherViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(WeatherBean cityWeather, String cityId, String cityName);

    public abstract void reset();
}
