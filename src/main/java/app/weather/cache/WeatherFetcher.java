/*
 * Fetches one city's weather over HTTP and turns the asynchronous response into callback
 * dispatches. getWeather checks its inputs, builds the URL from ApiConfig and hands the call to
 * enqueueRequest, which holds the callback only through a SoftReference. A parsed result is
 * written to WeatherCache's memory map and storage before success is dispatched. A network error
 * or an unusable body first goes through tryLocalFallback, and a failure is dispatched only when
 * that returns false. Analytics go through AnalyticsTracker, whose firstLaunch and firstFetch
 * flags are cleared when first acted on.
 */
package app.weather.cache;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.ref.SoftReference;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Request;

import org.brilaria.leblanc.weather.core.bean.base.BaseModel;
import org.brilaria.leblanc.weather.core.bean.base.DataBean;
import org.brilaria.leblanc.weather.core.bean.city.CityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.brilaria.leblanc.weather.core.utils.WeatherUtils;

import weather.ui.callback.base.BaseDataSource;
import app.weather.network.ApiConfig;
import app.weather.network.WeatherCallback;
import app.weather.network.WeatherUrls;
import app.weather.util.AnalyticsTracker;
import app.weather.util.UuidUtil;
import app.weather.util.WeatherCallbackDispatcher;

/**
 * 网络天气数据获取类
 * <p>封装HTTP请求和JSON解析逻辑，负责从API服务器获取天气数据
 * <p>超时时取消请求并清空连接池，失败时尝试本地兜底
 */
public class WeatherFetcher extends BaseDataSource {

    /**
     * Static and overwritten at each enqueue. With overlapping requests, the first-fetch duration
     * is therefore measured from the latest request start, not from this request's start.
     */
    public static long lastRequestTime;

    public static long getLastRequestTime() {
        return lastRequestTime;
    }

    @Override
    public void getWeather(IDataSource.InnerGetWeatherCallback callback, CityInfo city) {
        // 首次启动耗时埋点：首次请求网络时触发
        if (AnalyticsTracker.firstLaunch) {
            // The flag is cleared before tracking, so the launch time is reported once while it
            // stays false. This runs before the argument checks below, so even a call that returns
            // early uses it up.
            AnalyticsTracker.firstLaunch = false;
            long duration = System.currentTimeMillis() - AnalyticsTracker.startTime;
            AnalyticsTracker.trackLaunch(duration, String.valueOf(AnalyticsTracker.launchSource));
        }

        if (callback == null) return;
        if (city == null) return;
        // Coordinates of exactly 0,0 mean the city could not be located. Like the two checks
        // above, this returns without calling the callback, so the caller gets no result at all.
        if (city.getLat() == 0 && city.getLon() == 0) return; //无法定位城市，返回

        // Build the request
        Request.Builder requestBuilder = new Request.Builder();
        String url = WeatherUrls.buildUrl(ApiConfig.getBaseUrl() + ApiConfig.weatherPath, null, null, city); // 使用 ApiConfig 中的 URL
        requestBuilder.url(url);
        // Execute the call
        Call call = getClient().newCall(requestBuilder.build());
        Calendar.getInstance().get(Calendar.HOUR_OF_DAY); // 获取小时
        Calendar.getInstance().get(Calendar.MINUTE); // 获取分钟
        enqueueRequest(call, callback, city);
    }


    /**
     * 将HTTP请求加入执行队列并处理响应
     */
    public final void enqueueRequest(Call call, IDataSource.InnerGetWeatherCallback callback, CityInfo city) {
        // 埋点：生成UUID并记录请求开始
        String uuid = UuidUtil.generate();
        // 提取经纬度和城市名用于埋点
        double lat = city != null ? city.getLat() : 0.0;
        // The city may be null here, so the analytics fields fall back to 0.0 and an empty name.
        double lon = city != null ? city.getLon() : 0.0;
        String cityName = city != null ? city.getName() : "";
        // Set just before enqueue; the first-fetch events below subtract it to get the request
        // duration.
        lastRequestTime = System.currentTimeMillis();

        // A soft reference lets the garbage collector clear the callback under memory pressure
        // before the response arrives. get() then returns null, and that null is what gets
        // dispatched.
        SoftReference<IDataSource.InnerGetWeatherCallback> callbackRef = new SoftReference<>(callback);

        call.enqueue(new WeatherCallback(new IDataSource.StringCallback() {
            @Override
            public void onFailure(ServerException e) {

                IDataSource.InnerGetWeatherCallback callbackFailure = callbackRef != null ? callbackRef.get() : null;

                // 超时后取消所有请求并清空连接池
                if (e.getMessage() != null && e.getMessage().contains("SocketTimeoutException")) {
                    // A timeout is detected by the text SocketTimeoutException in the message.
                    // cancelAll stops every call queued or running on this client's dispatcher,
                    // not only this one, and evictAll closes the idle pooled connections.
                    getClient().dispatcher().cancelAll();
                    getClient().connectionPool().evictAll();
                }

                // 埋点：网络请求失败
                String errorMsg = TextUtils.isEmpty(e.getMessage()) ? "server no error" : e.getMessage();
                // 截断错误信息避免超长
                if (errorMsg != null && errorMsg.length() > 1024) {
                    // Messages over 1024 characters keep only their first 1022, so a
                    // 3000-character message is reported as 1022 characters. An empty message was
                    // already replaced by the placeholder above.
                    errorMsg = errorMsg.substring(0, 1022);
                }
                // Status 0 marks failure and 1 marks success. The elapsed time is counted from
                // AnalyticsTracker.startTime, not from this request's start.
                AnalyticsTracker.trackRequest(uuid,
                        0,
                        errorMsg,
                        System.currentTimeMillis() - AnalyticsTracker.startTime,
                        lat, lon, cityName);
                if (AnalyticsTracker.firstFetch) {
                    // The flag is cleared before reporting, so later responses, whether success or
                    // failure, report no first-fetch event while it stays false.
                    AnalyticsTracker.firstFetch = false;
                    long requestDuration = System.currentTimeMillis() - getLastRequestTime();
                    AnalyticsTracker.trackFirstFetch("0", errorMsg, requestDuration,
                            String.valueOf(lat), String.valueOf(lon), cityName);
                }

                // When the fallback has handled the callback it returns true, and no second
                // failure is dispatched.
                if (tryLocalFallback(callbackFailure, city)) {
                    return;
                }

                // 分发失败回调
                WeatherCallbackDispatcher.dispatchFailure(callbackFailure, e, 2);
            }

            @Override
            public void onSuccess(String data) {

                // Uses the same soft reference as onFailure; this is null if the callback was
                // collected.
                IDataSource.InnerGetWeatherCallback callbackSuccess = callbackRef != null ? callbackRef.get() : null;

                // Recorded before parsing, so it is set even when the body turns out to be
                // unusable.
                AnalyticsTracker.lastResponseTime = System.currentTimeMillis();

                // The TypeToken keeps the nested generic type for Gson. A null model, which Gson
                // returns for an empty body, takes the branch below.
                BaseModel<DataBean<WeatherResultBean>> baseModel = gson.fromJson(data, new TypeToken<BaseModel<DataBean<WeatherResultBean>>>() {
                }.getType());
                // 响应数据为空
                if (baseModel == null) {
                    // 埋点：响应数据异常
                    AnalyticsTracker.trackRequest(uuid,
                            0, "baseModel == null",
                            System.currentTimeMillis() - AnalyticsTracker.startTime,
                            lat, lon, cityName);

                    if (tryLocalFallback(callbackSuccess, city)) {
                        return;
                    }

                    // 分发失败回调 - 未知错误
                    ServerException exception = new ServerException(1000, "未知错误");
                    // Code 1000 marks a body that parsed to nothing.
                    WeatherCallbackDispatcher.dispatchFailure(callbackSuccess, exception, 2);
                    return;
                }

                // A model with no data or no result is reported as a server error, code 1002,
                // after the same fallback attempt.
                if (baseModel.getData() == null  || baseModel.getData().getResult() == null) {
                    // 埋点：响应数据异常
                    AnalyticsTracker.trackRequest(uuid,
                            0, "baseModel.getData() == null",
                            System.currentTimeMillis() - AnalyticsTracker.startTime,
                            lat, lon, cityName);

                    if (tryLocalFallback(callbackSuccess, city)) {
                        return;
                    }

                    ServerException exception = new ServerException(1002, "服务器异常");
                    WeatherCallbackDispatcher.dispatchFailure(callbackSuccess, exception, 2);
                    return;
                }
                // Parsed by the base class. If it returns null, the memory map is left as it was,
                // but storage and the success dispatch below still receive the null.
                WeatherResultBean weatherResultBean = parseWeatherResult(baseModel.getData());
                // 网络成功后更新内存缓存
                if (weatherResultBean != null) {
                    WeatherCache.getInstance().putWeatherBean(city.getCityId(), weatherResultBean);
                }
                // 记录IP定位时间
                WeatherUtils.saveIPLocationTime();
                // 网络成功后更新本地存储
                WeatherCache.getInstance().saveWeather(weatherResultBean, city);
                // 返回成功结果
                WeatherCallbackDispatcher.dispatchSuccess(callbackSuccess, weatherResultBean, city.getCityId(), 1);

                // 埋点：请求成功
                AnalyticsTracker.trackRequest(uuid,
                        1, null,
                        System.currentTimeMillis() - AnalyticsTracker.startTime,
                        lat, lon, cityName);
                if (AnalyticsTracker.firstFetch) {
                    AnalyticsTracker.firstFetch = false;
                    long requestDuration = System.currentTimeMillis() - getLastRequestTime();
                    AnalyticsTracker.trackFirstFetch("1", "", requestDuration,
                            String.valueOf(lat), String.valueOf(lon), cityName);
                }
            }
        }));
        // The call is added to the base class's calls list after it has been enqueued.
        calls.add(call);
    }

    /**
     * 网络失败时的本地兜底：
     * - 定位城市（ID为"0"）尝试从本地存储加载
     * - 本地数据城市分发错误码1012的失败回调
     */
    public final boolean tryLocalFallback(IDataSource.InnerGetWeatherCallback callback, CityInfo city) {
        // Without a city nothing can be loaded, so false lets the caller dispatch its own failure.
        if (city == null) {
            return false;
        }

        // City ID "0" is loaded from storage with the flag true, and the helper's result decides
        // whether the caller still dispatches a failure. Longitude goes before latitude, matching
        // the parameter order used in loadFromLocal.
        if ("0".equals(city.getCityId())) {
            return app.weather.util.WeatherCache.loadWeatherFromCache(callback, city.getCityId(), city.getName(),
                    String.valueOf(city.getLon()), String.valueOf(city.getLat()), true);
        }

        // Other cities fall back only when isLocalData is true; otherwise false is returned.
        if (!city.isLocalData()) {
            return false;
        }

        // For a local-data city this sends failure code 1012 itself and returns true, so the
        // caller skips its own failure dispatch. Stored data is not loaded on this path.
        WeatherCallbackDispatcher.dispatchFailure(callback, new ServerException(1012, "缓存数据正确，网络错误"), 2);
        return true;
    }
}
