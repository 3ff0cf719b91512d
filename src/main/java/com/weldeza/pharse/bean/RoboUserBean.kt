/*
 * Holds a robot user's picture and nickname, both nullable.
 */
package com.weldeza.pharse.bean

import androidx.annotation.Keep

@Keep
data class RoboUserBean(val pic: String?, val nickName: String?)
