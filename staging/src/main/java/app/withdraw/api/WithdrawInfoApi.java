package app.withdraw.api;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import net.model.ApiResult;

import ucd.ua5_2;
import ucd.ud3.ua2;
import ucd.ud3.uc4_2;

public interface WithdrawInfoApi {
    @uc4_2("/promotion/withdraw/infos")
    ua5_2<ApiResult<WithdrawDetailEntity>> fetchWithdrawInfo(@ua2 ArrayMap<String, Object> params);
}
