/*
 * Pairs a list of PanelsItemBean panels with a WithdrawStatus that may be null.
 */
package com.weldeza.stepcount.mine.bean

import androidx.annotation.Keep

import com.weldeza.bridge.coin.PanelsItemBean

import java.util.ArrayList

@Keep
data class WithdrawEntity(val panels: ArrayList<PanelsItemBean>, val status: WithdrawStatus?)
