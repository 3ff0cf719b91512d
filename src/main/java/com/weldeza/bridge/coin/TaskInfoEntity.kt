/*
 * Models the promotion home answer as nested data classes: task groups, their tasks and each
 * task's status, with the daily withdraw levels under the status.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep
import java.util.ArrayList

/** The answer of /promotion/home: the user's panels and the task groups. */
@Keep
data class TaskInfoEntity(val userInfo: UserInfo, val taskInfo: ArrayList<TaskInfoItemBean>)

@Keep
data class TaskInfoItemBean(val tasks: List<TasksItemBean>)

@Keep
data class TasksItemBean(val taskName: String, val status: StatusBean)

/**
 * rate, leftCount, withdrawn and withdrawInfo may be null; the other fields are non-null and must
 * be present.
 */
@Keep
data class StatusBean(
    val now_time: Long,
    val double_flag: Boolean,
    val start_hour: String,
    val wait_seconds: Int,
    val rate: Int?,
    val leftCount: Int?,
    val withdrawn: Map<String, Any?>?,
    val withdrawInfo: WithdrawInfo?,
    val completed: Int,
    val done: Int
)

/**
 * daily holds the withdraw levels offered; with level in fen, a level of 100 stands for one yuan.
 */
@Keep
data class WithdrawInfo(val daily: ArrayList<WithdrawBean>)

/** level is in fen. */
@Keep
data class WithdrawBean(val level: Int, val level_id: Int, val desc: String)
