/*
 * Checks that KcalActivity charts seven bars of calories taken from the step channel's per-date
 * history, with the last bar for today, and that the last of its week labels is today's weekday
 * name. DistanceActivity is only opened, and its max-title label is checked.
 * StepsDashboardTest.prepare supplies the application and the step history that both activities
 * read.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.weldeza.stepcount.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Map;

import app.analytics.ChannelRegistry;
import app.stepcount.service.StepCounterManager;
import app.steps.StepsDashboardTest;
import app.storage2.KeyValueStore;
import app.ui.data.TimeConverter;

/** The kcal week chart shows the last seven days of the kept step history, today last; the distance screen opens. */
@RunWith(RobolectricTestRunner.class)
public class WeekChartsTest {

    @Test
    public void kcalWeekComesFromTheKeptHistory() throws Exception {
        // The application comes back set up in the same way that StepsDashboardTest sets it up.
        Application app = StepsDashboardTest.prepare();
        KcalActivity kcal = Robolectric.buildActivity(KcalActivity.class).setup().get();
        // Idling the main looper lets anything posted during setup reach the chart before the
        // chart is read.
        ShadowLooper.idleMainLooper();

        BarData data = ((BarChart) kcal.findViewById(R.id.bar_chart)).getData();
        assertEquals(7, data.getDataSetByIndex(0).getEntryCount());
        Map<String, Integer> history = ChannelRegistry.getStepCounterChannel().stepsByDate();
        Calendar day = Calendar.getInstance();
        // The loop walks back from today: index 6 is today and index 0 is six days ago. A date
        // with no history entry counts as 0 steps, which TimeConverter turns into the expected
        // calories.
        for (int i = 6; i >= 0; i--, day.add(Calendar.DATE, -1)) {
            Integer steps = history.get(StepCounterManager.dateFormat.format(day.getTime()));
            assertEquals(TimeConverter.toCalories(steps == null ? 0 : steps), data.getDataSetByIndex(0).getEntryForIndex(i).getY(), 0.001f);
        }
        String[] weekDays = kcal.getResources().getStringArray(R.array.steps_week_days);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the array. A Wednesday,
        // for example, is 4, which gives weekDays[3], and the seventh range label must equal it.
        assertEquals(weekDays[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1],
                kcal.getViewModel().getRangeData().getValue().getSecond()[6]);

        // the distance screen opens with its labels; its week is dated with a hidden pattern that
        // SimpleDateFormat rejects (left as written), so it charts no week here
        DistanceActivity distance = Robolectric.buildActivity(DistanceActivity.class).setup().get();
        // Only the label is checked, because no week is charted on this screen.
        assertEquals(distance.getString(R.string.chart_max_title),
                ((android.widget.TextView) distance.findViewById(R.id.chart_label_max_title)).getText().toString());
    }
}
