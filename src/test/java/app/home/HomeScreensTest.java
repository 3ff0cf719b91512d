/*
 * Opens both home activities from a splash intent and taps every tab in their bottom bars,
 * checking that each selection shows an added, visible fragment. HomeStartTest.agreeOnSplash
 * supplies the starting intent for each mode. After each test, the process-wide store and the
 * launch-type property are reset, so the next home starts from defaults.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.analytics.ChannelRegistry;
import app.coin.sign.CoinTaskFragment;
import app.steps.chart.StepsChartFragment;
import app.ui.HomeActivity;
import app.ui.HomeActivity2;
import navbar.TabBar;
import storage.KvHolder;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @After
    public void reset() {
        KvHolder.kv = null;
        // The property is process-wide; clearing it keeps one test's launch mode from reaching the
        // next.
        System.clearProperty("stepcount.launch.type");
    }

    /** Taps each tab of the bar and checks that the host shows that tab's own fragment. */
    private static void switchEveryTab(TabBar bar, java.util.function.Supplier<Fragment> current) {
        // The loop follows the bar's own child count. Idling after each click lets the fragment
        // transaction finish before the check.
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            Fragment shown = current.get();
            assertEquals(i, bar.getCurrentItem());
            assertTrue(shown.isAdded() && !shown.isHidden());
        }
    }

    /**
     * The limited-mode home: its own tab config's four tabs each show their fragment. Tab 0 divides
     * by the step target, which reads the code's default (5000): its key is emptied, and refused.
     */
    @Test
    public void limitedHomeSwitchesItsTabs() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class, HomeStartTest.agreeOnSplash("1")).create();
        HomeActivity home = controller.start().resume().visible().get();
        assertEquals(4, home.tabBar.getChildCount());
        switchEveryTab(home.tabBar, () -> home.switcher.getCurrentFragment());
        assertTrue(home.switcher.fragments[0] instanceof StepsChartFragment);
        assertEquals(5000, ((StepsChartFragment) home.switcher.fragments[0]).targetSteps);
    }

    /** The full-mode home, opened from the splash: the bottom tabs of HomeTabFactory each show their fragment. */
    @Test
    public void fullHomeSwitchesItsTabs() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class, HomeStartTest.agreeOnSplash("0")).setup().get();
        // The settings channel names HomeActivity2 as its target activity.
        assertSame(HomeActivity2.class, ChannelRegistry.getSettingsChannel().targetActivity());
        assertEquals(4, home.tabLayout.getChildCount());
        switchEveryTab(home.tabLayout, () -> home.fragmentSwitcher.getCurrentFragment());
        assertTrue(home.fragmentSwitcher.fragments[0] instanceof CoinTaskFragment);
    }
}
