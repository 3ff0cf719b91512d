/*
 * Hosts CynotiaFragment in a bare FragmentActivity and drives the BMI form through its views. The
 * action button works as a cycle. With a field missing it shows a toast and leaves the inputs
 * editable. With every field filled it computes the value, writes it to the gauge and the label,
 * and locks the inputs. A further click resets the form. Each test sets the context holder and a
 * fresh key-value store before the fragment is added.
 */
package app.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Canvas;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.weldeza.stepcount.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.env.AppContextHolder;
import app.cynotia.CynotiaFragment;
import app.storage2.KeyValueStore;
import app.ui.GaugeView;

/** The BMI screen asks for age, height and weight in turn, then shows weight / height(m)^2 on the gauge. */
@RunWith(RobolectricTestRunner.class)
public class BmiScreenTest {

    @Test
    public void bmiIsComputedOnceEveryFieldIsFilled() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setContext(app); // the start does not set it yet (core)
        storage.KvHolder.kv = null; // a fresh store in this test's files
        KeyValueStore.init(app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be found on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CynotiaFragment()).commitNow();
        TextView action = activity.findViewById(R.id.bmi_action_button);
        GaugeView gauge = activity.findViewById(R.id.bmi_gauge);

        ((EditText) activity.findViewById(R.id.bmi_height_input)).setText("170");
        ((EditText) activity.findViewById(R.id.bmi_weight_input)).setText("70");
        action.performClick();
        assertEquals(1, ShadowToast.shownToastCount()); // the age is missing
        assertTrue(activity.findViewById(R.id.bmi_age_input).isFocusable());

        ((EditText) activity.findViewById(R.id.bmi_age_input)).setText("30");
        action.performClick();
        // 170 cm is 1.70 m, and 1.70 squared is 2.89, so the expected value is 70 / 2.89 ≈ 24.22.
        assertEquals(70 / 2.89, gauge.getValue(), 0.01);
        // The label holds the gauge's value as String.valueOf gives it, without rounding.
        assertEquals(String.valueOf(gauge.getValue()), ((TextView) activity.findViewById(R.id.bmi_value_label)).getText().toString());
        // A computed result locks the age input; this is how the computed state is told apart from
        // the entry state.
        assertFalse(activity.findViewById(R.id.bmi_age_input).isFocusable());

        action.performClick(); // reset
        assertEquals("", ((EditText) activity.findViewById(R.id.bmi_age_input)).getText().toString());
        assertTrue(activity.findViewById(R.id.bmi_age_input).isFocusable());
    }

    @Test
    public void maleGaugeUsesTheMaleRanges() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setContext(app);
        storage.KvHolder.kv = null;
        KeyValueStore.init(app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CynotiaFragment()).commitNow();
        GaugeView gauge = activity.findViewById(R.id.bmi_gauge);

        ((RadioButton) activity.findViewById(R.id.bmi_gender_male)).performClick();
        ((EditText) activity.findViewById(R.id.bmi_age_input)).setText("30");
        ((EditText) activity.findViewById(R.id.bmi_height_input)).setText("170");
        ((EditText) activity.findViewById(R.id.bmi_weight_input)).setText("70");
        activity.findViewById(R.id.bmi_action_button).performClick();

        // the male set is 18.5..24 of 30 (the female one 20..25 of 32): the under and normal arcs
        Canvas canvas = new Canvas();
        gauge.draw(canvas);
        // The gauge spans 180 degrees over 0..30. The under arc therefore sweeps 180 * 18.5 / 30 =
        // 111 degrees, and the normal arc sweeps 180 * 5.5 / 30 = 33.
        assertEquals(180f * 18.5f / 30f, shadowOf(canvas).getDrawnArc(0).sweepAngle, 0.01f);
        assertEquals(180f * (24f - 18.5f) / 30f, shadowOf(canvas).getDrawnArc(1).sweepAngle, 0.01f);
    }
}
