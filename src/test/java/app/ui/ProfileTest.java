package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.weldeza.stepcount.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.env.AppContext;
import app.core.env.AppContextHolder;
import app.cynotia.CynotiaFragment;
import app.storage2.KeyValueStore;
import app.ui.modes.ModeTabFragment;
import app.ui.modes.ValuePickerFragment;

/** The profile steps save sex, weight and height; the BMI screen draws its gauge from them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileIsSavedForTheBmiScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setContext(app);
        AppContext.context = app; // the start sets it (core)
        storage.KvHolder.kv = null;
        KeyValueStore.init(app);
        // hosted without GenderActivity, whose next step opens home through the WP channel
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ModeTabFragment sex = new ModeTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sex).commitNow();
        host.findViewById(R.id.mode_confirm_button).performClick();
        assertEquals(-1, KeyValueStore.getInt("CGkgDQVXMQQXaTEbBkQbGwZO", -1)); // nothing chosen: nothing saved
        // a tap on an icon restyles the labels with hidden colour literals, which do not parse here
        // (left as written); the choice it records is set as the tap sets it
        sex.selectedTab = 1;
        host.findViewById(R.id.mode_confirm_button).performClick();
        assertEquals(1, KeyValueStore.getInt("CGkgDQVXMQQXaTEbBkQbGwZO", -1));

        FragmentActivity pickerHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        pickerHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ValuePickerFragment()).commitNow();
        ((ValueSlider) pickerHost.findViewById(R.id.picker_value_a)).setProgress(340); // 30 kg + 34.0
        ((ValueSlider) pickerHost.findViewById(R.id.picker_value_b)).setProgress(60); // 100 cm + 60
        pickerHost.findViewById(R.id.picker_done_button).performClick();

        FragmentActivity bmi = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        bmi.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CynotiaFragment()).commitNow();
        assertEquals(64 / 2.56, ((GaugeView) bmi.findViewById(R.id.bmi_gauge)).getValue(), 0.01);
    }
}
