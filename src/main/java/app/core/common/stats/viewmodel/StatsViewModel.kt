/*
 * refresh builds seven chart points from the step channel's map of steps by date and publishes
 * them together with their day labels.
 */
package app.core.common.stats.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics.ChannelRegistry
import app.stepcount.service.StepCounterManager
import app.viewmodel.BaseViewModel
import com.github.mikephil.charting.data.Entry
import java.util.Calendar

/** The stats chart (StatsChartFragment): the last seven days of the kept step history. */
class StatsViewModel : BaseViewModel() {

    // one entry a day, oldest first, and the day labels
    val chartData = MutableLiveData<Pair<ArrayList<Entry>, Array<String>>>()

    fun refresh() {
        val history = ChannelRegistry.getStepCounterChannel().stepsByDate()
        val entries = ArrayList<Entry>()
        val labels = Array(7) { "" }
        // Index 0 is six days ago and index 6 is today. Each formatted label is also the history
        // key, so a day missing from the map plots as 0.
        for (i in 0 until 7) {
            val day = Calendar.getInstance()
            day.add(Calendar.DATE, i - 6)
            labels[i] = StepCounterManager.dateFormat.format(day.time)
            entries.add(Entry(i.toFloat(), (history[labels[i]] ?: 0).toFloat()))
        }
        // LiveData.setValue must be called on the main thread, so refresh has to run there.
        chartData.value = Pair(entries, labels)
    }
}
