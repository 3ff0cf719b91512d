package app.promotion.data;

import api.RequestBase;

import com.weldeza.bridge.coin.TaskInfoEntity;

import app.core.model.response.api.ApiResult;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 首页任务
 */
public final class PromotionHomeRequest extends RequestBase<TaskInfoEntity> {

    @Override
    public Call<ApiResult<TaskInfoEntity>> createCall(Retrofit retrofitClient) {
        return ((PromotionHomeApi) retrofitClient.create(PromotionHomeApi.class)).home(getParams2());
    }
}
