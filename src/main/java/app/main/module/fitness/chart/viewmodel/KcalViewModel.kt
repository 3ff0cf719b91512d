/*
 * Builds the kcal week chart from the step history: one bar per day for the last seven days, a
 * weekday label for each, and a summary of the week's highest value, total, daily average and days
 * at target. The work runs in viewModelScope and sets one Triple on rangeData when done.
 */
package app.main.module.fitness.chart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.ChannelRegistry
import app.chart.ChartRange
import app.stepcount.service.StepCounterManager
import app.ui.data.TimeConverter
import app.viewmodel.BaseViewModel
import com.github.mikephil.charting.data.BarEntry
import java.util.Calendar
import kotlinx.coroutines.launch

/** The kcal week chart (KcalActivity): the last seven days of the kept step history in kcal. */
class KcalViewModel : BaseViewModel() {

    // chart entries, weekday labels and the week's summary
    val rangeData = MutableLiveData<Triple<ArrayList<BarEntry>, Array<String>, ChartRange>>()

    fun setLabels(weekDays: Array<String>) {
        viewModelScope.launch {
            val target = TimeConverter.toCalories(ChannelRegistry.getWPChannel().targetSteps())
            val history = ChannelRegistry.getStepCounterChannel().stepsByDate()
            val data = ArrayList<BarEntry>()
            val labels = Array(7) { "" }
            var max = 0f
            var sum = 0f
            var count = 0
            for (i in 0 until 7) {
                // oldest first: six days ago at index 0, today at 6, keyed as the history keeps its days
                val day = Calendar.getInstance()
                day.add(Calendar.DATE, i - 6)
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so weekDays needs seven names
                // starting with Sunday.
                labels[i] = weekDays[day[Calendar.DAY_OF_WEEK] - 1]
                // A day missing from the history counts as 0 steps.
                val kcal = TimeConverter.toCalories(history[StepCounterManager.dateFormat.format(day.time)] ?: 0)
                if (kcal >= max) max = kcal
                sum += kcal
                if (kcal >= target) count += 1
                data.add(BarEntry(i.toFloat(), kcal))
            }
            // The average always divides by 7, so missing days pull it down: a total of 1400 kcal
            // gives 200.
            rangeData.value = Triple(data, labels, ChartRange(max, sum, sum / 7f, count))
        }
    }
}
