/*
 * Builds a seven-day distance bar chart. weekLabels lays out the last seven calendar days, oldest
 * first. getData looks each of those dates up in the step counter's per-date map, converts the
 * steps to distance, and posts the entries, labels and a ChartRange summary through chartData. The
 * formatted dates must match the map's keys, or every day reads as zero.
 */
package app.distance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.ChannelRegistry
import app.viewmodel.BaseViewModel
import app.startup3.StringDecoder
import app.chart.ChartRange
import app.ui.data.TimeConverter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import com.github.mikephil.charting.data.BarEntry

class DistanceViewModel : BaseViewModel() {

    // chart entries, weekday labels and the week's summary
    val chartData = MutableLiveData<Triple<ArrayList<BarEntry>, Array<String>, ChartRange>>()

    // dates and weekday names of the last seven days, oldest first
    fun weekLabels(weekDays: Array<String>): Pair<Array<String>, Array<String>> {
        val labels = Array(7) { "" }
        val dates = Array(7) { "" }
        val simpleDateFormat = SimpleDateFormat(StringDecoder.decode("Gk89EU57CUUHUg=="), Locale.getDefault())
        for (i in 0 until 7) {
            val instance = Calendar.getInstance()
            instance.add(Calendar.DATE, -i)
            // DAY_OF_WEEK runs from 1 to 7 starting on Sunday, so weekDays needs seven entries
            // beginning with Sunday; for example, Wednesday is 4 and reads weekDays[3].
            val week = instance[Calendar.DAY_OF_WEEK] - 1
            // Index 6 - i fills from the end: today (i = 0) lands in slot 6 and six days ago in
            // slot 0.
            labels[6 - i] = weekDays[week]
            dates[6 - i] = simpleDateFormat.format(instance.time)
        }
        return Pair(dates, labels)
    }

    fun getData(weekDays: Array<String>) {
        viewModelScope.launch {
            // The target step count converted to distance; each day at or above it adds one to
            // overAvage.
            val now = TimeConverter.toDistance(ChannelRegistry.getWPChannel().targetSteps())
            val map: Map<String, Int> = ChannelRegistry.getStepCounterChannel().stepsByDate()
            val data = ArrayList<BarEntry>()
            val (dates, labels) = weekLabels(weekDays)
            var max = 0f
            var sum = 0f
            var overAvage = 0
            var xx = 0f

            dates.forEach {
                val steps = map[it] ?: 0
                val distance = TimeConverter.toDistance(steps)
                if (distance >= max) {
                    max = distance
                }
                sum += distance
                if (distance >= now) overAvage += 1

                // The x positions 0 to 6 follow the order of dates, so bar 6 is today.
                data.add(BarEntry(xx, distance))
                xx += 1
            }

            // Always divides by seven, so dates missing from the map count as zero; for example, 3
            // km on a single day gives an average of about 0.43.
            val avg = sum / 7f
            chartData.value = Triple(
                data, labels, ChartRange(max, sum, avg, overAvage)
            )
        }
    }
}
