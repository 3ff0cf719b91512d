/*
 * Lists the page states: Loading and Empty carry no data, Success carries a response plus whether
 * it came from loading more, and Expandable carries the expanded flag.
 */
package app.mine.withdraw2

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity

/** States of the withdrawal-record page. */
sealed class WithdrawState {
    object Loading : WithdrawState()
    object Empty : WithdrawState()
    data class Success(val isLoadMore: Boolean, val response: WithdrawDetailEntity) : WithdrawState()
    data class Expandable(val isExpanded: Boolean) : WithdrawState()
}
