package app.withdraw.api;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import api.RequestBase;

import app.codec.StringDecoder;

import net.model.ApiResult;

import kotlin.jvm.internal.Intrinsics;

import ucd.ua5_2;
import ucd.ucd_2;

public final class WithdrawInfoRequest extends RequestBase<WithdrawDetailEntity> {
    @Override
    public ua5_2<ApiResult<WithdrawDetailEntity>> createCall(ucd_2 client) {
        Intrinsics.checkNotNullParameter(client, StringDecoder.decode(""));
        return client.¢(WithdrawInfoApi.class).fetchWithdrawInfo(getParams2());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), 1);
        params.put(StringDecoder.decode(""), 10);
    }
}
