/*
 * Builds the step screens inside a bare FragmentActivity after prepare has set the shared context,
 * the store and the routes. What each screen shows is checked against the step counter channel's
 * own figures. The dashboard's percent is steps * 100 / target in integer arithmetic. The target
 * dialog stays open and keeps the old target when given a value under 1000. The stats chart turns
 * a tapped day's value into hours, minutes and seconds.
 */
package app.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.weldeza.stepcount.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.analytics.ChannelRegistry;
import app.core.RouteCache;
import app.storage2.KeyValueStore;
import app.core.env.AppContextHolder;
import app.promotion.dialog.AmountDialog;
import app.steps.chart.StepsChartFragment;
import app.steps.chart.StepsFragment;
import app.ui.StatsChartFragment;
import app.ui.data.TimeConverter;

/** The step dashboard reads today's steps and the week through the step channel, shows the sleep timer's hours; its target dialog keeps targets >= 1000. */
@RunWith(RobolectricTestRunner.class)
public class StepsDashboardTest {

    /** The step screens' common start: the context holder (the start does not set it yet), a fresh store in this test's files, the routes. */
    public static Application prepare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setContext(app);
        storage.KvHolder.kv = null;
        KeyValueStore.init(app);
        // Routes are seeded before ARouter.init, so the card clicks in the tests can resolve them.
        RouteCache.seed(app);
        ARouter.init(app);
        return app;
    }

    @Test
    public void dashboardShowsTheWeekAndTakesANewTarget() throws Exception {
        Application app = prepare();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StepsChartFragment fragment = new StepsChartFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        int steps = ChannelRegistry.getStepCounterChannel().getSteps();
        LineChart chart = activity.findViewById(R.id.chart_view);
        assertEquals(7, ((LineData) chart.getData()).getDataSetByIndex(0).getEntryCount());
        // Integer division against the default target of 5000: for example, 2600 steps gives 2600
        // * 100 / 5000 = 52.
        assertEquals(steps * 100 / 5000, fragment.lastPercent);
        // 7 * 3600 + 59 seconds is 7 h 0 min 59 s; the hours text shows 7, so the rest is dropped.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.promotion.dialog.IntValue(7 * 3600 + 59)); // the sleep timer's seconds
        assertEquals("7", ((android.widget.TextView) activity.findViewById(R.id.hours_value_text)).getText().toString());

        activity.findViewById(R.id.amount_card).performClick();
        AmountDialog dialog = (AmountDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.amount_input)).setText("999");
        ((EditText) dialog.findViewById(R.id.secondary_input)).setText("8");
        dialog.findViewById(R.id.confirm_button).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(5000, fragment.targetSteps);
        assertTrue(ShadowToast.shownToastCount() > 0);

        ((EditText) dialog.findViewById(R.id.amount_input)).setText("8000");
        dialog.findViewById(R.id.confirm_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(8000, fragment.targetSteps);
        // The percent is recomputed against the new target of 8000.
        assertEquals(ChannelRegistry.getStepCounterChannel().getSteps() * 100 / 8000, fragment.lastPercent);

        // the countdown card opens the refill countdown (the other cards' routes are hidden)
        activity.findViewById(R.id.countdown_card).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.ui.countdown.CountdownDialog);
    }

    @Test
    public void statsChartShowsTheWeekAndATappedDaysTime() throws Exception {
        Application app = prepare();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StatsChartFragment()).commitNow();
        // Drained so that any posted loading has run before the chart is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        LineChart chart = activity.findViewById(R.id.stats_chart);
        LineData data = chart.getData();
        assertEquals(7, data.getDataSetByIndex(0).getEntryCount());
        // the day labels' date pattern is hidden, so a label has no separator and shows as it is
        assertEquals("", chart.getXAxis().getValueFormatter().getAxisLabel(0f, chart.getXAxis()));
        // Entry 6 is the last of the week's seven, which the tap at the chart's right edge picks.
        int steps = (int) data.getDataSetByIndex(0).getEntryForIndex(6).getY();
        // A single ACTION_UP one pixel inside the right edge stands in for a tap on that day.
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, chart.getWidth() - 1, 10, 0));
        TimeConverter.TimeParts parts = TimeConverter.toDuration(steps);
        // The expected text is rebuilt from TimeConverter's parts; for example, parts of 1, 0 and
        // 5 give 1::5.
        String part = (parts.getHours() == 0 ? "" : "" + parts.getHours()) + ':' + (parts.getMinutes() == 0 ? "" : "" + parts.getMinutes())
                + ':' + (parts.getSeconds() == 0 ? "" : "" + parts.getSeconds()); // the zero forms are emptied
        assertEquals(part, ((android.widget.TextView) activity.findViewById(R.id.stats_time_text)).getText().toString());
    }

    @Test
    public void whiteDashboardEndsItsWeekWithToday() throws Exception {
        Application app = prepare();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StepsFragment()).commitNow();

        int steps = ChannelRegistry.getStepCounterChannel().getSteps();
        LineData data = ((LineChart) activity.findViewById(R.id.steps_chart)).getData();
        assertEquals(7, data.getDataSetByIndex(0).getEntryCount());
        // Index 6 is today, so the week's last point equals today's step count.
        assertEquals(steps, data.getDataSetByIndex(0).getEntryForIndex(6).getY(), 0f);
        String summary = ((android.widget.TextView) activity.findViewById(R.id.summary_text)).getText().toString();
        assertEquals("" + steps + ChannelRegistry.getWPChannel().targetSteps(), summary); // the words around are emptied
    }
}
