package app.steps.chart

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.analytics.AppUtils
import app.analytics.ChannelRegistry
import app.model.timestamp.CodeTimestamp
import app.model.version.VersionTriple
import app.core.main.base.fragment.BaseFragment
import app.promotion.dialog.LayoutIds2
import app.steps.ui.main.ViewIds
import app.ui.data.TimeConverter
import app.startup3.StringDecoder
import app.ui.ProgressRing
import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * StepsFragment - Основной фрагмент для отображения домашнего экрана со шагами.
 */
class StepsFragment : BaseFragment() {

  var progressAnimator: ValueAnimator? = null

  var viewCache: MutableMap<Int, View?> = mutableMapOf()

  var lastProgress: Int = 0

  val dailyValues = ArrayList<Float>(7)

  val ringAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)

  var stepGoal: Int = 20000

  override val layoutId: Int
    get() = LayoutIds2.fragmentSteps

  override fun initData(savedInstanceState: Bundle?) {
  }

  override fun clearViewCache() {
    viewCache.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    bindViews(null)
    progressAnimator?.end()
    progressAnimator = null
    lastProgress = 0
    clearViewCache()
  }

  override fun onDetach() {
    super.onDetach()
    ringAnimator.cancel()
  }

  override fun onResume() {
    super.onResume()

    refreshData()
  }

  override fun onStart() {
    super.onStart()
    EventBus.getDefault().register(this)
    stepGoal = ChannelRegistry.getWPChannel().targetSteps()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onStepsCountRefreshedEvent(event: CodeTimestamp) {
    refreshData()
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onTargetEvent(event: VersionTriple) {
    GlobalScope.launch(Dispatchers.Main) {
      stepGoal = event.major
      updateProgress()
      updateSummaryText()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    repeat(7) { dailyValues.add((300..500).random().toFloat()) }

    setupChart()
  }

  override fun findViewCached(viewId: Int): View? {
    var view = viewCache[viewId]
    if (view == null) {
      view = this.getView()?.findViewById(viewId)
      if (view != null) {
        viewCache[viewId] = view
      }
    }
    return view
  }

  fun showStepStats(steps: Int) {
    val (hours, minutes, seconds) = TimeConverter.toDuration(steps)
    val totalMinutes = hours * 60 + minutes

    // Время активности
    (findViewCached(ViewIds.activeMinutesText) as TextView?)?.text = totalMinutes.toString()

    // Дистанция
    val distance = BigDecimal(TimeConverter.toDistance(steps).toString())
      .setScale(1, BigDecimal.ROUND_HALF_UP).toString()
    (findViewCached(ViewIds.distanceText) as TextView?)?.text = distance

    // Калории
    val calories = BigDecimal(TimeConverter.toCalories(steps).toString())
      .setScale(0, BigDecimal.ROUND_HALF_UP).toString()
    (findViewCached(ViewIds.caloriesText) as TextView?)?.text = calories

    // Обновляем прогресс
    updateProgress()
  }

  fun updateMetrics(steps: Int) {
  }

  fun showListAnim(progress: Int) {
    progressAnimator?.cancel()
    progressAnimator = null

    progressAnimator = ValueAnimator.ofInt(0, progress).apply {
      addUpdateListener { animation ->
        val value = animation?.animatedValue
        if (value is Int) {
          (findViewCached(ViewIds.progressRing) as ProgressRing?)?.setProgress(value)
        }
      }
    }

    progressAnimator?.apply {
      duration = 1500
      start()
    }
  }

  fun updateProgress() {
    val currentSteps = (ChannelRegistry.getStepCounterChannel()).currentSteps()
    val progress = (currentSteps * 100) / stepGoal

    if (progress != lastProgress) {
      lastProgress = progress
      showListAnim(progress)
    }
  }

  fun buildWeekLabels(): Array<String> {
    val weekLabels = Array(7) { "" }
    val dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())

    for (i in 0 until 7) {
      Calendar.getInstance().apply {
        add(Calendar.DATE, -i)
        weekLabels[6 - i] = dateFormat.format(time)
      }
    }

    return weekLabels
  }

  fun setupChart() {
    this.bindViews(this.view)

    (findViewCached(ViewIds.stepsChart) as LineChart?)?.apply {
      setDrawGridBackground(false)
      setScaleEnabled(false)
      setTouchEnabled(true)
      setPinchZoom(false)
      description.isEnabled = false
      legend.isEnabled = false
      setDragEnabled(true)
      axisLeft.apply {
        setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        setLabelCount(7, false)
        axisMinimum = 0f

        setGridColor(Color.WHITE)
        textColor = Color.WHITE
      }
      axisRight.isEnabled = false
      xAxis.apply {
        position = XAxis.XAxisPosition.BOTTOM
        axisLineColor = Color.WHITE
        axisLineWidth = AppUtils.dpToPx(0.45f).toFloat()
        setDrawGridLines(false)
        textColor = Color.WHITE
        setGridColor(Color.WHITE)
      }
      animateXY(1000, 1000)
    }

    setupListeners()
    stepGoal = ChannelRegistry.getWPChannel().targetSteps()
    updateProgress()
    updateSummaryText()
  }

  fun setupListeners() {
    (findViewCached(ViewIds.moreText) as TextView?)?.setOnClickListener {
      ARouter.getInstance()
        .build(StringDecoder.decode(""))
        .navigation()
    }
  }

  fun updateSummaryText() {
    val steps = (ChannelRegistry.getStepCounterChannel()).currentSteps()
    val summaryText = StringDecoder.decode("") + steps + StringDecoder.decode("") + stepGoal
    val spannableString = SpannableString(summaryText)

    spannableString.apply {
      setSpan(
        AbsoluteSizeSpan(AppUtils.dpToPx(36f)),
        3, 4 + steps.toString().length,
        0
      )
      setSpan(StyleSpan(Typeface.BOLD), 3, 4 + steps.toString().length, 0)
    }

    (findViewCached(ViewIds.summaryText) as TextView).text = spannableString
  }

  fun refreshData() {
    val steps = (ChannelRegistry.getStepCounterChannel()).currentSteps()

    updateMetrics(steps)
    showStepStats(steps)
    updateSummaryText()
    dailyValues[6] = steps.toFloat()

    val chartEntries = ArrayList<Entry>()
    val weekLabels = buildWeekLabels()

    weekLabels.indices.forEach { index ->
      chartEntries.add(Entry(index.toFloat(), dailyValues[index]))
    }

    val chart = findViewCached(ViewIds.stepsChart) as LineChart?
    chart?.apply {
      xAxis.valueFormatter = (object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
          return weekLabels[value.toInt()]?.let { label ->
            val pattern = Pattern.compile(StringDecoder.decode(""))
            val matches = label.split(pattern, 2)
            matches?.getOrNull(1) ?: label
          } ?: value.toString()
        }
      })

      axisLeft.valueFormatter = (object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
          return value.toInt().toString()
        }
      })

      if (data != null && (data as LineData).dataSetCount > 0) {
        val dataSet = (data as LineData).getDataSetByIndex(0) as LineDataSet
        dataSet.values = chartEntries
        (data as LineData).notifyDataChanged()
        notifyDataSetChanged()
      } else {
        val dataSet = LineDataSet(
          chartEntries,
          StringDecoder.decode("")
        ).apply {
          setDrawHorizontalHighlightIndicator(false)
          setColor(Color.WHITE)
          circleColor = Color.WHITE
          mode = LineDataSet.Mode.LINEAR
          highLightColor = 0xFF7553EB.toInt()
          setDrawCircleHole(false)
          lineWidth = AppUtils.dpToPx(1.5f).toFloat()
          circleRadius = AppUtils.dpToPx(1.0f).toFloat()
          valueFormatter = (object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
              return value.toInt().toString()
            }
          })
        }

        val lineData = LineData(dataSet)
        lineData.valueTextSize = 9f
        setData(lineData)
      }

      setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry?, h: Highlight?) {
        }

        override fun onNothingSelected() {
        }
      })

      invalidate()
    }
  }
}
