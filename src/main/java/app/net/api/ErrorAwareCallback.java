package app.net.api;

import app.request2.ResultCallback;
import app.core.model.response.api.ApiResult;
import app.startup3.StringDecoder;

/**
 * 错误感知回调。 统一处理错误结果的回调基类。
 */
public abstract class ErrorAwareCallback<T> implements ResultCallback<ApiResult<T>> {

    @Override
    public final void onError(ApiResult<T> result, int status, String message) {
        ApiResult<T> errorResult = result == null
            ? new ApiResult<>(status, message == null ? StringDecoder.decode("") : message, null, null, 8, null)
            : result;
        onResult(errorResult);
    }
}
