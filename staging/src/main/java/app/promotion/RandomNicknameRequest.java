package app.promotion;

import android.util.ArrayMap;

import com.weldeza.pharse.bean.RoboUserBean;

import java.util.List;

import app.core.analytics.remote.model.ApiResult;
import app.core.common.util.StringDecoder;
import app.request2.Response2;
import api.RequestBase;
import retrofit2.Call;
import retrofit2.Retrofit;

public final class RandomNicknameRequest extends RequestBase<List<? extends RoboUserBean>> {

    @Override
    public Call<ApiResult<List<RoboUserBean>>> createCall(Retrofit client) {
        return client.create(PromotionApi.class).fetchRandomNickname(getRequestParams());
    }

    @Override
    public Response2 buildResponse() {
        new Response2().setData(StringDecoder.decode("UgR3"));
        return super.buildResponse();
    }

    @Override
    public void putParams(ArrayMap<String, Object> params) {
        super.putParams(params);
        params.put(StringDecoder.decode("EF8+DQ=="), 50);
    }
}
