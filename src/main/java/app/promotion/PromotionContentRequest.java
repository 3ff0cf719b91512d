package app.promotion;

import android.util.ArrayMap;

import java.util.List;

import app.core.model.response.api.ApiResult;
import app.startup3.StringDecoder;
import api.RequestBase;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Request for the promotion content list.
 */
public final class PromotionContentRequest extends RequestBase<List<Object>> {

    @Override
    public Call<ApiResult<List<Object>>> createCall(Retrofit client) {
        return client.create(PromotionApi.class).fetchContent(getParams2());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        super.fillParams(params);
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), 10);
    }
}
