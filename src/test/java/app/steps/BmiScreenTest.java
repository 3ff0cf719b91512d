package app.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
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
        assertEquals(70 / 2.89, gauge.getValue(), 0.01);
        assertEquals(String.valueOf(gauge.getValue()), ((TextView) activity.findViewById(R.id.bmi_value_label)).getText().toString());
        assertFalse(activity.findViewById(R.id.bmi_age_input).isFocusable());

        action.performClick(); // reset
        assertEquals("", ((EditText) activity.findViewById(R.id.bmi_age_input)).getText().toString());
        assertTrue(activity.findViewById(R.id.bmi_age_input).isFocusable());
    }
}
