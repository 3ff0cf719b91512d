package app.livedata;

import androidx.lifecycle.MutableLiveData;

import app.core.model.response.api.ApiResult;

/**
 * This class is for request-result events.
 * The more info see {@link MutableLiveData}
 *
 */
public final class ResultLiveData<T> extends MutableLiveData<ApiResult<T>> {
}
