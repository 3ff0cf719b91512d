/*
 * Holds a sign task's ecpm, codeId and sign, plus optional withdraw details; clientId defaults to
 * AppContext's value, or empty when that is null.
 */
package com.weldeza.stepcount.coin.params

import androidx.annotation.Keep

import app.core.env.AppContext

@Keep
data class SignTaskParamsContentBean @JvmOverloads constructor(
    val ecpm: Double = 0.0,
    val codeId: String,
    val sign: String,
    val withdraw: WithDrawParamsBean? = null,
    val clientId: String = AppContext.clientId() ?: "",
)
