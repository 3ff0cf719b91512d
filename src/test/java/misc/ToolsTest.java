/*
 * Exercises three tool screens under Robolectric. The tools tab fragment from ToolsBoxManage is
 * hosted in a bare FragmentActivity, the spirit level is fed a fake accelerometer event through
 * the sensor shadow, and the protractor is given one touch. Each test finds its view by position
 * under android.R.id.content, so each depends on the screen's layout putting that view first.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.ProtractorActivity;
import app.ui.SpiritActivity;

import org.brilaria.template.tools.ToolsBoxManage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void toolsTabOpensEachTool() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = ToolsBoxManage.INSTANCE.getDefaultFragment();
        // commitNow attaches the tab at once, so its view exists for the lines that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        LinearLayout list = (LinearLayout) tab.getView();
        // The tab must list six entries; the fifth (index 4) is expected to start SpiritActivity,
        // which is read from the shadow's queue of started activities.
        assertEquals(6, list.getChildCount());
        list.getChildAt(4).performClick();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(SpiritActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void spiritLevelShowsTiltFromAccelerometer() {
        // Only create() runs at first: the fake accelerometer must be added to the shadow sensor
        // manager before start and resume, where the level is expected to look for it.
        ActivityController<SpiritActivity> controller = Robolectric.buildActivity(SpiritActivity.class).create();
        SpiritActivity level = controller.get();
        SensorManager sensors = level.getSystemService(SensorManager.class);
        ShadowSensorManager shadow = Shadows.shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadow.addSensor(accelerometer);
        controller.start().resume();
        // With x and z both 9.81 and y at 0, the tilt is expected to read 45° on one axis and 0°
        // on the other, since atan(9.81 / 9.81) is 45°.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{9.81f, 0f, 9.81f}).build());
        TextView reading = (TextView) ((android.view.ViewGroup) level.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("45.0° / 0.0°", reading.getText().toString());
    }

    @Test
    public void protractorMeasuresTouchAngle() {
        ProtractorActivity protractor = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        View view = ((android.view.ViewGroup) protractor.findViewById(android.R.id.content)).getChildAt(0);
        // The view is given fixed 200 by 100 bounds, so the touch has a known position within it.
        view.layout(0, 0, 200, 100);
        long now = SystemClock.uptimeMillis();
        // A DOWN at (100, 0) is the top middle of those bounds, and the reading must start with
        // 90.0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 0f, 0));
        assertTrue(((TextView) view).getText().toString().startsWith("90.0"));
    }
}
