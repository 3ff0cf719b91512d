/*
 * A four-tab host whose tab fragments and bar items come from the anonymous TabConfig, which
 * BaseTabActivity gets through getTabConfig and setTabConfig. The activity is registered on the
 * EventBus between onCreate and onDestroy. On each CodeTimestamp event it reports the steps
 * counted since a baseline, along with the derived distance and calories, to AdSession. The tab 1
 * fragment is created by AdSession with two callbacks: ResumeSteps clears the pause flag and
 * resets the baseline to the current count, and PauseSteps sets the flag, which stops reporting.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lib.ads.session.api.AdSession;
import app.analytics.ChannelRegistry;
import app.model.timestamp.CodeTimestamp;
import app.promotion.dialog.BaseTabActivity;
import app.promotion.dialog.ColorIds;
import app.promotion.dialog.DialogResourceIds;
import app.promotion.dialog.IconIds;
import app.promotion.dialog.TabConfig;
import app.ui.fragment.CachedViewFragment;
import uc2.ucf.uc2.uc8.ud9.FeatureFragment;
import app.steps.chart.StepsChartFragment;
import app.ui.data.TimeConverter;
import navbar.TabBar;
import app.startup3.StringDecoder;

@Route(path = "/llLLLLlwh/HomeWPAct")
public final class HomeActivity extends BaseTabActivity implements TabBar.OnTabSelectedListener {

    public TabConfig tabAdapter = new TabConfig() {
        @Override
        public int getCount() {
            // Must match both the four items returned by getItems and the cases in createFragment.
            return 4;
        }

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new StepsChartFragment();
                case 1:
                    // Tab 1 is the step-reporting tab that onStepsCountRefreshedEvent checks with
                    // isTabSelected(1).
                    return HomeActivity.this.getOrCreateFragment();
                case 2:
                    return new CachedViewFragment();
                case 3:
                    return new FeatureFragment();
                // Any out-of-range position falls back to the tab 0 fragment.
                default:
                    return new StepsChartFragment();
            }
        }

        @Override
        public void applyStyle(TabBar bar) {

        }

        @Override
        public TabBar.TabItem[] getItems() {
            return new TabBar.TabItem[]{
                    new TabBar.TabItem(IconIds.iconTab0Active, IconIds.iconTab0Inactive, ColorIds.colorTabSelected, ColorIds.colorTabDefault, DialogResourceIds.tabHome),
                    new TabBar.TabItem(IconIds.iconTab1Active, IconIds.iconTab1Inactive, ColorIds.colorTabSelected, ColorIds.colorTabDefault, DialogResourceIds.tabSteps),
                    new TabBar.TabItem(IconIds.iconTab2Active, IconIds.iconTab2Inactive, ColorIds.colorTabSelected, ColorIds.colorTabDefault, DialogResourceIds.tabWeather),
                    new TabBar.TabItem(IconIds.iconTab3Active, IconIds.iconTab3Inactive, ColorIds.colorTabSelected, ColorIds.colorTabDefault, DialogResourceIds.tabMe),
            };
        }

        @Override
        public void onTabChanged(TabBar bar, int position) {
            TabConfig.TabConfigDefaults.onTabChanged(this, bar, position);
        }
    };

    /**
     * Starts false; only the ResumeSteps and PauseSteps callbacks change it.
     */
    public boolean stepsPaused;

    /**
     * Starts at 0, so until ResumeSteps first runs the reported delta is the counter's full value.
     */
    public int stepBaseline;

    public Fragment currentFragment;

    @Override
    public void setTabConfig(TabConfig config) {
        tabAdapter = config;
    }

    @Override
    public TabConfig getTabConfig() {
        return tabAdapter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with the unregister in onDestroy, so the bus does not keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(StringDecoder.decode("AlggGgxfIFIQQzQYDEQwUgVEJQ8OUyocEA=="), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStepsCountRefreshedEvent(CodeTimestamp event) {
        // Runs on the main thread and reports only while tab 1 is selected and reporting is not
        // paused.
        if (!isTabSelected(1)) return;
        if (stepsPaused) return;
        int currentSteps = ChannelRegistry.getStepCounterChannel().getSteps();
        // Example: counter at 1200 after a resume set the baseline to 1000 gives a delta of 200,
        // which is both the reported step count and the input for the distance and calorie
        // strings.
        int delta = currentSteps - stepBaseline;
        AdSession.INSTANCE.reportSteps(
                delta,
                String.format(StringDecoder.decode("Rhh2Dg=="), TimeConverter.INSTANCE.toDistance(delta)),
                String.format(StringDecoder.decode("Rhh2Dg=="), TimeConverter.INSTANCE.toCalories(delta))
        );
    }

    public final Fragment getOrCreateFragment() {
        Fragment fragment = currentFragment;
        // Returns currentFragment when it is set; otherwise each call asks AdSession for a new
        // fragment bound to fresh resume and pause callbacks.
        return fragment == null ? AdSession.INSTANCE.createFragment(new ResumeSteps(), new PauseSteps()) : fragment;
    }

    private final class ResumeSteps extends Lambda implements Function0 {

        ResumeSteps() {
            super(0);
        }

        public Object invoke() {
            this.doInvoke();
            return Unit.INSTANCE;
        }

        /**
         * Taking the baseline at resume means later reports count only steps taken since that
         * moment.
         */
        final void doInvoke() {
            stepsPaused = false;
            stepBaseline = ChannelRegistry.getStepCounterChannel().getSteps();
        }
    }

    private final class PauseSteps extends Lambda implements Function0 {
        PauseSteps() {
            super(0);
        }

        @Override
        public Object invoke() {
            doInvoke();
            return Unit.INSTANCE;
        }

        final void doInvoke() {
            stepsPaused = true;
        }
    }
}
