package app.promotion.data2;

import android.util.ArrayMap;

import app.core.model.response.api.ApiResult;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PromotionApi {

    @POST("/promotion/content/v2")
    Call<ApiResult<Object>> fetchContent(@Body ArrayMap<String, Object> params);
}
