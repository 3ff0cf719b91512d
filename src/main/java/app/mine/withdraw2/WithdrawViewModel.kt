/*
 * Loads withdraw details for the screen. It first posts Loading, then runs a WithdrawInfoRequest
 * through tasksRepository and maps the callback's result to Success or Empty on withdrawState.
 */
package app.mine.withdraw2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.model.response.api.ApiResult
import app.net.api.ErrorAwareCallback
import app.viewmodel.BaseViewModel
import app.withdraw.api.WithdrawInfoRequest
import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity
import kotlinx.coroutines.launch

class WithdrawViewModel : BaseViewModel() {
    val withdrawState = MutableLiveData<WithdrawState>()
    fun loadWithdrawData() {
        viewModelScope.launch {
            withdrawState.value = WithdrawState.Loading
            tasksRepository.execTask(
                WithdrawInfoRequest(), object : ErrorAwareCallback<WithdrawDetailEntity>() {
                    override fun onResult(result: ApiResult<WithdrawDetailEntity>?) {

                        // Both a null result and a result with null data end as Empty, so this
                        // method posts no separate failure state.
                        if (result?.data != null) {
                            withdrawState.value =
                                WithdrawState.Success(
                                    false, result.data!!
                                )
                        } else {
                            withdrawState.value = WithdrawState.Empty
                        }
                    }
                })
        }
    }
}
