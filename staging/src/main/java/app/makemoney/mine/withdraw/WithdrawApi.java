package app.makemoney.mine.withdraw;

import android.util.ArrayMap;

import com.weldeza.bridge.mine.bean.AccountInfo;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import app.makemoney.core.net.response.ApiResult;

import ucd.ua5_2;
import ucd.ud3.uc4_2;

/**
 * Both calls pass the params map through the ua2-annotated argument. Each path has its own
 * response type.
 */
public interface WithdrawApi {

    @uc4_2("/promotion/basic")
    ua5_2<ApiResult<AccountInfo>> getBasicInfo(@ucd.ud3.ua2 ArrayMap<String, Object> params);

    @uc4_2("/promotion/task/relation_status")
    ua5_2<ApiResult<WithdrawEntity>> getRelationStatus(@ucd.ud3.ua2 ArrayMap<String, Object> params);
}
