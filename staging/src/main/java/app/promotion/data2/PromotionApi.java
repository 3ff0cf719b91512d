package app.promotion.data2;

import android.util.ArrayMap;

import app.core.common.network.model.ApiResult;

import retrofit2.Call;

import ucd.ud3.ua2;
import ucd.ud3.uc4_2;

public interface PromotionApi {

    @uc4_2("/promotion/content/v2")
    Call<ApiResult<Object>> fetchContent(@ua2 ArrayMap<String, Object> params);
}
