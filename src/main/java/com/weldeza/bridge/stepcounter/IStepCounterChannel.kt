/*
 * Declares step readings that other modules reach through ARouter; init has an empty default, so
 * implementors supply only the totals, the history and the interval setters.
 */
package com.weldeza.bridge.stepcounter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The step counter channel (route StepCountChannel): sensor refresh interval, totals and history. */
interface IStepCounterChannel : IProvider {
    override fun init(context: Context?) {}

    fun setIntervalMillis(intervalMs: Long)

    fun getTotalSteps(): Int

    fun getHistory(): Map<String, Int>

    // the names the dashboards, home and task tabs call: today's total, the daily history, the refresh interval
    fun getSteps(): Int
    /**
     * None of these aliases has a body, so each must be implemented alongside getTotalSteps,
     * getHistory and setIntervalMillis.
     */
    fun getCurrentSteps(): Int
    fun currentSteps(): Int
    fun getDailySteps(): Map<String, Int>
    fun stepsByDate(): Map<String, Int>
    fun setRefreshDelay(intervalMs: Long)
    fun setRefreshInterval(intervalMs: Long)
}
