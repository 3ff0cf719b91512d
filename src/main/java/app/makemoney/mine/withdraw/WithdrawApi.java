package app.makemoney.mine.withdraw;

import android.util.ArrayMap;

import com.weldeza.bridge.mine.bean.AccountInfo;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import app.core.model.response.api.ApiResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both calls pass the params map through the @Body-annotated argument. Each path has its own
 * response type.
 */
public interface WithdrawApi {

    @POST("/promotion/basic")
    Call<ApiResult<AccountInfo>> getBasicInfo(@Body ArrayMap<String, Object> params);

    @POST("/promotion/task/relation_status")
    Call<ApiResult<WithdrawEntity>> getRelationStatus(@Body ArrayMap<String, Object> params);
}
