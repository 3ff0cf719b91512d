/*
 * Maps an AQI number to a display colour, a label and a text size, all three using the same
 * inclusive upper bounds of 50, 100, 150, 200 and 300, with everything above that in a last band.
 * Small helpers read the integer before the first colon of an hour:minute string, and turn a level
 * number into a factor.
 */
package weather.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import org.brilaria.leblanc.weather.R;

public class AqiUtils {

    // 解析 city aqi 的展示颜色
    public static int getAqiColor(Context context, int aqi) {
        Resources resources = context.getResources();
        int id;
        // Bounds are inclusive and checked in ascending order, so 100 lands in the second band and
        // 101 in the third; zero and negative values fall in the first band.
        if (aqi <= 50) {
            id = R.color.leblanc_weather_weather_content_aqi_excellent; // 优
        } else if (aqi <= 100) {
            id = R.color.leblanc_weather_weather_content_aqi_good; // 良
        } else if (aqi <= 150) {
            id = R.color.leblanc_weather_weather_content_aqi_mild; // 轻度
        } else if (aqi <= 200) {
            id = R.color.leblanc_weather_weather_content_aqi_medium; // 中度
        } else if (aqi <= 300) {
            id = R.color.leblanc_weather_weather_content_aqi_serious; // 重度
        } else {
            id = R.color.leblanc_weather_weather_content_aqi_strictness; // 严重
        }
        return resources.getColor(id);
    }

    // Parse a string containing a number (e.g., "20:30") and return the leading integer value, or -1.
    public static int parseLeadingInt(String numberString) {
        // numberString must not be null. Without a colon the whole string is the first part. An
        // empty string or a leading colon gives an empty first part and so -1, and so does a part
        // that is not an integer.
        String[] parts = numberString.split(":");
        String numberPart = parts != null && parts.length > 0 ? parts[0] : null;
        if (!TextUtils.isEmpty(numberPart)) {
            try {
                return Integer.parseInt(numberPart);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    // 解析 city aqi 的展示等级
    public static String getAqiLevel(int aqi) {
        if (aqi <= 50) {
            return "优";
        } else if (aqi <= 100) {
            return "良";
        } else if (aqi <= 150) {
            return "轻度";
        } else if (aqi <= 200) {
            return "中度";
        } else if (aqi <= 300) {
            return "重度";
        } else {
            return "严重";
        }
    }

    public static int getAqiTextSize(int aqi) {
        // Same bands as getAqiColor, rising by 4 per band from 20 to 40; for example, 120 returns
        // 28.
        if (aqi <= 50) {
            return 20; // 优
        } else if (aqi <= 100) {
            return 24; // 良
        } else if (aqi <= 150) {
            return 28; // 轻度
        } else if (aqi <= 200) {
            return 32; // 中度
        } else if (aqi <= 300) {
            return 36; // 重度
        } else {
            return 40; // 严重
        }
    }

    // Turn a string like "20:30" into "20点"; returns the input unchanged if the leading part is not a number
    public static String formatPoints(String hourString) {
        String[] parts = hourString.split(":");
        String hourPart = parts != null && parts.length > 0 ? parts[0] : null;
        if (!TextUtils.isEmpty(hourPart)) {
            try {
                // parseInt drops leading zeros, so "08:00" becomes "8点".
                int hour = Integer.parseInt(hourPart);
                return hour + "点";
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return hourString;
    }

    public static float getLevelFactor(int level) {
        // Levels 0 and 1 share 0.2, and each level up to 5 adds 0.1. Any other value, including a
        // negative one, gives 0.7.
        switch (level) {
            case 0:
            case 1:
                return 0.2f;
            case 2:
                return 0.3f;
            case 3:
                return 0.4f;
            case 4:
                return 0.5f;
            case 5:
                return 0.6f;
            default:
                return 0.7f;
        }
    }
}
