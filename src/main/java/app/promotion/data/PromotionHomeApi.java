package app.promotion.data;

import android.util.ArrayMap;

import com.weldeza.bridge.coin.TaskInfoEntity;

import app.core.model.response.api.ApiResult;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 请求接口
 */
public interface PromotionHomeApi {
    @POST("/promotion/home")
    Call<ApiResult<TaskInfoEntity>> home(@Body ArrayMap<String, Object> map);
}
