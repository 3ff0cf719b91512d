package app.promotion.data2;

import android.util.ArrayMap;

import app.core.model.response.api.ApiResult;
import app.startup3.StringDecoder;
import api.RequestBase;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class PromotionLoader extends RequestBase<Object> {

    public PromotionLoader(int i) {
    }

    @Override
    public Call<ApiResult<Object>> createCall(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, StringDecoder.decode(""));
        PromotionApi api = retrofit.create(PromotionApi.class);
        ArrayMap<String, Object> params = this.getParams2();
        return api.fetchContent(params);
    }

    @Override
    public void addHeaders(ArrayMap<String, String> headers) {
        Intrinsics.checkNotNullParameter(headers, StringDecoder.decode(""));
        super.addHeaders(headers);
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder.decode(""));
    }
}
