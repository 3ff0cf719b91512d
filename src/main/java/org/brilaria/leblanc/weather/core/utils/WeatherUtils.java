/*
 * Static helpers that turn numeric and named weather condition codes into descriptions and
 * drawables, and that swap the paired codes 27/28, 29/30, 31/32 and 33/34 depending on whether the
 * current time is between sunrise and sunset. The code-swapping changeCode relies on isSunrise,
 * which parses the astronomy times through convertStr. getDistance feeds reuseLastCity, which
 * compares a new position with the last one stored in PrefStore. reuseLastCityByIP and
 * saveIPLocationTime read and write the same three PrefStore keys, chosen by the same three time
 * windows.
 */
package org.brilaria.leblanc.weather.core.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.AstronomyBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

import app.core.env.AppContext;
import device.env.StringUtils;
import app.weather.util.PrefStore;

public class WeatherUtils {

    /**
     * The position in this array is used as the index into the
     * leblanc_weather_clean_weather_condition string array, so the two must stay in the same
     * order, with at least as many resource entries as these 20 names.
     */
    public static final String[] WEATHER_CONDITIONS = new String[] {
            "CLEAR_DAY", "CLEAR_NIGHT", "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT", "CLOUDY",
            "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE", "LIGHT_RAIN", "MODERATE_RAIN",
            "HEAVY_RAIN", "STORM_RAIN", "FOG", "LIGHT_SNOW", "MODERATE_SNOW", "HEAVY_SNOW",
            "STORM_SNOW", "DUST", "SAND", "WIND"
    };

    /**
     * Maps 28, 30, 32 and 34 to the value one lower; every other code is returned unchanged.
     * getNightToDay is its inverse for 27, 29, 31 and 33.
     */
    public static int getDayToNight(int code) {
        switch (code) {
            case 28:
                return 27;
            case 30:
                return 29;
            case 32:
                return 31;
            case 34:
                return 33;
            default:
                return code;
        }
    }

    public static int getNightToDay(int code) {
        switch (code) {
            case 27:
                return 28;
            case 29:
                return 30;
            case 31:
                return 32;
            case 33:
                return 34;
            default:
                return code;
        }
    }

    /**
     * It uses the device's current hour and minute. If isSunrise is true, 27, 29, 31 and 33 become
     * 28, 30, 32 and 34; otherwise the reverse happens. For example, at 12:00 with sunrise 06:30
     * and sunset 18:45, code 27 returns 28. A null weather bean leaves the code unchanged.
     */
    public static int changeCode(WeatherResultBean bean, int code) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        WeatherBean weatherBean = bean.getWeather();
        if (weatherBean != null) {
            if (isSunrise(weatherBean.getCurrent().getAstronomy(), hour, minute)) {
                switch (code) {
                    case 27:
                    case 29:
                    case 31:
                    case 33:
                        return getNightToDay(code);
                }
            } else {
                switch (code) {
                    case 28:
                    case 30:
                    case 32:
                    case 34:
                        return getDayToNight(code);
                }
            }
        }
        return code;

    }

    public static String changeCode(String code) {
        String[] values = AppContext.getContext().getResources()
                .getStringArray(R.array.leblanc_weather_clean_weather_condition);
        // The match ignores case, and index ends equal to the array length when nothing matches.
        // For example, "cloudy" stops at index 4 and returns values[4], while an unknown name or
        // null returns the "no_city_temperature" string.
        int index = 0;
        for (String condition : WEATHER_CONDITIONS) {
            if (condition.equalsIgnoreCase(code)) {
                break;
            } else {
                index++;
            }
        }

        if (WEATHER_CONDITIONS.length == index) {
            return StringUtils.getString(AppContext.getContext(), "no_city_temperature");
        } else {
            return values[index];
        }
    }

    public static Calendar compareTimeZone(String timezone) {
        Calendar calendar = Calendar.getInstance();
        int hour = 0;
        int second = 0;
        try {
            // Only the single character at index 2 is read as the hour. For "+08:00" that is "8",
            // and a leading '-' negates it.
            hour = Integer.valueOf(timezone.substring(2, 3)).intValue();
            if (timezone.charAt(0) == '-') {
                hour = -hour;
            }
            final String timeZone =
                    TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US);
            // For a device display name such as "GMT+08:00", this reads "08", and a '+' at index 3
            // makes it -8. The calendar then moves by (-8 + 8) hours, which is 0. A name without
            // "GMT" makes substring throw and leads to the catch below.
            second = Integer
                    .valueOf(timeZone.substring(timeZone.indexOf("GMT") + 4, timeZone.indexOf(":")));
            if (timeZone.charAt(3) == '+') {
                second = -second;
            }
            calendar.add(Calendar.MILLISECOND, second * 60 * 60 * 1000 + hour * 60 * 60 * 1000);
        } catch (Exception err) {
            try {
                // if the time zone data is malformed, use the local timezone in system
                TimeZone localTimeZone = TimeZone.getDefault();
                // The fallback takes the current time minus the device's raw offset, then adds the
                // parsed hour offset.
                calendar
                        .setTimeInMillis(System.currentTimeMillis() - localTimeZone.getRawOffset() + hour * 60 * 60 * 1000);
            } catch (Exception e) {
                calendar.add(Calendar.MILLISECOND, second * 60 * 60 * 1000 + hour * 60 * 60 * 1000);
            }
        }

        return calendar;
    }

    public static String getDailyDesc(WeatherResultBean weatherResultBean) {
        if (weatherResultBean != null) {
            WeatherBean weatherBean = weatherResultBean.getWeather();
            if (weatherBean != null) {
                return changeCode(weatherBean.getCurrent().getCode());
            }
        }

        return StringUtils.getString(AppContext.getContext(), "no_city_temperature");
    }

    public static String getDailyDescByConvertCode(Context context, int code) {
        String[] weatherDesc = context.getResources().getStringArray(context.getResources().getIdentifier("weather_condition", "array",context.getPackageName()));
        String desc = "";
        // Codes 0 to 47 index the "weather_condition" array directly, and 3200 maps to index 48.
        // Any other code, or an index past the end of the array, gives the "no_city_temperature"
        // string.
        if ((code >= 0 && code <= 47) || code == 3200) {
            try {
                desc = weatherDesc[code == 3200 ? 48 : code];
            } catch (Exception exception) {
                desc = StringUtils.getString(context, "no_city_temperature");
            }
        } else {
            desc = StringUtils.getString(context, "no_city_temperature");
        }

        return desc;
    }

    public static Date convertStr(String time) {
        // The pattern is parsed with the default locale and time zone, and a ParseException yields
        // null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isSunrise(AstronomyBean bean, int hour) {
        return isSunrise(bean, hour, 0);
    }

    /**
     * Only the hour and minute of the parsed sunrise and sunset are compared, in minutes since
     * midnight. Take sunrise 06:30 (390) and sunset 18:45 (1125). At 12:00 (720) the result is
     * true; at exactly 06:30 it is false because the start is exclusive, and at 18:45 it is true.
     * A missing or unparseable time returns false.
     */
    public static boolean isSunrise(AstronomyBean bean, int hour, int minute) {
        if (bean == null || bean.getSunrise() == null || bean.getSunset() == null) {
            return false;
        }

        int sunRiseTime;
        int sunSetTime;
        int nowTime = hour * 60 + minute;

        Date sunrise = convertStr(bean.getSunrise());
        Date sunset = convertStr(bean.getSunset());
        if (sunrise == null || sunset == null) {
            return false;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sunrise);
        sunRiseTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        calendar.setTime(sunset);
        sunSetTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

        return nowTime > sunRiseTime && nowTime <= sunSetTime;
    }

    public static int getWeatherResByCode(int code) {
        // Any code with no case below, such as 44 or 3200, keeps the 3200 drawable. Several codes
        // share one drawable.
        int resID = R.drawable.leblanc_weather_weather_3200;
        switch (code) {
            case 0:
            case 1:
            case 2:
                resID = R.drawable.leblanc_weather_weather_0;
                break;
            case 3:
            case 4:
            case 37:
            case 38:
            case 39:
            case 45:
            case 47:
                resID = R.drawable.leblanc_weather_weather_3;
                break;
            case 5:
            case 7:
                resID = R.drawable.leblanc_weather_weather_5;
                break;
            case 6:
            case 8:
            case 10:
            case 35:
                resID = R.drawable.leblanc_weather_weather_6;
                break;
            case 9:
                resID = R.drawable.leblanc_weather_weather_9;
                break;
            case 11:
            case 12:
            case 40:
                resID = R.drawable.leblanc_weather_weather_11;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 41:
            case 42:
            case 43:
            case 46:
                resID = R.drawable.leblanc_weather_weather_13;
                break;
            case 17:
                resID = R.drawable.leblanc_weather_weather_17;
                break;
            case 18:
            case 19:
                resID = R.drawable.leblanc_weather_weather_18;
                break;
            case 20:
            case 21:
            case 22:
                resID = R.drawable.leblanc_weather_weather_20;
                break;
            case 23:
                resID = R.drawable.leblanc_weather_weather_23;
                break;
            case 24:
                resID = R.drawable.leblanc_weather_weather_24;
                break;
            case 25:
            case 32:
            case 34:
            case 36:
                resID = R.drawable.leblanc_weather_weather_25;
                break;
            case 26:
                resID = R.drawable.leblanc_weather_weather_26;
                break;
            case 27:
            case 29:
                resID = R.drawable.leblanc_weather_weather_27;
                break;
            case 28:
                resID = R.drawable.leblanc_weather_weather_28;
                break;
            case 30:
                resID = R.drawable.leblanc_weather_weather_34;
                break;
            case 31:
            case 33:
                resID = R.drawable.leblanc_weather_weather_31;
                break;
            default:
                // default case for switch to do nothing
                break;
        }
        return resID;
    }

    public static double rad(double d) {
        return (d * Math.PI) / 180.0;
    }

    /**
     * Longitude comes before latitude in both pairs. The haversine central angle is multiplied by
     * a radius of 6378137 m. Math.round returns a long, so dividing by 10000 is integer division
     * and the result is whole meters: a 0.1 degree latitude difference gives about 11131.95,
     * returned as 11131.
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double lat1 = rad(latitude1);
        double lat2 = rad(latitude2);
        double a = lat1 - lat2;
        double b = rad(longitude1 - longitude2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(lat1) * Math
                .cos(lat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * (6378137.0);
        s = Math.round(s * 10000) / 10000;

        return s;
    }

    public static boolean reuseLastCity(double longitude, double latitude) {
        // The "-1" defaults mark that no position has been stored; parseDouble throws on a stored
        // value that is not a number.
        Double lastLongitude = Double.parseDouble(PrefStore
                .getString("weather_location_longitude", "-1"));
        Double lastLatitude = Double.parseDouble(PrefStore
                .getString("weather_location_latitude", "-1"));

        lastLongitude = lastLongitude != null ? lastLongitude : 0;
        lastLatitude = lastLatitude != null ? lastLatitude : 0;
        if (lastLongitude == -1) {
            return false;
        }
        double m = WeatherUtils.getDistance(lastLongitude, lastLatitude, longitude, latitude);
        // True when the new position is under 15000 m from the stored one. For example, 0.1 degree
        // of latitude away (11131 m) is true, and 0.2 degree (22263 m) is false.
        return Math.abs(m) >= 0 && Math.abs(m) < 15000;
    }

    public static boolean reuseLastCityByIP() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // The day splits into 6–12, 12–18 and 18–24, each with its own key. The result is true
        // only if that window's stored time falls on today, and hours 0–5 always return false.
        if (hour >= 6 && hour < 12) {
            Long time = PrefStore.getLong("weather_location_hour1", -1L);
            if (time == null) {
                return false;
            }
            return time != -1 && DateUtils.isToday(time);
        } else if (hour >= 12 && hour < 18) {
            Long time = PrefStore.getLong("weather_location_hour2", -1L);
            if (time == null) {
                return false;
            }
            return time != -1 && DateUtils.isToday(time);
        } else if (hour >= 18 && hour < 24) {
            Long time = PrefStore.getLong("weather_location_hour3", -1L);
            if (time == null) {
                return false;
            }
            return time != -1 && DateUtils.isToday(time);
        }
        return false;
    }

    public static void saveIPLocationTime() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // This writes the same window keys that reuseLastCityByIP reads, and between 0 and 6
        // nothing is saved.
        if (hour >= 6 && hour < 12) {
            PrefStore.putLong("weather_location_hour1", System.currentTimeMillis());
        } else if (hour >= 12 && hour < 18) {
            PrefStore.putLong("weather_location_hour2", System.currentTimeMillis());
        } else if (hour >= 18 && hour < 24) {
            PrefStore.putLong("weather_location_hour3", System.currentTimeMillis());
        }
    }
}
