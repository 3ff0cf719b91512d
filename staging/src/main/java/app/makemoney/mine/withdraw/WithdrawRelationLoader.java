package app.makemoney.mine.withdraw;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import app.makemoney.core.net.response.ApiResult;
import app.makemoney.earn.util.StringDecoder;
import api.RequestBase;

import ucd.ua5_2;
import ucd.ucd_2;

public final class WithdrawRelationLoader extends RequestBase<WithdrawEntity> {

    public final String sourceId;

    public WithdrawRelationLoader(String sourceId) {
        super();
        this.sourceId = sourceId;
    }

    @Override
    public ua5_2<ApiResult<WithdrawEntity>> createCall(ucd_2 client) {
        return client.¢(WithdrawApi.class).getRelationStatus(getParams2());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        // Sends the caller's sourceId under the encoded key, and a null sourceId goes in as a null
        // value. WithdrawStatusLoader uses the same key and endpoint.
        params.put(StringDecoder.decode("EVMoCRdfKwY="), sourceId);
    }
}
