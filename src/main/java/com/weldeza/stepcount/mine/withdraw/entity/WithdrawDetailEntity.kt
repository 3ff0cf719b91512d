/*
 * Holds a page of withdrawal records; the list may be null, and each amount arrives as text.
 */
package com.weldeza.stepcount.mine.withdraw.entity

import androidx.annotation.Keep

/** One page of withdrawal records from /promotion/withdraw/infos. */
@Keep
data class WithdrawDetailEntity(val dataList: List<WithdrawDetailItem>?)

@Keep
data class WithdrawDetailItem(val amount: String?, val status: Int, val time: Long)
