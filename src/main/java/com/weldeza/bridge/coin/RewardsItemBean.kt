/*
 * Immutable data class pairing an integer expire value with a string type.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class RewardsItemBean(
    val expire: Int,
    val type: String
)
