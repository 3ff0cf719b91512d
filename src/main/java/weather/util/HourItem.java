/*
 * Holds the data for one hourly cell. The constructor builds an hour string from the hour number
 * through WeatherUtil, then a short display label from that string through AqiUtils.formatPoints.
 */
package weather.util;

import android.graphics.Point;
import android.graphics.Rect;

import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

public class HourItem{
    public String name;
    public String displayText;

    public int position;
    public Rect cellRect;
    public Rect labelRect;
    public String aqiText;
    public int weight;
    public int windSpeed;
    public Point anchor;
    public int hour;
    public String hourString;

    public HourItem(String name, int position, int hour) {
        this.name = name;

        this.position = position;
        this.hourString = WeatherUtil.hourTransfer(hour);
        this.displayText = AqiUtils.formatPoints(this.hourString);
    }
}
