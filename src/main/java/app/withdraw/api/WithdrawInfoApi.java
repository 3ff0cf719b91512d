/*
 * Retrofit service with one POST endpoint that sends the parameter map as the request body and
 * returns the withdraw details wrapped in ApiResult.
 */
package app.withdraw.api;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import app.core.model.response.api.ApiResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WithdrawInfoApi {
    @POST("/promotion/withdraw/infos")
    Call<ApiResult<WithdrawDetailEntity>> fetchWithdrawInfo(@Body ArrayMap<String, Object> params);
}
