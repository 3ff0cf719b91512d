/*
 * Provides static helpers that turn weather values into display text, drawable and colour ids, and
 * small numbers. AQI values go through aqiLevel into six-entry title, colour and badge tables. Sky
 * codes go through getWeatherIcon and convertWeatherBackground. Index-based texts go through
 * level, which returns "" for any index outside its array. Every day or night choice comes from
 * isNight, which compares the current clock time with the sunrise and sunset strings. The only
 * state is two static heights that pages set and read.
 */
package org.brilaria.leblanc.weather.core.utils;

import android.content.Context;
import android.graphics.Color;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;

import app.particle.drawable.ParticleDrawable;
import app.sound.weather.WindSound;

/** Texts and resources the weather pages derive from weather values (sky codes, AQI, wind...). */
public class WeatherUtil {

    /**
     * This array is indexed by Calendar.DAY_OF_WEEK minus one, so it starts at Sunday. A Saturday,
     * with DAY_OF_WEEK 7, gives index 6, "周六".
     */
    public static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /** Sky codes of the hourly chart, whose icons it loads up front. */
    public static final String[] iconNames = {"CLEAR_DAY", "CLEAR_NIGHT", "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT",
            "CLOUDY", "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE", "LIGHT_RAIN", "MODERATE_RAIN", "HEAVY_RAIN",
            "STORM_RAIN", "FOG", "LIGHT_SNOW", "MODERATE_SNOW", "HEAVY_SNOW", "STORM_SNOW", "DUST", "SAND", "WIND",
            "LIGHT_HAZE_NIGHT", "FOG_NIGHT"};
    /**
     * AQI_TITLES, AQI_COLORS and AQI_BADGES each have six entries, which matches the 0 to 5 range
     * of aqiLevel exactly.
     */
    public static final String[] AQI_TITLES = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
    public static final int[] AQI_COLORS = {0xFF4CC417, 0xFFE5C400, 0xFFFF8A00, 0xFFE53935, 0xFF9C27B0, 0xFF7E0023};
    /**
     * The eight names run clockwise from north in 45-degree steps, in the order that
     * getWindDirect's sector index expects.
     */
    public static final String[] WIND_DIRECTIONS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    /**
     * This array is indexed by warning type in getWeatherWarn. An index outside it yields ""
     * through level.
     */
    public static final String[] WARN_TYPES = {"台风", "暴雨", "暴雪", "寒潮", "大风", "沙尘暴", "高温", "干旱", "雷电",
            "冰雹", "霜冻", "大雾", "霾", "道路结冰"};
    /**
     * The four warning levels line up with the four colours and backgrounds that getWeatherWarnBg
     * and getWeatherWarnDetailBg clamp to.
     */
    public static final String[] WARN_LEVELS = {"蓝色预警", "黄色预警", "橙色预警", "红色预警"};

    /** Height of a city page's content (one value under two names). */
    public static int contentHeight;
    public static int headerHeight;

    /** Date "yyyy-MM-dd" as shown in lists: "今天", "昨天", else the weekday (day when given). */
    public static String getWeekTransfer(Context context, String day, String date) {
        // A parse failure, including a null date, is caught below. In that case the given day name
        // is returned, or "" when it is null.
        Calendar target = Calendar.getInstance();
        try {
            target.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (Exception e) {
            return day == null ? "" : day;
        }
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Subtracting one day through Calendar.add lets "yesterday" cross month and year
        // boundaries correctly.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // Today is checked first, then yesterday. Any other date shows the given day name, or the
        // WEEK entry for its weekday when that name is null or empty.
        if (sameDay(target, today)) {
            return context.getString(R.string.leblanc_weather_week_today);
        }
        if (sameDay(target, yesterday)) {
            return context.getString(R.string.leblanc_weather_week_yestoday);
        }
        return day != null && !day.isEmpty() ? day : WEEK[target.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Only the year and the day of the year are compared, so the time of day is ignored. Both
     * calendars use the default time zone.
     */
    public static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** "yyyy-MM-dd" as "MM/dd". */
    public static String getDateTransfer(String date) {
        // Characters 5 and 6 give the month, and characters 8 and 9 give the day. Input shorter
        // than ten characters, or null, gives "".
        return date != null && date.length() >= 10 ? date.substring(5, 7) + "/" + date.substring(8, 10) : "";
    }

    /** Hour of day as "HH:00". */
    public static String hourTransfer(int hour) {
        // "%02d" pads to two digits, so 7 becomes "07:00". The hour is not range-checked.
        return String.format(Locale.US, "%02d:00", hour);
    }

    public static boolean isNight(String sunrise, String sunset) {
        // Comparing "HH:mm" strings orders them as times only when sunrise and sunset are also
        // zero-padded "HH:mm". With sunrise "06:10" and sunset "18:40", a clock reading of "05:59"
        // or "18:40" counts as night. A missing or empty sunrise or sunset always counts as day.
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new java.util.Date());
        return sunrise != null && sunset != null && !sunrise.isEmpty() && !sunset.isEmpty()
                && (now.compareTo(sunrise) < 0 || now.compareTo(sunset) >= 0);
    }

    /**
     * The upper bounds are inclusive. An AQI of 50 gives 0, 51 gives 1, and 300 gives 4. Anything
     * above 300 gives 5, and negative values give 0.
     */
    public static int aqiLevel(int aqi) {
        if (aqi <= 50) return 0;
        if (aqi <= 100) return 1;
        if (aqi <= 150) return 2;
        if (aqi <= 200) return 3;
        if (aqi <= 300) return 4;
        return 5;
    }

    /**
     * getAqiTitle and getAqiColor both pick by the same aqiLevel index, so the title and colour of
     * one AQI value always match.
     */
    public static String getAqiTitle(Context context, int aqi) {
        return AQI_TITLES[aqiLevel(aqi)];
    }

    public static int getAqiColor(Context context, int aqi) {
        return AQI_COLORS[aqiLevel(aqi)];
    }

    public static final int[] AQI_BADGES = {R.drawable.leblanc_weather_bg_aqi_1, R.drawable.leblanc_weather_bg_aqi_2,
            R.drawable.leblanc_weather_bg_aqi_3, R.drawable.leblanc_weather_bg_aqi_4, R.drawable.leblanc_weather_bg_aqi_5,
            R.drawable.leblanc_weather_bg_aqi_6};

    /**
     * getAqiBackground and getAqiDetailIndicateBackground return the same badge for the same AQI.
     */
    public static int getAqiBackground(Context context, int aqi) {
        return AQI_BADGES[aqiLevel(aqi)];
    }

    public static int getAqiDetailIndicateBackground(int aqi) {
        return AQI_BADGES[aqiLevel(aqi)];
    }

    /** Page background of the air-quality page: clear for good air, hazy otherwise. */
    public static int getAqiBackgroundImage(Context context, int aqi) {
        // Levels 0 and 1, meaning AQI up to 100, get the sunny image. Higher levels get the cloudy
        // one.
        return aqiLevel(aqi) <= 1 ? R.drawable.leblanc_weather_bg_sunny : R.drawable.leblanc_weather_bg_cloudy;
    }

    /** Sky code to icon; night codes and night hours get the night icons. */
    public static int getWeatherIcon(String code) {
        // Codes are upper-cased so the match ignores case. A null code becomes "" and falls
        // through to the default icon.
        String c = code == null ? "" : code.toUpperCase(Locale.US);
        if (c.equals("CLEAR_DAY")) return R.drawable.leblanc_weather_weather_34;
        if (c.equals("CLEAR_NIGHT")) return R.drawable.leblanc_weather_weather_31;
        if (c.equals("PARTLY_CLOUDY_DAY")) return R.drawable.leblanc_weather_weather_28;
        if (c.equals("PARTLY_CLOUDY_NIGHT")) return R.drawable.leblanc_weather_weather_27;
        if (c.equals("CLOUDY")) return R.drawable.leblanc_weather_weather_26;
        // Contains and startsWith tests also catch the night variants, such as LIGHT_HAZE_NIGHT
        // and FOG_NIGHT.
        if (c.contains("HAZE")) return R.drawable.leblanc_weather_weather_20;
        if (c.startsWith("FOG")) return R.drawable.leblanc_weather_weather_20;
        // STORM_RAIN must be tested before the general RAIN test, which would otherwise give it
        // the plain rain icon.
        if (c.equals("STORM_RAIN")) return R.drawable.leblanc_weather_weather_3;
        if (c.contains("RAIN")) return R.drawable.leblanc_weather_weather_11;
        if (c.contains("SNOW")) return R.drawable.leblanc_weather_weather_13;
        if (c.equals("DUST") || c.equals("SAND")) return R.drawable.leblanc_weather_weather_18;
        if (c.equals("WIND")) return R.drawable.leblanc_weather_weather_24;
        return R.drawable.leblanc_weather_weather_3200;
    }

    public static int getWeatherIcon(String code, String sunrise, String sunset) {
        // At night the code is upper-cased and "_DAY" is replaced by "_NIGHT", so CLEAR_DAY shows
        // the CLEAR_NIGHT icon. By day the code passes through unchanged.
        return getWeatherIcon(isNight(sunrise, sunset) ? changeCodeForHour(code).replace("_DAY", "_NIGHT") : code);
    }

    /**
     * The "white" variants return exactly the same icons as the plain ones.
     */
    public static int getWhiteWeatherIcon(String code) {
        return getWeatherIcon(code);
    }

    public static int getWhiteWeatherIcon(String code, String sunrise, String sunset) {
        return getWeatherIcon(code, sunrise, sunset);
    }

    public static int getWeatherIconToHour(String code) {
        // Hourly codes only get upper-cased here, with no day or night change.
        return getWeatherIcon(changeCodeForHour(code));
    }

    /** Hourly codes as the icon table names them (upper case). */
    public static String changeCodeForHour(String code) {
        return code == null ? "" : code.toUpperCase(Locale.US);
    }

    /** Page background for the sky code and time of day. */
    public static int convertWeatherBackground(String sunrise, String sunset, String code) {
        // Rain and snow win over night, and night wins over clear. So a CLEAR_DAY code after
        // sunset gets the night background, and CLEAR_NIGHT in daytime hours gets the sunny one.
        String c = code == null ? "" : code.toUpperCase(Locale.US);
        if (c.contains("RAIN")) return R.drawable.leblanc_weather_bg_rain;
        if (c.contains("SNOW")) return R.drawable.leblanc_weather_bg_snow;
        if (isNight(sunrise, sunset)) return R.drawable.leblanc_weather_bg_night;
        if (c.startsWith("CLEAR")) return R.drawable.leblanc_weather_bg_sunny;
        return R.drawable.leblanc_weather_bg_cloudy;
    }

    /** Colour matching convertWeatherBackground. */
    public static int convertWeatherBackgroundColor(String sunrise, String sunset, String code) {
        // The order of tests matches convertWeatherBackground, so the colour agrees with the
        // drawable. The default colour pairs with the cloudy default background.
        String c = code == null ? "" : code.toUpperCase(Locale.US);
        if (c.contains("RAIN")) return Color.rgb(84, 110, 122);
        if (c.contains("SNOW")) return Color.rgb(144, 164, 174);
        if (isNight(sunrise, sunset)) return Color.rgb(26, 35, 126);
        if (c.startsWith("CLEAR")) return Color.rgb(33, 150, 243);
        return getDefaultWeatherBackgroundColor();
    }

    public static int getDefaultWeatherBackground() {
        return R.drawable.leblanc_weather_bg_cloudy;
    }

    public static int getDefaultWeatherBackgroundColor() {
        return Color.rgb(96, 125, 139);
    }

    /** Whether rain or snow is forecast for the day. */
    public static boolean getPrecipitation(ForecastBean bean) {
        // These contains tests are case-sensitive, unlike the upper-casing icon and background
        // helpers, so only upper-case RAIN or SNOW in either code counts.
        String day = bean.getDay_code() == null ? "" : bean.getDay_code();
        String night = bean.getNight_code() == null ? "" : bean.getNight_code();
        return day.contains("RAIN") || day.contains("SNOW") || night.contains("RAIN") || night.contains("SNOW");
    }

    /** Pressure in Pa as hPa text. */
    public static String getWeatherPressure(float pressure) {
        // Math.round on a float returns an int. For example, 101325 Pa becomes 1013.25 and then
        // "1013hPa".
        return Math.round(pressure / 100f) + "hPa";
    }

    public static String level(String[] names, int index) {
        return index >= 0 && index < names.length ? names[index] : "";
    }

    public static String getWeatherAqiCarWash(Context context, int level) {
        return level(new String[]{"适宜", "较适宜", "较不宜", "不宜"}, level);
    }

    public static String getWeatherAqiInfluenza(Context context, int level) {
        return level(new String[]{"少发", "较易发", "易发", "极易发"}, level);
    }

    public static String getWeatherAqiDressed(Context context, int level) {
        // In the dressing and ultraviolet tables index 0 is "", so their levels start at 1. The
        // ultraviolet day table starts at 0, so level 3 gives "中等" in getWeatherAqiUltraviolet but
        // "强" in getWeatherAqiUltravioletDay.
        return level(new String[]{"", "炎热", "热", "舒适", "较舒适", "较冷", "冷", "寒冷"}, level);
    }

    public static String getWeatherAqiUltraviolet(Context context, int level) {
        return level(new String[]{"", "最弱", "弱", "中等", "强", "很强"}, level);
    }

    public static String getWeatherAqiUltravioletDay(Context context, int level) {
        return level(new String[]{"最弱", "弱", "中等", "强", "很强"}, level);
    }

    public static String getWeatherWarn(Context context, int type) {
        return level(WARN_TYPES, type);
    }

    public static String getWeatherWarnType(Context context, int level) {
        return level(WARN_LEVELS, level);
    }

    public static int getWeatherWarningIcon(int type) {
        // The same warning icon is returned whatever the type.
        return R.drawable.leblanc_weather_ic_warning;
    }

    public static int getWeatherWarnBg(int level) {
        int[] colors = {R.color.leblanc_weather_warn_blue, R.color.leblanc_weather_warn_yellow,
                R.color.leblanc_weather_warn_orange, R.color.leblanc_weather_warn_red};
        // The level is clamped to 0..3, so -1 gives blue and 7 gives red. The detail background
        // below uses the same clamp.
        return colors[Math.max(0, Math.min(3, level))];
    }

    public static int getWeatherWarnDetailBg(int level) {
        int[] bgs = {R.drawable.leblanc_weather_bg_warn_1, R.drawable.leblanc_weather_bg_warn_2,
                R.drawable.leblanc_weather_bg_warn_3, R.drawable.leblanc_weather_bg_warn_4};
        return bgs[Math.max(0, Math.min(3, level))];
    }

    /** Wind direction in degrees as one of eight names. */
    public static String getWindDirect(Context context, float direction) {
        // Adding 360 turns the negative results of % into positives, and adding 22.5 centres each
        // 45-degree sector on its direction. For 350 the steps are 732.5 % 360 = 12.5, then 12.5 /
        // 45 = 0, giving north. For 100 the result is 122.5 / 45, which truncates to 2, east. For
        // -30 the result is 352.5 / 45, which truncates to 7, north-west.
        int sector = (int) (((direction % 360) + 360 + 22.5f) % 360 / 45);
        return WIND_DIRECTIONS[sector];
    }

    /** Wind speed (km/h) as a Beaufort level, "3级" or just "3". */
    public static String getWindSpeed(Context context, float speed, boolean withUnit) {
        // The level is whatever WindSound.getBeaufortScale returns for the speed. Only the "级"
        // suffix is added here.
        int level = WindSound.getBeaufortScale(speed);
        return withUnit ? level + "级" : String.valueOf(level);
    }

    /**
     * The particle animation for a weather code. None can be built in this program: the particle
     * drawables read their styles through attribute ids written as 0x7f04...., which aapt 1 cannot
     * keep, so every code gets none and the caller stops its animation.
     */
    public static ParticleDrawable convertNewWeatherAnimation(String code) {
        return null;
    }
}
