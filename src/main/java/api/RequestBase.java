package api;

import android.util.ArrayMap;


import app.net.call.impl.CallFactory;
import app.request2.Request2;
import app.core.model.response.api.ApiResult;
import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 基础请求类。 提供通用的请求构建和编码功能。
 */
public abstract class RequestBase<T> extends ValueEncoder<ApiResult<T>> {

    /**
     * 创建实际的网络请求对象。
     */
    public abstract Call<ApiResult<T>> createCall(Retrofit retrofit);

    /**
     * 构建调用对象。
     */
    @Override
    public app.core.net.call.Call2<ApiResult<T>> buildCall() {
        return new CallFactory<ApiResult<T>>() {
            @Override
            public Call<ApiResult<T>> createCall(Retrofit retrofit) {
                Intrinsics.checkNotNullParameter(retrofit, StringDecoder.decode(""));
                return RequestBase.this.createCall(retrofit);
            }
        }.create();
    }

    /**
     * 创建请求配置选项。
     */
    @Override
    public Request2.Options createOptions() {
        Request2.Options options = new Request2.Options();
        fillParams(options.getParams());
        addHeaders(options.getHeaders());
        return options;
    }

    public void fillParams(ArrayMap<String, Object> params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder.decode(""));
    }

    /** The request's cache descriptor (Request2.Params' response); a request without one gives null. */
    public Request2.Response2 buildResponse() {
        return null;
    }
}
