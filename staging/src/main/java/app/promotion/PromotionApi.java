package app.promotion;

import android.util.ArrayMap;

import com.weldeza.pharse.bean.RoboUserBean;

import java.util.List;

import app.core.analytics.remote.model.ApiResult;
import retrofit2.Call;
import ucd.ud3.ua2;
import ucd.ud3.uc4_2;

public interface PromotionApi {

    @uc4_2("/promotion/content")
    Call<ApiResult<List<Object>>> fetchContent(@ua2 ArrayMap<String, Object> params);

    @uc4_2("/promotion/random/nickname")
    Call<ApiResult<List<RoboUserBean>>> fetchRandomNickname(@ua2 ArrayMap<String, Object> params);
}
