package app.ads.coin;

import android.util.ArrayMap;

import app.core.model.response.api.ApiResult;

import app.reward.text.RandomText;

import app.startup3.StringDecoder;

import api.RequestBase;

import com.google.gson.Gson;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.stepcount.coin.params.SignTaskParamsContentBean;
import com.weldeza.stepcount.coin.params.WithDrawParamsBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class WithdrawChannelRequest extends RequestBase<SignRelationTaskBean> {
    public final double amount;

    public final String userId;

    public final String account;

    public final String bankName;

    public final String bankCode;

    public final int type;

    public final String action;

    public final int channel;

    public final String remark;

    public final int mode;

    public WithdrawChannelRequest(double amount, String userId, String account, String bankName, String bankCode,
                                  int type, String action, int channel, String remark, int mode) {
        super();
        Intrinsics.checkNotNullParameter(userId, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(account, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bankName, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bankCode, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(action, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(remark, StringDecoder.decode(""));
        this.amount = amount;
        this.userId = userId;
        this.account = account;
        this.bankName = bankName;
        this.bankCode = bankCode;
        this.type = type;
        this.action = action;
        this.channel = channel;
        this.remark = remark;
        this.mode = mode;
    }

    // Defaults constructor: bits in mask select default values for channel, remark and mode
    public WithdrawChannelRequest(double amount, String userId, String account, String bankName, String bankCode,
                                  int type, String action, int channel, String remark, int mode, int mask,
                                  DefaultConstructorMarker marker) {
        this(amount, userId, account, bankName, bankCode, type, action, (mask & 0x80) != 0 ? 4 : channel,
                (mask & 0x100) != 0 ? StringDecoder.decode("") : remark, (mask & 0x200) != 0 ? 1 : mode);
    }

    @Override
    public Call<ApiResult<SignRelationTaskBean>> createCall(final Retrofit retrofitClient) {
        Intrinsics.checkNotNullParameter(retrofitClient, StringDecoder.decode(""));
        return retrofitClient.create(CoinTaskApi.class).relationTask(getParams2());
    }

    @Override
    public void fillParams(final ArrayMap<String, Object> params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder.decode(""));
        super.fillParams(params);
        WithDrawParamsBean temp = new WithDrawParamsBean(this.account, this.bankCode, this.channel,
                this.bankName, this.remark, this.type, this.mode);
        SignTaskParamsContentBean tempBean = new SignTaskParamsContentBean(this.amount,
                this.userId, encode(this.amount), temp);
        params.put(StringDecoder.decode(""), this.action);
        params.put(StringDecoder.decode(""), RandomText.INSTANCE.generate(5));
        String str = new Gson().toJson(tempBean).toString();
        params.put(StringDecoder.decode(""), str);
    }
}
