package app.promotion.data;

import android.util.ArrayMap;

import com.weldeza.bridge.coin.TaskInfoEntity;

import app.net.result.ApiResult;

import retrofit2.Call;

import ucd.ud3.ua2;
import ucd.ud3.uc4_2;

/**
 * 请求接口
 */
public interface PromotionHomeApi {
    @uc4_2("/promotion/home")
    Call<ApiResult<TaskInfoEntity>> home(@ua2 ArrayMap<String, Object> map);
}
