package app.mine.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.model.response.api.ApiResult
import app.makemoney.mine.withdraw.WithdrawStatusLoader
import uc2.ucf.uc2.uc2.withdraw.UiState
import app.net.api.ErrorAwareCallback
import app.viewmodel.BaseViewModel
import com.weldeza.stepcount.mine.bean.WithdrawEntity
import kotlinx.coroutines.launch

class WalletViewModel : BaseViewModel() {
    private val uiStateLiveData = MutableLiveData<UiState>()

    // region 获取UI状态
    val uiState: MutableLiveData<UiState> get() =  uiStateLiveData

    //endregion

    /**
     * 重新获取所有数据
     */
    fun loadRedPackageData() {
        uiStateLiveData.value = (UiState.Idle.INSTANCE)
        viewModelScope.launch {
            tasksRepository.execTask(
                WithdrawStatusLoader(), object :
                    ErrorAwareCallback<WithdrawEntity>() {

                    override fun onResult(result: ApiResult<WithdrawEntity>?) {
                        if (result?.data != null) {
                            uiStateLiveData.value = (UiState.Success(false, result.data))
                        } else {
                            uiStateLiveData.value = (UiState.Flag(false))
                        }
                    }
                }
            )
        }
    }
}
