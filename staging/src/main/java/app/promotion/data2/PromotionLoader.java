package app.promotion.data2;

import android.util.ArrayMap;

import app.core.common.network.model.ApiResult;
import app.core.feature.text.StringDecoder;
import api.RequestBase;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class PromotionLoader extends RequestBase<Object> {

    public PromotionLoader(int i) {
    }

    @Override
    public Call<ApiResult<Object>> createCall(Retrofit retrofit) {
        Intrinsics.¤(retrofit, StringDecoder.decode(""));
        PromotionApi api = retrofit.create(PromotionApi.class);
        ArrayMap<String, Object> params = this.getParams2();
        return api.fetchContent(params);
    }

    @Override
    public void addHeaders(ArrayMap<String, String> headers) {
        Intrinsics.¤(headers, StringDecoder.decode(""));
        super.addHeaders(headers);
    }

    @Override
    public void buildParams(ArrayMap<String, Object> params) {
        Intrinsics.¤(params, StringDecoder.decode(""));
    }
}
