package app.promotion;

import android.util.ArrayMap;

import java.util.List;

import app.core.analytics.remote.model.ApiResult;
import app.core.common.util.StringDecoder;
import api.RequestBase;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Request for the promotion content list.
 */
public final class PromotionContentRequest extends RequestBase<List<? extends Object>> {

    @Override
    public Call<ApiResult<List<Object>>> createCall(Retrofit client) {
        return client.create(PromotionApi.class).fetchContent(getRequestParams());
    }

    @Override
    public void putParams(ArrayMap<String, Object> params) {
        super.putParams(params);
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), 10);
    }
}
