/*
 * Shows a form that takes age, height and weight, computes weight over the square of height
 * divided by 100, and draws the result on a GaugeView with a numeric label. One action button
 * switches between two states tracked by resultShown: computing locks the inputs and shows the
 * result, and pressing again clears and unlocks them. The gender field, written by the radio group
 * listener, picks which threshold set refreshLayout passes to the gauge. On creation, a value
 * computed from a stored weight and height seeds the gauge before any input is given.
 */
package app.cynotia

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.core.main.base.fragment.BaseFragment
import app.promotion.dialog.LayoutIds2
import app.core.main.steps.ViewIds
import app.storage2.KeyValueStore
import app.startup3.StringDecoder
import app.ui.toast.ToastCompat as ToastUtils
import app.analytics.AppUtils
import app.ui.GaugeView
import java.text.DecimalFormat
import kotlinx.coroutines.runBlocking

class CynotiaFragment : BaseFragment() {

    override val layoutId: Int get() = LayoutIds2.cynotiaLayout

    /**
     * Holds 1 or 0; the radio listener writes it and refreshLayout reads it to choose thresholds.
     */
    private var gender: Int = 1
    /**
     * True while a result is displayed and the inputs are locked; it decides which branch the
     * action button runs.
     */
    private var resultShown: Boolean = false

    override fun onSetup(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    //refresh ui values
    fun refreshLayout(bmi: Double) = runBlocking {
        // Gender 0 gets thresholds 25, 20 and 32; any other value gets 24, 18.5 and 30, each
        // passed along with the value and the gender.
        when (gender) {
            0 -> requireView().findViewById<GaugeView>(ViewIds.gaugeView)!!.setThresholds(25f, 20f, 32f, bmi.toFloat(), gender)
            else -> requireView().findViewById<GaugeView>(ViewIds.gaugeView)!!.setThresholds(24f, 18.5f, 30f, bmi.toFloat(), gender)
        }
        // The label's number formatting is set entirely by this decoded pattern.
        val df = DecimalFormat(StringDecoder.decode("QBhn"))
        requireView().findViewById<TextView>(ViewIds.bmiText)!!.text = "${df.format(bmi)}"
    }

    /**
     * Both flags are set on each field so a locked field takes focus neither from keys nor from
     * touch.
     */
    private fun setInputsFocusable(isFocusable: Boolean) {
        requireView().findViewById<AppCompatEditText>(ViewIds.ageInput)!!.isFocusable = isFocusable
        requireView().findViewById<AppCompatEditText>(ViewIds.ageInput)!!.isFocusableInTouchMode = isFocusable

        requireView().findViewById<AppCompatEditText>(ViewIds.weightInput)!!.isFocusable = isFocusable
        requireView().findViewById<AppCompatEditText>(ViewIds.weightInput)!!.isFocusableInTouchMode = isFocusable

        requireView().findViewById<AppCompatEditText>(ViewIds.heightInput)!!.isFocusable = isFocusable
        requireView().findViewById<AppCompatEditText>(ViewIds.heightInput)!!.isFocusableInTouchMode = isFocusable
    }

    private fun setupViews() {
        val genderGroup = requireView().findViewById<RadioGroup>(ViewIds.genderGroup)!!
        val storedWeight = KeyValueStore.getFloat(StringDecoder.decode("CGkgDQVXMQQXaTEbBkQbHwZfIwAX"))
        val storedHeight = KeyValueStore.getFloat(StringDecoder.decode("CGkgDQVXMQQXaTEbBkQbAAZfIwAX"))
        // The Float product is widened to Double before dividing; for example, weight 70 and
        // height 175 give 70 / 3.0625 ≈ 22.86. A stored height of zero makes the divisor 0.0,
        // giving an infinite or NaN value.
        val bmi = storedWeight / ((storedHeight * storedHeight).toDouble() / 10000)

        // Seeds the gauge with the stored value before any input, using the 25, 20 and 32 set with
        // the current gender field.
        requireView().findViewById<GaugeView>(ViewIds.gaugeView)!!.setThresholds(25f, 20f, 32f, bmi.toFloat(), gender)

        // set gender radio button group
        genderGroup.setOnCheckedChangeListener { _, checkedId ->
            gender = when (checkedId) {
                ViewIds.selectedGenderId -> 1
                else -> 0
            }
        }

        // The listener is attached first, so clearing (id -1, mapped to 0) and then checking the
        // default both pass through it, leaving gender matched to the default button.
        genderGroup.clearCheck()
        genderGroup.check(ViewIds.defaultGenderId)

        requireView().findViewById<TextView>(ViewIds.actionButton)!!.setOnClickListener {

            if (resultShown) {
                // reset form
                requireView().findViewById<AppCompatEditText>(ViewIds.ageInput)!!.setText("")
                requireView().findViewById<AppCompatEditText>(ViewIds.heightInput)!!.setText("")
                requireView().findViewById<AppCompatEditText>(ViewIds.weightInput)!!.setText("")
                // Restores the button label used for the input state.
                requireView().findViewById<TextView>(ViewIds.actionButton)!!.text = StringDecoder.decode("i5jlj82hBiUq")
                setInputsFocusable(true)
                resultShown = false
            } else {
                // calculate only if validation passes
                val context = context ?: return@setOnClickListener
                val ageText = requireView().findViewById<AppCompatEditText>(ViewIds.ageInput)!!.text.toString()

                // Fields are checked in the order age, height, weight, and the first empty one
                // shows its toast and stops; age is only required to be non-empty and is never
                // used in the computation.
                if (ageText.isEmpty()) {
                    ToastUtils.show(context, StringDecoder.decode("i5nzjcKdoe760/3ciojA"), Toast.LENGTH_SHORT)
                    return@setOnClickListener
                }

                val heightText = requireView().findViewById<AppCompatEditText>(ViewIds.heightInput)!!.text.toString()
                if (heightText.isEmpty()) {
                    ToastUtils.show(context, StringDecoder.decode("i5nzjcKdoe763v7Dip3c"), Toast.LENGTH_SHORT)
                    return@setOnClickListener
                }

                val weightText = requireView().findViewById<AppCompatEditText>(ViewIds.weightInput)!!.text.toString()
                if (weightText.isEmpty()) {
                    ToastUtils.show(context, StringDecoder.decode("i5nzjcKdoe760vn7irHJ"), Toast.LENGTH_SHORT)
                    return@setOnClickListener
                }

                // Inputs lock once all three fields are non-empty, before parsing, so they stay
                // locked even when parsing yields zero.
                setInputsFocusable(false)

                val height = requireView().findViewById<AppCompatEditText>(ViewIds.heightInput)?.text
                    ?.toString()
                    ?.let { AppUtils.parseIntOrZero(it) }
                    ?: 0
                val weight = requireView().findViewById<AppCompatEditText>(ViewIds.weightInput)?.text
                    ?.toString()
                    ?.let { AppUtils.parseIntOrZero(it) }
                    ?: 0

                // calculate bmi
                val bmi = if (height > 0) {
                    // The Double literal makes the division floating point; for example, 80 and
                    // 180 give 32400 / 10000.0 = 3.24, and 80 / 3.24 ≈ 24.69.
                    weight / ((height * height) / 10000.0)
                } else {
                    // A height of zero or below yields 0.0 instead of dividing.
                    0.0
                }

                refreshLayout(bmi)
                requireView().findViewById<TextView>(ViewIds.actionButton)!!.text = StringDecoder.decode("irHJj96Y")
                // Set last, so the next press takes the reset branch.
                resultShown = true
            }
        }

        // Whatever string the gauge reports on refresh is copied into the value label.
        requireView().findViewById<GaugeView>(ViewIds.gaugeView)!!.setOnRefreshValueListener { value -> requireView().findViewById<TextView>(ViewIds.valueLabel)!!.text = value }
    }
}
