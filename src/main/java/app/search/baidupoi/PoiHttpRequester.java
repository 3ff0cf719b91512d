/*
 * Sends a city or place search as an asynchronous OkHttp GET built from ApiConfig.searchUrl and
 * the search text. It uses a copy of the inherited client with 2-second timeouts. The reply
 * reaches the string callback through a WeatherCallback wrapper, and each call is added to the
 * inherited calls collection.
 */
package app.search.baidupoi;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.brilaria.leblanc.weather.core.interfaces.IDataSource;

import app.weather.network.ApiConfig;
import app.weather.network.WeatherCallback;
import app.weather.network.WeatherUrls;
import weather.ui.callback.base.BaseDataSource;

public class PoiHttpRequester extends BaseDataSource {

    public void request(String searchText, IDataSource.StringCallback callback) {

        // A null callback or a null or empty text returns with no request and no callback.
        if (callback == null || searchText == null || TextUtils.isEmpty(searchText)) {
            return;
        }

        Request.Builder requestBuilder = new Request.Builder();

        requestBuilder.url(WeatherUrls.buildUrl(ApiConfig.searchUrl, searchText));

        OkHttpClient okHttpClient = getClient();

        // newBuilder keeps the shared client's settings and pool but overrides the connect, read
        // and write timeouts for this call only.
        OkHttpClient newClient = okHttpClient.newBuilder().connectTimeout(2, TimeUnit.SECONDS).readTimeout(2, TimeUnit.SECONDS).writeTimeout(2, TimeUnit.SECONDS).build();

        enqueue(newClient.newCall(requestBuilder.build()), callback);
    }

    public final void enqueue(Call call, IDataSource.StringCallback callback) {
        call.enqueue(new WeatherCallback(callback));
        // The call is recorded only after it has been enqueued.
        calls.add(call);
    }
}
