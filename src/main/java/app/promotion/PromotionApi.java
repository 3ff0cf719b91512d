package app.promotion;

import android.util.ArrayMap;

import com.weldeza.pharse.bean.RoboUserBean;

import java.util.List;

import app.core.model.response.api.ApiResult;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PromotionApi {

    @POST("/promotion/content")
    Call<ApiResult<List<Object>>> fetchContent(@Body ArrayMap<String, Object> params);

    @POST("/promotion/random/nickname")
    Call<ApiResult<List<RoboUserBean>>> fetchRandomNickname(@Body ArrayMap<String, Object> params);
}
