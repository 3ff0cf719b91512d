/*
 * Adapts an OkHttp callback to the data source's string callback. A network failure becomes
 * ServerException 1004 carrying the full stack trace. Only status 200 or 304 with a non-empty body
 * reaches onSuccess. An empty body, or a missing response or body, reports code 1000, and an error
 * while reading reports 1003. Any other status reports its own code and message. With a null
 * callback nothing is reported.
 */
package app.weather.network;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;

public class WeatherCallback implements Callback {

    public IDataSource.StringCallback callback;

    public WeatherCallback(IDataSource.StringCallback callback){
        this.callback=callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if(callback!=null){
            callback.onFailure(new ServerException(1004,stackTraceToString(e)));
        }
    }

    @Override
    public void onResponse(Call call, Response response)  {
        if(callback==null){
            return;
        }
        // Records the call in WeatherUrls' shared list before the body is read.
        WeatherUrls.track(call);
        if(response!=null && response.body()!=null){

            if(response.code() == 200|| response.code()==304){//请求数据
                try{
                    String body = response.body().string();
                    if(TextUtils.isEmpty(body)){
                        callback.onFailure(new ServerException(1000,"未知错误"));
                    }else{
                        callback.onSuccess(body);
                    }
                }catch (Exception e){
                    // Errors whose text contains "Canceled" produce no callback at all, so a
                    // cancelled call reports nothing.
                    if(!e.toString().contains("Canceled"))
                        callback.onFailure(new ServerException(1003, stackTraceToString(e)));
                }
            }else{
                callback.onFailure(new ServerException(response.code(),response.message()));
            }
        }else {
            callback.onFailure(new ServerException(1000,"未知错误"));
        }

    }

    /**
     * Builds the exception's toString followed by each stack frame on its own line.
     */
    public final String stackTraceToString(Exception e) {
        StringBuilder out = new StringBuilder();
        StackTraceElement[] stackTrace = e.getStackTrace();
        out.append(e.toString());
        if (stackTrace != null && stackTrace.length > 0) {
            int length = stackTrace.length;
            for (int i = 0; i < length; i++) {
                out.append("\n").append(stackTrace[i].toString());
            }
        }
        return out.toString();
    }
}
