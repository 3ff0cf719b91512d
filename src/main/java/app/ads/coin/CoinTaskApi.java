package app.ads.coin;

import android.util.ArrayMap;

import app.core.model.response.api.ApiResult;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CoinTaskApi {
    @POST("/promotion/relation_task")
    Call<ApiResult<SignRelationTaskBean>> relationTask(@Body ArrayMap<String, Object> objectArrayMap);
}
