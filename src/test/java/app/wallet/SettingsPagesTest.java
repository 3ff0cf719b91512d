/*
 * Hosts FeatureFragment in a bare AppCompatActivity and checks its version text and the two rows
 * that the flavour check hides. It also checks that the personalised switch starts on and turns
 * off when clicked. A second test opens AboutActivity and checks its name and version texts. It
 * then checks that the privacy policy text carries one underline span over its start and that the
 * back icon finishes the activity. Only the first test sets up the store and router; the second
 * does no setup of its own.
 */
package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldeza.stepcount.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.RouteCache;
import app.core.env.AppContext;
import app.storage2.KeyValueStore;
import app.ui.AboutActivity;
import uc2.ucf.uc2.uc8.ud9.FeatureFragment;

/** Tab 3 (the feature list on the settings page) and the about page on the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    @Test
    public void featureTabShowsItsRowsAndThePrivacySwitch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KeyValueStore.init(app);
        RouteCache.seed(app);
        ARouter.init(app);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FeatureFragment tab = new FeatureFragment();
        // commitNow attaches the fragment at once, so its views can be looked up on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // The view named tv_version is expected to hold the app name, not a version string.
        assertEquals(AppContext.getAppName(), ((TextView) tab.findCachedView(R.id.tv_version)).getText().toString());
        // the flavour check (its prefix emptied) hides the library and recommend rows
        assertEquals(View.GONE, tab.findCachedView(R.id.iv_library).getVisibility());
        assertEquals(View.GONE, tab.findCachedView(R.id.recommend_rv).getVisibility());
        SwitchCompat personalised = (SwitchCompat) tab.findCachedView(R.id.bt_log);
        // The switch starts checked, and performClick toggles it, so a single click must leave it
        // off.
        assertTrue(personalised.isChecked());
        personalised.performClick();
        assertFalse(personalised.isChecked());
        assertTrue(KeyValueStore.getBoolean("", true)); // its key is hidden (empty): the choice is not kept
    }

    @Test
    public void aboutPageShowsNameVersionAndUnderlinedLinksAndBackCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(AppContext.getAppName(), ((TextView) about.findViewById(R.id.tv_appname)).getText().toString());
        assertEquals(AppContext.getVersionName(), ((TextView) about.findViewById(R.id.versionText)).getText().toString());
        CharSequence link = ((TextView) about.findViewById(R.id.tv_privacy_policy)).getText();
        // getSpans(0, 4, ...) returns the spans that overlap the first four characters, and
        // exactly one underline must be among them.
        assertEquals(1, ((Spanned) link).getSpans(0, 4, UnderlineSpan.class).length);
        about.findViewById(R.id.iv_back).performClick();
        // isFinishing turns true once finish() has been called, so a back click that only hid the
        // view would fail here.
        assertTrue(about.isFinishing());
    }
}
