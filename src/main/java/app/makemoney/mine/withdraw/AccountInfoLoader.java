/*
 * Request that posts the map from getParams2 to /promotion/basic through WithdrawApi and yields an
 * AccountInfo result; it does not override fillParams.
 */
package app.makemoney.mine.withdraw;

import com.weldeza.bridge.mine.bean.AccountInfo;

import app.core.model.response.api.ApiResult;
import api.RequestBase;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class AccountInfoLoader extends RequestBase<AccountInfo> {

    @Override
    public Call<ApiResult<AccountInfo>> createCall(Retrofit client) {
        return client.create(WithdrawApi.class).getBasicInfo(getParams2());
    }
}
