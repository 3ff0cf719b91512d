package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.weldeza.stepcount.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The plain health screens show their layouts at the ids the code writes; back closes HealthActivity. */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {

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
        assertEquals(0x7f0c0658, R.layout.steps_activity_health);
        health.findViewById(R.id.backButton).performClick();
        assertTrue(health.isFinishing());
    }
}
