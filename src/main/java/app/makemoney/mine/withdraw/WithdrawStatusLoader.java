/*
 * Uses the same endpoint and the same encoded key as WithdrawRelationLoader, but fillParams stores
 * a fixed encoded value instead of a caller-supplied one. As a result, the value under that key is
 * the same for every instance.
 */
package app.makemoney.mine.withdraw;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import app.core.model.response.api.ApiResult;
import app.startup3.StringDecoder;
import api.RequestBase;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class WithdrawStatusLoader extends RequestBase<WithdrawEntity> {

    @Override
    public Call<ApiResult<WithdrawEntity>> createCall(Retrofit client) {
        return client.create(WithdrawApi.class).getRelationStatus(getParams2());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        params.put(StringDecoder.decode("EVMoCRdfKwY="), StringDecoder.decode("FF8wAAdEJR88WiEeBlo="));
    }
}
