package app.ads.coin;

import android.util.ArrayMap;

import app.core.model.response.api.ApiResult;

import app.reward.text.RandomText;

import app.startup3.StringDecoder;

import api.RequestBase;

import com.google.gson.Gson;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.stepcount.coin.params.SignTaskParamsContentBean;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class SignTaskRequest extends RequestBase<SignRelationTaskBean> {
    public final double amount;

    public final String userId;

    public final String taskId;

    public SignTaskRequest(final double amount, final String userId, final String taskId) {
        super();
        Intrinsics.checkNotNullParameter(userId, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(taskId, StringDecoder.decode(""));
        this.amount = amount;
        this.userId = userId;
        this.taskId = taskId;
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
        SignTaskParamsContentBean temp = new SignTaskParamsContentBean(this.amount, this.userId,
                encode(this.amount));
        params.put(StringDecoder.decode(""), this.taskId);
        params.put(StringDecoder.decode(""), RandomText.INSTANCE.generate(5));
        String tempStr = new Gson().toJson(temp).toString();
        params.put(StringDecoder.decode(""), tempStr);
    }
}
