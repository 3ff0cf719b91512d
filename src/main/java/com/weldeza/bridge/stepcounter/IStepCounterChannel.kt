package com.weldeza.bridge.stepcounter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The step counter channel (route StepCountChannel): sensor refresh interval, totals and history. */
interface IStepCounterChannel : IProvider {
    override fun init(context: Context?) {}

    fun setIntervalMillis(intervalMs: Long)

    fun getTotalSteps(): Int

    fun getHistory(): Map<String, Int>
}
