/*
 * Caches weather results and city info per city as Gson JSON files in weather/weathers under the
 * app files directory. Each weather save time is recorded in seconds in PrefStore, under "w_t"
 * plus the city id. saveWeather writes the file and then the timestamp. loadWeather and
 * loadWeatherFromCache read and parse the file and delete it if it fails to parse. isFresh
 * compares the stored timestamp with the expiry window, and readFile is the shared reader for both
 * file kinds.
 */
package app.weather.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Type;

import org.brilaria.leblanc.weather.core.bean.city.CityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import app.lib.io.util.IoUtil;
import app.core.env.AppContext;

/**
 * 天气缓存
 *
 */

public class WeatherCache {
    /**
     * 默认缓存失效时间（秒）
     */
    public static long DEFAULT_EXPIRE_SECONDS = 10 * 60;

    /**
     * Builds the same preference key as the String overload, so a numeric id and its decimal
     * string form read the same timestamp.
     */
    public static long getUpdateTime(long cityId) {
        return PrefStore.getLong("w_t" + cityId, 0);
    }

    /**
     * Expiry window in seconds used by isFresh; while it is 0, isFresh replaces it with
     * DEFAULT_EXPIRE_SECONDS (600).
     */
    public static long expireSeconds;

    public static String weatherToJson(WeatherResultBean weatherResultBean) {
        Gson gson = new Gson();
        String result = gson.toJson(weatherResultBean);
        return result;
    }

    /**
     * Returns null instead of throwing when Gson cannot parse the text; callers treat that null as
     * a corrupt cache file.
     */
    public static WeatherResultBean parseWeather(String gent) {
        try {
            Gson gson = new Gson();
            Type resultType = new TypeToken<WeatherResultBean>() {
            }.getType();
            WeatherResultBean result = gson.fromJson(gent, resultType);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 存储天气以及时间
     *
     * @param weatherResultBean
     * @param baseCityInfoBean
     * @return 是否保存成功
     */
    public static boolean saveWeather(WeatherResultBean weatherResultBean, CityInfo baseCityInfoBean) {
        if (weatherResultBean == null || baseCityInfoBean == null) {
            return false;
        }

        FileWriter writer = null;
        File file = weatherFile(baseCityInfoBean.getCityId());
        try {
            writer = new FileWriter(file);
            writer.write(weatherToJson(weatherResultBean));
            long time = System.currentTimeMillis() / 1000;
            // The timestamp is stored only after the JSON has been written, so a failed write
            // leaves the previous update time in place.
            PrefStore.putLong("w_t" + baseCityInfoBean.getCityId(), time);

        } catch (Exception ex) {
            ex.printStackTrace();

            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    public static String cityInfoToJson(CityInfo baseCityInfoBean) {
        Gson gson = new Gson();
        String result = gson.toJson(baseCityInfoBean);
        return result;
    }

    public static CityInfo parseCityInfo(String gent) {
        try {
            Gson gson = new Gson();
            Type resultType = new TypeToken<CityInfo>() {
            }.getType();
            CityInfo result = gson.fromJson(gent, resultType);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the cached weather or null. A file that exists but parses to null is deleted, so the
     * next load does not parse it again.
     */
    public static WeatherResultBean loadWeather(String cityId) {
        File file = weatherFile(cityId);
        final String contents = readFile(file);

        if (contents != null) {
            WeatherResultBean weatherResultBean = parseWeather(contents);
            if (weatherResultBean != null) {
                return weatherResultBean;
            } else {
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        return null;
    }

    /**
     * Each call asks mkdirs to create the directory if it is missing, so callers can build file
     * paths in it directly.
     */
    public static File getBaseDir() {
        File base = new File(AppContext.getContext().getFilesDir(), "weather");
        base.mkdirs();
        return base;
    }

    /**
     * 天气保存路径
     */
    public static File getWeathersDir() {
        File dir = new File(getBaseDir(), "weathers");
        dir.mkdirs();
        return dir;
    }

    /**
     * 城市天气保存路径
     *
     * @param cityId
     * @return
     */
    public static File weatherFile(String cityId) {
        // The file name is "w_p_f." followed by the city id; cityInfoFile uses "w_p_c." in the
        // same directory, so the two kinds of file for one city stay separate.
        return new File(getWeathersDir(), "w_p_f." + cityId);
    }

    /**
     * 城市信息保存路径
     *
     * @param cityId
     * @return
     */
    public static File cityInfoFile(String cityId) {
        return new File(getWeathersDir(), "w_p_c." + cityId);
    }

    /**
     * 保存城市信息
     *
     * @param baseCityInfoBean
     */
    public static void saveCityInfo(CityInfo baseCityInfoBean) {
        if (baseCityInfoBean == null) {
            return;
        }
        FileWriter writer = null;
        File file = cityInfoFile(baseCityInfoBean.getCityId());
        // Errors while writing are ignored and nothing is returned, so callers cannot tell whether
        // the city info was saved.
        try {
            writer = new FileWriter(file);
            writer.write(cityInfoToJson(baseCityInfoBean));
        } catch (Exception ex) {
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * 加载城市信息
     *
     * @param cityId
     * @return
     */
    public static CityInfo loadCityInfo(String cityId) {
        final File file = cityInfoFile(cityId);
        String content = readFile(file);
        if (content != null) {
            // Unlike loadWeather, this leaves a file that fails to parse on disk and only returns
            // null.
            return parseCityInfo(content);
        }
        return null;
    }

    /**
     * With a save at second 1000, a check at 1500 gives 500 < 600 and counts as fresh, while a
     * check at 1700 gives 700 and counts as stale. A city never saved has time 0 and is always
     * stale.
     */
    public static boolean isFresh(String cityId) {
        final long updateTime = getUpdateTime(cityId);
        if (expireSeconds == 0) {
            expireSeconds = DEFAULT_EXPIRE_SECONDS;
        }
        final long now = System.currentTimeMillis() / 1000;
        return now - updateTime < expireSeconds;
    }

    public static boolean loadWeatherFromCache(final IDataSource.InnerGetWeatherCallback getWeatherCallback,
                                               final String cityId,
                                               final String districtId,
                                               final String lon,
                                               final String lat,
                                               boolean isRefresh) {

        // Returns true only after a parsed cached result has been dispatched. A missing,
        // unreadable or unparseable file returns false, and an unparseable one is also deleted.
        final File file = weatherFile(cityId);
        if (!file.exists()) {
            return false;
        }
        final String content = readFile(file);

        if (content != null) {
            final WeatherResultBean weatherResult = parseWeather(content);
            if (weatherResult != null) {

                // The statistics report runs at most once per setting of the needReport flag and
                // never for refresh calls. source stays 2 if it is already 2 and otherwise becomes
                // 1.
                if (!isRefresh && WeatherStats.needReport) {
                    if (WeatherStats.source == 2) {
                        WeatherStats.source = 2;
                    } else {
                        WeatherStats.source = 1;
                    }
                    WeatherStats.reportTime = System.currentTimeMillis();
                    WeatherStats.needReport = false;
                    WeatherStats.report("1", "", 0L, String.valueOf(lat), String.valueOf(lon), districtId);
                }


                // Hands the cached result to the dispatcher together with the callback, the city
                // id and the value 2.
                WeatherCallbackDispatcher.dispatch(getWeatherCallback, weatherResult, cityId, 2);

                return true;
            } else {
                if (file.exists()) file.delete();
            }
        }

        return false;
    }


    public static String readFile(File file) {

        FileReader reader = null;
        try {
            reader = new FileReader(file);
            final CharArrayWriter writer = new CharArrayWriter();
            // Reads in 8192-character chunks until read returns -1 at the end of the stream. An
            // empty file yields an empty string, while a missing file throws and yields null.
            final char[] data = new char[8192];
            while (true) {
                int count = reader.read(data);
                if (count <= 0) {
                    break;
                } else {
                    writer.write(data, 0, count);
                }
            }
            final String contents = writer.toString();
            return contents;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The reader is closed in finally on both the success path and the exception path.
            IoUtil.closeQuietly(reader);
        }

        return null;
    }

    /**
     * 获取天气更新时间
     *
     * @param cityId
     * @return
     */
    public static long getUpdateTime(String cityId) {
        return PrefStore.getLong("w_t" + cityId, 0);
    }

    /**
     * 删除天气
     *
     * @param cityId
     */
    public static void deleteWeather(String cityId) {
        // Removes only the weather file. The stored update time stays until clearUpdateTime is
        // called, and until then isFresh can still report the city as fresh.
        File file = weatherFile(cityId);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 删除城市信息
     *
     * @param cityId
     */
    public static void deleteCityInfo(String cityId) {
        File file = cityInfoFile(cityId);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 删除更新时间
     *
     * @param cityId
     */
    public static void clearUpdateTime(String cityId) {
        PrefStore.remove("w_t" + cityId);
    }

    /** City code handed to WeatherApi.init. */
    public static long cityCode;

    /**
     * Returns the same base directory, asking mkdirs to create it if it is absent.
     */
    public static File getCacheDir() {
        return getBaseDir();
    }
}
