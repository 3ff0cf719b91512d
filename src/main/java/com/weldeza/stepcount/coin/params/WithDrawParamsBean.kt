/*
 * Holds withdrawal request fields; withdrawType, btype and withdrawCurrency have defaults, the
 * currency being decoded by StringDecoder on each construction.
 */
package com.weldeza.stepcount.coin.params

import androidx.annotation.Keep

import app.startup3.StringDecoder

@Keep
data class WithDrawParamsBean(
    val withdrawName: String,
    val withdrawLevel: String,
    val withdrawType: Int = 4,
    val withdrawMobile: String,
    val withdrawCurrency: String = StringDecoder.decode("IHgd"),
    val levelId: Int,
    val btype: Int = 1,
)
