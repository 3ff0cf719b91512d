/*
 * Builds the withdraw-info request. fillParams adds two integer entries to the map it is given.
 * createCall turns the Retrofit client into a WithdrawInfoApi proxy and posts the map returned by
 * getParams2.
 */
package app.withdraw.api;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import api.RequestBase;

import app.startup3.StringDecoder;

import app.core.model.response.api.ApiResult;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class WithdrawInfoRequest extends RequestBase<WithdrawDetailEntity> {
    @Override
    public Call<ApiResult<WithdrawDetailEntity>> createCall(Retrofit client) {
        Intrinsics.checkNotNullParameter(client, StringDecoder.decode(""));
        return client.create(WithdrawInfoApi.class).fetchWithdrawInfo(getParams2());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder.decode(""));
        // The two entries always carry the fixed values 1 and 10.
        params.put(StringDecoder.decode(""), 1);
        params.put(StringDecoder.decode(""), 10);
    }
}
