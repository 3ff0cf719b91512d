package com.weldeza.bridge.coin

import androidx.annotation.Keep

/** The user part of the sign/relation task answer: the reward panels and whether a withdrawal was made. */
@Keep
data class UserInfo(
    val panels: List<PanelsItemBean>? = null,
    val isWthdrawed: Boolean = false
)
