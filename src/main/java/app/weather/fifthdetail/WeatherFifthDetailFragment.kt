/*
 * Shows a forecast detail screen built from a JSON string passed in the fragment arguments.
 * onViewCreated first runs setupViews, which sets up the grid and the four life-index rows and
 * keeps their value TextViews in fields. It then runs loadForecast, which parses the JSON off the
 * main thread and hands the bean to bindForecast on the main thread. bindForecast fills the icon,
 * title, temperature, detail grid, index rows and AQI badge, then calls updateSunMoon for the
 * animated sun arc. That AnimatorSet is kept in animatorSet so onDestroyView can end it.
 */
package app.weather.fifthdetail

import android.animation.AnimatorSet
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import kotlin.math.max
import kotlin.math.min

import org.brilaria.leblanc.weather.R
import org.brilaria.leblanc.weather.core.bean.WeatherFifthDetailContentItemBean
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean
import org.brilaria.leblanc.weather.core.utils.WeatherUtil
import org.brilaria.leblanc.weather.core.utils.WeatherUtils
import org.brilaria.leblanc.weather.core.view.SunMoonView

import com.bumptech.glide.Glide
import app.weather.util.TimeUtil
import app.core.env.AppContext
import tasks.AsyncTask2

@SuppressLint("LongLogTag")
class WeatherFifthDetailFragment : Fragment() {
    /**
     * Becomes true on the first onResume and is never reset, so checkContext runs once per
     * fragment instance, even if the view is later recreated.
     */
    private var animationStarted = false
    /**
     * Null until updateSunMoon starts an animation; each later call replaces the reference with
     * the newest set.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * These four value views are assigned in setupViews and read with !! in bindForecast, so
     * binding before setupViews would throw; onDestroyView does not clear them.
     */
    private var influenzaView: TextView? = null
    private var washCarView: TextView? = null
    private var dressedView: TextView? = null
    private var ultravioletView: TextView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.leblanc_weather_item_weather_fifth_detail_content_layout,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // end() jumps the running sun animators to their final values and stops them, so nothing
        // keeps driving the arc after the view is torn down.
        if (animatorSet != null) {
            animatorSet?.end()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!animationStarted) {
            checkContext()
            animationStarted = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setupViews must cache the index views before any forecast can be
        // bound into them.
        setupViews()
        loadForecast()
    }

    // Animation length grows with how far the current time lies past sunrise, clamped to 0..4000 ms.
    private fun calculateDuration(start: Float, end: Float, current: Float): Long {
        return min(
            max(1000 + (current - start) * 3000.0 / (end - start), 0.0).toLong(),
            4000L
        )
    }

    /**
     * Does nothing unless both times are non-empty and sunset contains a colon, leaving the arc as
     * laid out.
     */
    private fun updateSunMoon(bean: ForecastBean) {
        val sunrise = bean.getSunrise()
        val sunset = bean.getSunset()
        if (TextUtils.isEmpty(sunrise) || TextUtils.isEmpty(sunset)) {
            return
        }
        if (!sunset.contains(":")) {
            return
        }
        if (sunset.contains(":")) {
            requireView().findViewById<SunMoonView>(R.id.sunMoonView_weather_fifth_detail)!!
                .setSunDrawable(resources.getDrawable(R.mipmap.leblanc_weather_ic_fifth_detai_sun))
            requireView().findViewById<TextView>(R.id.tv_weather_fifth_detail_sunrise_value)!!
                .setText(sunrise)
            requireView().findViewById<TextView>(R.id.tv_weather_fifth_detail_sunset_value)!!
                .setText(sunset)
            // parseTime turns each time string into one float scale, so the values below can be
            // compared and subtracted directly.
            val startTimes = SunMoonView.parseTime(sunrise)
            val endTimes = SunMoonView.parseTime(sunset)
            var animCurrentTimes = SunMoonView.parseTime(TimeUtil.getCurrentTime())
            // The animated branch is taken whenever now is before sunset, including before
            // sunrise, when the position runs from startTimes down to the smaller current value.
            // At or after sunset, the arc gets zero for all three arguments.
            if (animCurrentTimes < endTimes) {
                requireView().findViewById<SunMoonView>(R.id.sunMoonView_weather_fifth_detail)!!
                    .updateSunPosition(startTimes, endTimes, animCurrentTimes)
                requireView().findViewById<SunMoonView>(R.id.sunMoonView_weather_fifth_detail)!!
                    .setDayIndicatorRotation(0.0f)
                requireView().findViewById<SunMoonView>(R.id.sunMoonView_weather_fifth_detail)!!
                    .setColors(
                        resources.getColor(R.color.leblanc_weather_sun_moon_line),
                        resources.getColor(R.color.leblanc_weather_sun_moon_bg_line),
                        resources.getColor(R.color.leblanc_weather_sun_moon_shadow)
                    )
                // Rounds the day length down to a whole multiple of 360 for positive lengths, e.g.
                // 750 gives 720 and 300 gives 0, so the indicator spins whole turns and ends at
                // its starting angle.
                val dayLength = endTimes - startTimes
                val rotationAnimator = ValueAnimator.ofObject(
                    FloatEvaluator(),
                    0,
                    (dayLength - (dayLength % 360.0f)).toInt()
                )
                // Each frame pushes the interpolated angle into the view; the view is looked up
                // again on every frame.
                rotationAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                    requireView().findViewById<SunMoonView>(R.id.sunMoonView_weather_fifth_detail)!!
                        .setDayIndicatorRotation(animation.getAnimatedValue() as Float)
                })
                // Starts the sun at sunrise and moves it to now; the listener writes into the
                // captured animCurrentTimes, which ends back at the parsed current time.
                val positionAnimator = ValueAnimator.ofObject(FloatEvaluator(), startTimes, animCurrentTimes)
                positionAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                    animCurrentTimes = animation.getAnimatedValue() as Float
                    requireView().findViewById<SunMoonView>(R.id.sunMoonView_weather_fifth_detail)!!
                        .updateSunPosition(startTimes, endTimes, animCurrentTimes)
                })
                // Stored in the field so onDestroyView can end it.
                val set = AnimatorSet()
                animatorSet = set
                set.playTogether(positionAnimator, rotationAnimator)
                // A tension of 1.0 lets both values pass their targets slightly before settling,
                // and the set applies this interpolator to both child animators.
                set.interpolator = OvershootInterpolator(1.0f)
                // The duration is read before the set starts, so animCurrentTimes still holds the
                // parsed current time here, not an animated value.
                set.duration = calculateDuration(startTimes, endTimes, animCurrentTimes)
                set.start()
            } else {
                requireView().findViewById<SunMoonView>(R.id.sunMoonView_weather_fifth_detail)!!
                    .updateSunPosition(0.0f, 0.0f, 0.0f)
            }
        }
    }

    /**
     * Builds six cells in a fixed order: humidity, wind, ultraviolet, visibility, cloudiness and
     * pressure. The two-column GridLayoutManager from setupViews shows them as three rows of two.
     */
    private fun buildDetailItems(bean: ForecastBean): List<WeatherFifthDetailContentItemBean> {
        val list = ArrayList<WeatherFifthDetailContentItemBean>()
        val humidityItem = WeatherFifthDetailContentItemBean()
        humidityItem.icon =
            R.mipmap.leblanc_weather_ic_weather_fifth_detail_humidity
        humidityItem.title = "空气湿度"
        // The fraction is scaled and truncated, not rounded: 0.657 becomes 65%.
        humidityItem.value = "${(bean.getHumidity() * 100f).toInt()}%"
        list.add(humidityItem)
        val windItem = WeatherFifthDetailContentItemBean()
        windItem.icon =
            R.mipmap.leblanc_weather_ic_weather_fifth_detail_wind_level
        val windDirect =
            WeatherUtil.getWindDirect(requireContext().applicationContext, bean.getDirection())
        val windSpeed =
            WeatherUtil.getWindSpeed(requireContext().applicationContext, bean.getWspd(), true)
        // Unlike the other cells, the title is data: the wind direction is the label and the speed
        // the value.
        windItem.title = windDirect
        windItem.value = windSpeed
        list.add(windItem)
        val ultravioletItem = WeatherFifthDetailContentItemBean()
        ultravioletItem.icon =
            R.mipmap.leblanc_weather_ic_weather_fifth_detail_24_hour_sunrise_icon
        ultravioletItem.title =
            getString(R.string.leblanc_weather_weather_fifth_detail_ultraviolet_rays_title)
        val life_ultra = bean.getLife_ultra()
        // Passes getLife_ultra() minus one here, while the ultraviolet index row in bindForecast
        // passes the raw value to a different helper.
        ultravioletItem.value =
            WeatherUtil.getWeatherAqiUltravioletDay(
                requireContext().applicationContext,
                life_ultra - 1
            )
        list.add(ultravioletItem)
        val visibilityItem = WeatherFifthDetailContentItemBean()
        visibilityItem.icon =
            R.mipmap.leblanc_weather_ic_weather_fifth_detail_visibility
        visibilityItem.title =
            getString(R.string.leblanc_weather_weather_fifth_detail_visibility)
        // Visibility is shown as returned, with km appended and no unit conversion.
        visibilityItem.value = "${bean.getVisibility()}km"
        list.add(visibilityItem)
        val cloudinessItem = WeatherFifthDetailContentItemBean()
        cloudinessItem.icon =
            R.mipmap.leblanc_weather_ic_weather_fifth_detail_cloudiness
        cloudinessItem.setTitle(getString(R.string.leblanc_weather_weather_fifth_detail_cloudiness))
        // Same truncation as humidity: 0.999 becomes 99%.
        cloudinessItem.setValue("${(bean.getCloudrate() * 100f).toInt()}%")
        list.add(cloudinessItem)
        val pressureItem = WeatherFifthDetailContentItemBean()
        pressureItem.setIcon(R.mipmap.leblanc_weather_ic_weather_fifth_detail_pressure)
        pressureItem.setTitle(getString(R.string.leblanc_weather_weather_fifth_detail_pressure_title))
        pressureItem.setValue(WeatherUtil.getWeatherPressure(bean.getPressure()))
        list.add(pressureItem)
        return list
    }


    /**
     * A null bean leaves every view as it was inflated; nothing is cleared or replaced.
     */
    private fun bindForecast(bean: ForecastBean?) {
        if (bean != null) {
            // Each bind creates a new adapter with the freshly built item list, instead of
            // updating the old one.
            val weatherDetailAdapter = WeatherDetailAdapter()
            weatherDetailAdapter.setItems(buildDetailItems(bean))
            requireView().findViewById<RecyclerView>(R.id.recyclerView_weather_fifth_detail_air_humidity)!!
                    .adapter = weatherDetailAdapter
            val sunrise = bean.getSunrise()
            val sunset = bean.getSunset()
            // The day icon is used only when now is after sunrise and sunset is after now.
            // Otherwise the night code is passed with sunrise and sunset to the three-argument
            // icon lookup.
            if (TimeUtil.isAfter(TimeUtil.getCurrentTime(), sunrise) && TimeUtil.isAfter(
                    sunset,
                    TimeUtil.getCurrentTime()
                )
            ) {
                requireView().findViewById<ImageView>(R.id.iv_weather_fifth_detail_weather_icon)!!
                        .setImageResource(
                    WeatherUtil.getWhiteWeatherIcon(
                        bean.getDay_code()
                    )
                )
            } else {
                requireView().findViewById<ImageView>(R.id.iv_weather_fifth_detail_weather_icon)!!
                        .setImageResource(
                                WeatherUtil.getWhiteWeatherIcon(
                                        bean.getNight_code(), sunrise, sunset
                                )
                        )
            }
            val dayWeather = WeatherUtils.changeCode(bean.getDay_code())
            val nightWeather = WeatherUtils.changeCode(bean.getNight_code())
            // Identical day and night descriptions show once; otherwise the title is day text,
            // then the separator string, then night text.
            val weatherTitle = if (TextUtils.equals(dayWeather, nightWeather)) {
                dayWeather
            } else {
                // The separator string is fetched through the icon view's context, which gives the
                // same resources as the fragment's.
                java.lang.StringBuilder().append(dayWeather).append(
                    requireView().findViewById<ImageView>(R.id.iv_weather_fifth_detail_weather_icon)!!.context.resources.getString(
                            R.string.leblanc_weather_today_tomorrow_weather_title
                    )
                ).append(nightWeather).toString()
            }
            requireView().findViewById<TextView>(R.id.iv_weather_fifth_detail_weather_title)!!
                .setText(weatherTitle)
            // toInt truncates toward zero, so min -2.7 and max 25.9 display as -2/25°.
            val minTemp = bean.getMin().toInt()
            val maxTemp = bean.getMax().toInt()
            requireView().findViewById<TextView>(R.id.iv_weather_fifth_detail_weather_temperature)!!
                .setText("${minTemp}/${maxTemp}°")
            updateSunMoon(bean)
            // Car wash and cold indices are shifted down by one before lookup, comfort is passed
            // unchanged, and ultraviolet gets the nullable context instead of the application
            // context.
            washCarView!!.setText(WeatherUtil.getWeatherAqiCarWash(requireContext().applicationContext, bean.getLife_car_wash() - 1))
            influenzaView!!.setText(WeatherUtil.getWeatherAqiInfluenza(requireContext().applicationContext, bean.getLife_cold() - 1))
            dressedView!!.setText(WeatherUtil.getWeatherAqiDressed(requireContext().applicationContext, bean.getLife_comfort()))
            ultravioletView!!.setText(WeatherUtil.getWeatherAqiUltraviolet(context, bean.getLife_ultra()))
            // The badge background in the layout must be a GradientDrawable, or this cast throws
            // ClassCastException; its fill colour is then replaced by the AQI colour.
            val gradientDrawable =
                requireView().findViewById<TextView>(R.id.tv_fifth_detail_weather_aqi)!!.background as GradientDrawable
            val aqi_index = bean.getAqi_index()

            // Colour and label both come from the same aqi_index through the app-wide context, and
            // the badge text is the label followed by the number.
            val aqiColor = WeatherUtil.getAqiColor(AppContext.getContext(), aqi_index)
            gradientDrawable.setColor(aqiColor)
            requireView().findViewById<TextView>(R.id.tv_fifth_detail_weather_aqi)!!
                .setText("${WeatherUtil.getAqiTitle(AppContext.getContext(), aqi_index)} $aqi_index")
        }
    }

    /**
     * requireArguments throws IllegalStateException if the fragment has no arguments bundle. A
     * missing or empty string returns early and leaves the screen unbound.
     */
    private fun loadForecast() {
        val weatherData = requireArguments().getString("key_weather_data")
        if (TextUtils.isEmpty(weatherData)) {
            return
        }
        // Parsing runs in the supplier, off the main thread. The result callback is posted to
        // AsyncTask2.MAIN_THREAD, since it touches views.
        AsyncTask2.supply { parseForecast(weatherData) }
            .onResult({ task ->
                          val bean = task.result
                          // activity is tested for null first, because requireActivity() throws
                          // without one. A result that arrives after the fragment has left its
                          // activity, or whose view is gone, is dropped without binding.
                          if (!isAdded || isDetached || view == null || activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) {
                              return@onResult null
                          } else {
                              bindForecast(bean)
                              return@onResult null
                          }
                      }, AsyncTask2.MAIN_THREAD)
    }

    /**
     * The four included index rows reuse the same child ids, so each child lookup is scoped to
     * that row's itemView rather than the whole fragment view.
     */
    private fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView_weather_fifth_detail_air_humidity)!!
            .layoutManager =
            GridLayoutManager(
                requireView().findViewById<RecyclerView>(R.id.recyclerView_weather_fifth_detail_air_humidity)!!.context,
                2
            )
        // GridLayoutManager with a span count of 2 places the detail cells two per row.
        var itemView = requireView().findViewById<View>(R.id.i_weather_fifth_detail_dressed_item)!!
        var iconView = itemView.findViewById<ImageView>(R.id.iv_weather_fifth_detail_level_icon)!!
        var iconBackground = itemView.findViewById<FrameLayout>(R.id.fl_weather_fifth_detail_level_bg)!!
        // This first request is tied to the activity's lifecycle through
        // Glide.with(requireActivity()); the three below use Glide.with(this), which ties them to
        // the fragment's.
        Glide.with(requireActivity()).load(Integer.valueOf(R.mipmap.leblanc_weather_ic_weather_fifth_detail_dressed))
            .into(iconView)
        dressedView = itemView.findViewById(R.id.tv_weather_fifth_detail_level_type)
        val dressedTitle: TextView = itemView.findViewById<TextView>(R.id.tv_weather_fifth_detail_level_title)!!
        // Each row gets its own oval background drawable behind its icon.
        iconBackground.setBackgroundResource(R.drawable.leblanc_weather_bg_oval_w60h60_fffff5fc)
        dressedTitle.text = requireContext().resources.getString(R.string.leblanc_weather_weather_fifth_detail_dressed_title)
        itemView = requireView().findViewById<View>(R.id.i_weather_fifth_detail_influenza_item)!!
        iconView = itemView.findViewById<ImageView>(R.id.iv_weather_fifth_detail_level_icon)!!
        iconBackground = itemView.findViewById<FrameLayout>(R.id.fl_weather_fifth_detail_level_bg)!!
        Glide.with(this).load(Integer.valueOf(R.mipmap.leblanc_weather_ic_weather_fifth_detail_influenza))
            .into(iconView)
        influenzaView = itemView.findViewById(R.id.tv_weather_fifth_detail_level_type)
        val influenzaTitle: TextView = itemView.findViewById<TextView>(R.id.tv_weather_fifth_detail_level_title)!!
        iconBackground.setBackgroundResource(R.drawable.leblanc_weather_bg_oval_w60h60_fffff7ec)
        influenzaTitle.text = requireContext().resources.getString(R.string.leblanc_weather_weather_fifth_detail_influenza_title)
        itemView = requireView().findViewById<View>(R.id.i_weather_fifth_detail_ultraviolet_rays)!!
        iconView = itemView.findViewById<ImageView>(R.id.iv_weather_fifth_detail_level_icon)!!
        iconBackground = itemView.findViewById<FrameLayout>(R.id.fl_weather_fifth_detail_level_bg)!!
        Glide.with(this).load(Integer.valueOf(R.mipmap.leblanc_weather_ic_weather_ultraviolet_rays))
            .into(iconView)
        ultravioletView = itemView.findViewById(R.id.tv_weather_fifth_detail_level_type)
        val ultravioletTitle: TextView = itemView.findViewById<TextView>(R.id.tv_weather_fifth_detail_level_title)!!
        iconBackground.setBackgroundResource(R.drawable.leblanc_weather_bg_oval_w60h60_fff9f7ff)
        // The first matching level-title view in the whole hierarchy is looked up only to reach
        // its resources; the text is set on this row's own title view.
        ultravioletTitle.text = requireView().findViewById<TextView>(R.id.tv_weather_fifth_detail_level_title)!!.context.resources.getString(R.string.leblanc_weather_weather_fifth_detail_ultraviolet_rays_title_index)
        itemView = requireView().findViewById<View>(R.id.i_weather_fifth_detail_wash_car_item)!!
        iconView = itemView.findViewById<ImageView>(R.id.iv_weather_fifth_detail_level_icon)!!
        iconBackground = itemView.findViewById<FrameLayout>(R.id.fl_weather_fifth_detail_level_bg)!!
        Glide.with(this).load(Integer.valueOf(R.mipmap.leblanc_weather_ic_weather_fifth_detail_wash_car))
                .into(iconView)
        washCarView = itemView.findViewById(R.id.tv_weather_fifth_detail_level_type)
        val washCarTitle: TextView = itemView.findViewById<TextView>(R.id.tv_weather_fifth_detail_level_title)!!
        iconBackground.setBackgroundResource(R.drawable.leblanc_weather_bg_oval_w60h60_fff1f9ff)
        washCarTitle.text = requireView().findViewById<TextView>(R.id.tv_weather_fifth_detail_level_title)!!.context.resources.getString(R.string.leblanc_weather_weather_fifth_detail_car_wash_title)
        // Typeface.createFromAsset throws if the font asset cannot be loaded, which is why only
        // the temperature view's typeface is set inside the try block.
        try {
            val typeface: Typeface = Typeface.createFromAsset(requireContext().assets, "RobotoCondensed-Regular.ttf")
            val temperatureView: TextView = requireView().findViewById<TextView>(R.id.iv_weather_fifth_detail_weather_temperature)!!
            temperatureView.typeface = typeface
        } catch (e: Exception) {
            // Missing font: keep the default typeface.
        }
    }

    /**
     * Only reads the context property and discards it; the value is neither stored nor checked.
     */
    private fun checkContext() {
        context
    }

    companion object {
        /**
         * Kept in the companion so the background lambda needs no fragment state. A new Gson
         * instance maps the JSON straight onto ForecastBean on each call.
         */
        private fun parseForecast(forecast: String?): ForecastBean {
            return Gson().fromJson(forecast, ForecastBean::class.java)
        }
    }
}
