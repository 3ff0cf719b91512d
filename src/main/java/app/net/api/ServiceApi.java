package app.net.api;

import app.request2.ResultCallback;
import api.Call2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 服务 API 接口。
 */
public interface ServiceApi {

    Object cancelTask(Continuation<? super Unit> continuation);

    Object saveTask(String key, String item, Object value, Continuation<? super Unit> continuation);

    <T> void execTask(Call2<T> call, ResultCallback<T> callback);
}
