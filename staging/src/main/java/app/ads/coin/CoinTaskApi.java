package app.ads.coin;

import android.util.ArrayMap;

import app.analytics.network.response.ApiResult;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import retrofit2.Call;

import ucd.ud3.ua2;
import ucd.ud3.uc4_2;

public interface CoinTaskApi {
    @uc4_2("/promotion/relation_task")
    Call<ApiResult<SignRelationTaskBean>> relationTask(@ua2 ArrayMap<String, Object> objectArrayMap);
}
