/*
 * Data class combining a submit code and message with a nested SignPromotionBean and UserInfo.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class SignRelationTaskBean(
    val submitTaskCode: String,
    val submitTaskMessage: String,
    val promotion: SignPromotionBean,
    val userInfo: UserInfo
)
