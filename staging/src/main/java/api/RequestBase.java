package api;

import android.util.ArrayMap;

import app.core.http.call.HttpCall;
import app.net.call.impl.CallFactory;
import app.request2.Request2;
import app.core.model.response.api.ApiResult;
import app.core.util.text.TextCodec;

import kotlin.jvm.internal.Intrinsics;

import ucd.ua5_2;
import ucd.ucd_2;

/**
 * 基础请求类。 提供通用的请求构建和编码功能。
 */
public abstract class RequestBase<T> extends ValueEncoder<ApiResult<T>> {

    /**
     * 创建实际的网络请求对象。
     */
    public abstract ua5_2<ApiResult<T>> createCall(ucd_2 retrofit);

    /**
     * 构建调用对象。
     */
    @Override
    public HttpCall<ApiResult<T>> buildCall() {
        return new CallFactory<ApiResult<T>>() {
            @Override
            public ua5_2<ApiResult<T>> createCall(ucd_2 retrofit) {
                Intrinsics.checkNotNullParameter(retrofit, TextCodec.decode(""));
                return RequestBase.this.createCall(retrofit);
            }
        }.build();
    }

    /**
     * 创建请求配置选项。
     */
    @Override
    public Request2.Options createOptions() {
        Request2.Options options = new Request2.Options();
        fillParams(options.getParams());
        return options;
    }

    public void fillParams(ArrayMap<String, Object> params) {
        Intrinsics.checkNotNullParameter(params, TextCodec.decode(""));
    }
}
