package app.makemoney.mine.withdraw;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import app.makemoney.core.net.response.ApiResult;
import app.makemoney.earn.util.StringDecoder;
import api.RequestBase;

import ucd.ua5_2;
import ucd.ucd_2;

public final class WithdrawStatusLoader extends RequestBase<WithdrawEntity> {

    @Override
    public ua5_2<ApiResult<WithdrawEntity>> createCall(ucd_2 client) {
        return client.¢(WithdrawApi.class).getRelationStatus(getParams2());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        // Same endpoint and key as WithdrawRelationLoader, but the value is a fixed encoded
        // constant instead of a caller-supplied id.
        params.put(StringDecoder.decode("EVMoCRdfKwY="), StringDecoder.decode("FF8wAAdEJR88WiEeBlo="));
    }
}
