/*
 * Drives the profile flow under Robolectric, setting up the context holders, key-value store,
 * route cache and router first because the activities read them as they are created.
 * GenderActivity's confirm button is pressed twice, once with no tab chosen and once after tab 1
 * is selected, and the value stored under one key is checked each time. The two sliders are then
 * set and done is pressed, which must start HomeActivity. Finally a bare FragmentActivity hosts
 * CynotiaFragment, whose gauge must show the BMI worked out from the saved weight and height.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldeza.stepcount.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.RouteCache;
import app.core.env.AppContext;
import app.core.env.AppContextHolder;
import app.cynotia.CynotiaFragment;
import app.storage2.KeyValueStore;

/** GenderActivity's steps save sex, weight and height, then open home; the BMI screen draws its gauge from them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileIsSavedForTheBmiScreen() throws Exception {
        // Both context holders are filled with this test's application before the store is
        // initialised.
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setContext(app);
        AppContext.context = app; // the start sets it (core)
        // The static is emptied ahead of KeyValueStore.init so that no value left in it by another
        // test is reused.
        storage.KvHolder.kv = null;
        KeyValueStore.init(app);
        // The route cache is seeded before ARouter.init, the same order every test in this suite
        // keeps.
        RouteCache.seed(app);
        ARouter.init(app);
        GenderActivity gender = Robolectric.buildActivity(GenderActivity.class).setup().get();
        gender.findViewById(R.id.mode_confirm_button).performClick();
        // The -1 is the default passed to getInt, so reading it back means no value was stored.
        assertEquals(-1, KeyValueStore.getInt("CGkgDQVXMQQXaTEbBkQbGwZO", -1)); // nothing chosen: nothing saved
        // a tap on an icon restyles the labels with hidden colour literals, which do not parse here
        // (left as written); the choice it records is set as the tap sets it
        gender.modeTabFragment.selectedTab = 1;
        gender.findViewById(R.id.mode_confirm_button).performClick();
        // Idling the main looper runs whatever the click posted before the stored value is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, KeyValueStore.getInt("CGkgDQVXMQQXaTEbBkQbGwZO", -1));

        // the sex step hands on to the weight and height step, whose done opens the WP channel's home
        ((ValueSlider) gender.findViewById(R.id.picker_value_a)).setProgress(340); // 30 kg + 34.0
        ((ValueSlider) gender.findViewById(R.id.picker_value_b)).setProgress(60); // 100 cm + 60
        // The sliders give 30 + 34.0 = 64 kg and 100 + 60 = 160 cm; done must save these values
        // and start HomeActivity, which getNextStartedActivity reads from the intents Robolectric
        // recorded on the application.
        gender.findViewById(R.id.picker_done_button).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        FragmentActivity bmi = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its gauge exists for the lookup below.
        bmi.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CynotiaFragment()).commitNow();
        // 64 / 2.56 is 64 kg over 1.6 m squared (2.56), about 25.0, and the gauge must match it
        // within 0.01.
        assertEquals(64 / 2.56, ((GaugeView) bmi.findViewById(R.id.bmi_gauge)).getValue(), 0.01);
    }
}
