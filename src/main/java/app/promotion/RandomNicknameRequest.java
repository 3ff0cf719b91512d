package app.promotion;

import android.util.ArrayMap;

import com.weldeza.pharse.bean.RoboUserBean;

import java.util.List;

import app.core.model.response.api.ApiResult;
import app.startup3.StringDecoder;
import app.request2.Request2.Response2;
import api.RequestBase;
import retrofit2.Call;
import retrofit2.Retrofit;

public final class RandomNicknameRequest extends RequestBase<List<RoboUserBean>> {

    @Override
    public Call<ApiResult<List<RoboUserBean>>> createCall(Retrofit client) {
        return client.create(PromotionApi.class).fetchRandomNickname(getParams2());
    }

    @Override
    public Response2 buildResponse() {
        Response2 response = new Response2();
        response.setData(StringDecoder.decode("UgR3"));
        return response;
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        super.fillParams(params);
        params.put(StringDecoder.decode("EF8+DQ=="), 50);
    }
}
