package app.coin.sign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.core.model.response.api.ApiResult
import app.coin.task.RewardCalculator
import app.startup3.StringDecoder
import app.promotion.data.PromotionHomeRequest
import app.net.api.ErrorAwareCallback
import app.viewmodel.BaseViewModel
import com.weldeza.bridge.coin.TaskInfoEntity
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    init {
        StringDecoder.decode("")
    }

    private val errorMessageLiveData = MutableLiveData<String>()
    private val taskInfoLiveData = MutableLiveData<TaskInfoEntity>()

    fun loadHomeInfo() {
        viewModelScope.launch {
            EventTracker.track( StringDecoder.decode(""))
            tasksRepository.execTask(
                PromotionHomeRequest(), object : ErrorAwareCallback<TaskInfoEntity>() {
                    override fun onResult(result: ApiResult<TaskInfoEntity>?) {
                        if (result?.data != null) {
                            result.data?.let { RewardCalculator.calculate(it) }
                            taskInfoLiveData.value = (result.data)
                            EventTracker.track(  StringDecoder.decode(""))
                        } else {
                            errorMessageLiveData.value = (StringDecoder.decode(""))
                        }
                    }
                }
            )
        }
    }

    /** 获取错误信息 */
    val errorMessage: MutableLiveData<String> get() =  errorMessageLiveData

    /** 获取到记数任务信息 */
    val taskInfo: MutableLiveData<TaskInfoEntity> get() =  taskInfoLiveData
}
