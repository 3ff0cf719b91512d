/*
 * Runs a PromotionLoader built from count through the shared tasksRepository and posts each
 * ApiResult it receives on resultLiveData.
 */
package app.demo

import androidx.lifecycle.viewModelScope
import app.core.model.response.api.ApiResult
import app.livedata.ResultLiveData
import app.net.api.ErrorAwareCallback
import app.viewmodel.BaseViewModel
import app.promotion.data2.PromotionLoader
import kotlinx.coroutines.launch

class DemoViewModel : BaseViewModel() {
    val resultLiveData = ResultLiveData<Any>()

    fun getXXXData(count: Int) {
        viewModelScope.launch {
            tasksRepository.execTask(PromotionLoader(count), object : ErrorAwareCallback<Any>() {
                override fun onResult(result: ApiResult<Any>?) {
                    // The result is posted unchanged, so a null result reaches observers as null.
                    resultLiveData.value = result
                }
            })
        }
    }
}
