/*
 * Request for /promotion/task/relation_status that carries a caller-given sourceId and yields a
 * WithdrawEntity. fillParams stores sourceId under an encoded key, and createCall posts the map
 * from getParams2 as the request body.
 */
package app.makemoney.mine.withdraw;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import app.core.model.response.api.ApiResult;
import app.startup3.StringDecoder;
import api.RequestBase;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class WithdrawRelationLoader extends RequestBase<WithdrawEntity> {

    public final String sourceId;

    public WithdrawRelationLoader(String sourceId) {
        super();
        this.sourceId = sourceId;
    }

    @Override
    public Call<ApiResult<WithdrawEntity>> createCall(Retrofit client) {
        return client.create(WithdrawApi.class).getRelationStatus(getParams2());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        // ArrayMap accepts null values, so a null sourceId is stored as is under the key.
        params.put(StringDecoder.decode("EVMoCRdfKwY="), sourceId);
    }
}
