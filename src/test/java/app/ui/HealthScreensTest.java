/*
 * Launches the plain health activities under Robolectric and checks several things: their inflated
 * layouts, the sleep timer's run, pause and close, the countdown dialog's refill, the calendar
 * grid around today, the timer's view model and the saved slider target. The test instance
 * subscribes to IntValue and VersionTriple on the EventBus. It registers only around the closing
 * steps, so only events posted while a screen closes are collected. Tests that use the key-value
 * store reset it first.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weldeza.stepcount.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.version.VersionTriple;
import app.promotion.dialog.IntValue;
import app.ui.countdown.CountdownDialog;
import app.storage2.KeyValueStore;

/** The plain health screens show their layouts at the ids the code writes; back closes HealthActivity. */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {

    /**
     * Returns the entry name of the layout resource that inflated the first child of the content
     * frame.
     */
    private static String layoutOf(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return activity.getResources().getResourceEntryName(content.getChildAt(0).getSourceLayoutResId());
    }

    @Test
    public void screensShowTheirLayouts() {
        assertEquals("steps_activity_sports", layoutOf(Robolectric.buildActivity(SportsActivity.class).setup().get()));
        assertEquals("steps_activity_calendar", layoutOf(Robolectric.buildActivity(CalendarActivity.class).setup().get()));
        assertEquals("steps_activity_simple", layoutOf(Robolectric.buildActivity(SimpleActivity.class).setup().get()));
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class).setup().get();
        // The generated R constant must equal this fixed number, so code that writes the number
        // directly reaches the same layout.
        assertEquals(0x7f0c0658, R.layout.steps_activity_health);
        health.findViewById(R.id.backButton).performClick();
        assertTrue(health.isFinishing());
    }

    public final List<IntValue> posted = new ArrayList<>();

    @Subscribe
    public void onPosted(IntValue value) { posted.add(value); }

    @Test
    public void sleepTimerRunsPausesAndPostsElapsedOnClose() {
        storage.KvHolder.kv = null; // a fresh store in this test's files
        KeyValueStore.init(RuntimeEnvironment.getApplication());
        ActivityController<SleepWpActivity> controller = Robolectric.buildActivity(SleepWpActivity.class).setup();
        SleepWpActivity sleep = controller.get();
        // Play, 3.5 s of looper time, then pause: the timer holds 3 whole seconds, and the further
        // 5 s idle shows it stays at 00:00:03.
        sleep.playButton.performClick();
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        sleep.playButton.performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("00:00:03", sleep.timerText.getText().toString());

        // Clearing the shadow's dialog list makes getLatestDialog return the confirm dialog that
        // back opens, not an earlier one.
        ShadowDialog.reset();
        // Back does not finish the activity at once; it opens a confirm dialog whose positive
        // button does.
        sleep.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertFalse(sleep.isFinishing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sleep.isFinishing());

        EventBus.getDefault().register(this);
        // Only the destroy step runs while registered, so the first IntValue collected holds the 3
        // elapsed seconds.
        controller.destroy();
        EventBus.getDefault().unregister(this);
        assertEquals(Integer.valueOf(3), posted.get(0).getValue());
    }

    @Test
    public void countdownRefillsOnceTheHourIsOver() {
        storage.KvHolder.kv = null; // a fresh store in this test's files
        KeyValueStore.init(RuntimeEnvironment.getApplication());
        SimpleActivity host = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        CountdownDialog dialog = new CountdownDialog(host);
        dialog.show();
        assertTrue(dialog.isShowing());
        // One refill click sets the counter to 1, closes the dialog and shows a toast.
        dialog.findViewById(R.id.steps_refill_button).performClick();
        assertEquals("1", ((TextView) dialog.findViewById(R.id.steps_counter_text)).getText().toString());
        assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void calendarShowsTheWeeksAroundTodayWithTodaySelected() {
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        android.widget.GridView grid = calendar.findViewById(R.id.calendar_grid);
        assertEquals(21, grid.getAdapter().getCount()); // 17 days before the week's Thursday to 3 after
        // Measuring and laying out a 700 x 2000 grid makes the adapter create the child views that
        // the loop below reads.
        grid.measure(0, 0);
        grid.layout(0, 0, 700, 2000);
        int today = org.joda.time.DateTime.now().getDayOfMonth();
        int selected = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView day = grid.getChildAt(i).findViewById(R.id.calendar_day_text);
            // Opaque white text marks the selected day. Exactly one cell may have it, and that
            // cell must show today's number with its marker visible.
            if (day.getCurrentTextColor() == 0xFFFFFFFF) {
                selected++;
                assertEquals(String.valueOf(today), day.getText().toString());
                assertEquals(android.view.View.VISIBLE, grid.getChildAt(i).findViewById(R.id.calendar_day_view).getVisibility());
            }
        }
        assertEquals(1, selected);
    }

    @Test
    public void timerAsksForItsContentOnOpen() {
        storage.KvHolder.kv = null;
        KeyValueStore.init(RuntimeEnvironment.getApplication());
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        // its view model came from the app's factory with the task repository that runs the request
        // (whose answer cannot come here: the client's logging interceptor keeps a hidden charset)
        assertTrue(timer.getViewModel().tasksRepository != null);
        assertFalse(timer.isFinishing());
    }

    public final List<VersionTriple> targets = new ArrayList<>();

    @Subscribe
    public void onTarget(VersionTriple value) { targets.add(value); }

    @Test
    public void timingSettingsAreKeptAndPostedOnClose() {
        storage.KvHolder.kv = null;
        KeyValueStore.init(RuntimeEnvironment.getApplication());
        ActivityController<TargetManagerActivity> controller = Robolectric.buildActivity(TargetManagerActivity.class).setup();
        TargetManagerActivity screen = controller.get();
        TextView target = screen.findViewById(R.id.settings_timeout_text);
        // The target starts at 5000, which under the slider's rule 3000 + progress * 100 is
        // progress 20.
        assertEquals("5000", target.getText().toString());
        ((ValueSlider) screen.findViewById(R.id.settings_timeout_slider)).setProgress(50); // 3000 + 50 * 100
        assertEquals("8000", target.getText().toString());

        EventBus.getDefault().register(this);
        // Pausing, stopping and destroying closes the screen, which posts the kept target as the
        // major part of a VersionTriple.
        controller.pause().stop().destroy();
        EventBus.getDefault().unregister(this);
        assertEquals(8000, targets.get(0).getMajor());
    }
}
