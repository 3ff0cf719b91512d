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
import app.steps.ui.base.fragment.BaseFragment
import app.steps.ui.base.util.SizeUtils
import app.promotion.dialog.LayoutIds2
import app.steps.ui.main.ViewIds
import app.ui.data.TimeConverter
import app.steps.ui.text.StringDecoder
import app.ui.ProgressRing
import uc2.uc0.ua3.ua2.ua5.ua2
import uc2.uc0.ua3.ua2.uaa.uc2_2
import uc2.uc0.ua3.ua2.uaa.uc3_2
import uc2.uc0.ua3.ua2.uaa.uc4_2
import uc2.uc0.ua3.ua2.ub5.uaa_2
import uc2.uc0.ua3.ua2.ub5.ub5_2
import uc2.uc0.ua3.ua2.uba.ua4
import uc2.uc0.ua3.ua2.uc1.ua5_2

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

  override fun getLayoutId(): Int {
    return LayoutIds2.fragmentSteps
  }

  override fun initData(savedInstanceState: Bundle?) {
  }

  override fun clearViewCache() {
    viewCache.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    setRootView(null)
    progressAnimator?.end()
    progressAnimator = null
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
      stepGoal = event.goal()
      updateProgress()
      updateSummaryText()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    repeat(7) { dailyValues.add((300..500).random().toFloat()) }

    setupChart()
  }

  fun findViewCached(viewId: Int): View? {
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
    this.setRootView(this.view)

    (findViewCached(ViewIds.stepsChart) as LineChart?)?.apply {
      setDrawGridBackground(false)
      setScaleEnabled(false)
      setTouchEnabled(true)
      setPinchZoom(false)
      description.`¢`(false)
      legend.`¢`(false)
      setDragEnabled(true)
      axisLeft.apply {
        `¢`(uc2.uc0.ua3.ua2.ua5.uc1_2.ua3.OUTSIDE_CHART)
        `¢`(7, false)
        `£`(0f)

        `¤`(Color.WHITE)
        `¢`(Color.WHITE)
      }
      axisRight.`¢`(false)
      xAxis.apply {
        `¢`(uc2.uc0.ua3.ua2.ua5.uc0_2.ua2.BOTTOM)
        `¥`(Color.WHITE)
        `¤`(AppUtils.dp2px(0.45f).toFloat())
        `¤`(false)
        `¢`(Color.WHITE)
        `¤`(Color.WHITE)
      }
      `¢`(1000, 1000)
    }

    setupListeners()
    stepGoal = ChannelRegistry.getWPChannel().targetSteps()
    updateProgress()
    updateSummaryText()
  }

  fun setupListeners() {
    (findViewCached(ViewIds.moreText) as TextView?)?.setOnClickListener {
      uc2.ua3.ua2.ua2.ua5.ua2.`£`()
        .`¢`(StringDecoder.decode(""))
        .navigation()
    }
  }

  fun updateSummaryText() {
    val steps = (ChannelRegistry.getStepCounterChannel()).currentSteps()
    val summaryText = StringDecoder.decode("") + steps + StringDecoder.decode("") + stepGoal
    val spannableString = SpannableString(summaryText)

    spannableString.apply {
      setSpan(
        AbsoluteSizeSpan(SizeUtils.dp2px(context, 36f)),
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
    dailyValues[6] = steps.toFloat()

    val chartEntries = ArrayList<uc2_2>()
    val weekLabels = buildWeekLabels()

    weekLabels.indices.forEach { index ->
      chartEntries.add(uc2_2(index.toFloat(), dailyValues[index]))
    }

    val chart = findViewCached(ViewIds.stepsChart) as LineChart?
    chart?.apply {
      xAxis.`¢`(object : uaa_2() {
        override fun `¢`(value: Float, axis: ua2?): String {
          return weekLabels[value.toInt()]?.let { label ->
            val pattern = Pattern.compile(StringDecoder.decode(""))
            val matches = label.split(pattern, 2)
            matches?.get(1) ?: value.toString()
          } ?: value.toString()
        }
      })

      axisLeft.`¢`(object : uaa_2() {
        override fun `¢`(value: Float, axis: ua2?): String {
          return value.toInt().toString()
        }
      })

      if (data != null && (data as uc3_2).`£`() > 0) {
        val dataSet = (data as uc3_2).`¢`(0) as uc4_2
        dataSet.`¢`(chartEntries)
        (data as uc3_2).`Á`()
        `Ä`()
      } else {
        val dataSet = uc4_2(
          chartEntries,
          StringDecoder.decode("")
        ).apply {
          `¢`(false)
          `Á`(Color.WHITE)
          `¤`(Color.WHITE)
          `¢`(uc4_2.ua2.LINEAR)
          `º`(0xFF7553EB.toInt())
          `¤`(false)
          `¥`(AppUtils.dp2px(1.5f).toFloat())
          `¤`(AppUtils.dp2px(1.0f).toFloat())
          `¢`(object : ub5_2() {
            override fun `¢`(value: Float): String {
              return value.toInt().toString()
            }
          })
        }

        val lineData = uc3_2(dataSet)
        lineData.`¢`(9f)
        setData(lineData)
      }

      setOnChartValueSelectedListener(object : ua5_2 {
        override fun `¢`(e: uc2_2?, h: ua4?) {
        }

        override fun `¢`() {
        }
      })

      invalidate()
    }
  }
}
