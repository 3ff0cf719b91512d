package app.makemoney.mine.withdraw;

import com.weldeza.bridge.mine.bean.AccountInfo;

import app.makemoney.core.net.response.ApiResult;
import api.RequestBase;

import ucd.ua5_2;
import ucd.ucd_2;

public final class AccountInfoLoader extends RequestBase<AccountInfo> {

    @Override
    public ua5_2<ApiResult<AccountInfo>> createCall(ucd_2 client) {
        // This loader adds no fields of its own; the request carries only what getParams2 builds.
        return client.¢(WithdrawApi.class).getBasicInfo(getParams2());
    }
}
