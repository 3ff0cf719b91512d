package com.weldeza.bridge.coin

import androidx.annotation.Keep

/** One daily withdrawal level: level in fen, its id and its label. */
@Keep
data class WithdrawBean(val desc: String?, val level_id: Int, val level: Int)
