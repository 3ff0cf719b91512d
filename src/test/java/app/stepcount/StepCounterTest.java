/*
 * Robolectric tests of step counting: the service choosing the step-counter sensor or falling back
 * to the accelerometer, the manager binding that service and posting its total over EventBus, the
 * monitor's baseline arithmetic, and the accelerometer detector's amplitude rule. The test
 * instance receives every CodeTimestamp posted while a test runs, because it stays registered on
 * the default EventBus from setUp to tearDown. The shared listener writes the last step value and
 * the reset count into one-element arrays, so each test reads what the code under test reported.
 */
package app.stepcount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

import app.model.timestamp.CodeTimestamp;
import app.stepcount.channel.StepCountChannel;
import app.stepcount.service.AccelStepDetector;
import app.stepcount.service.PrefsStore;
import app.stepcount.service.StepCounterManager;
import app.stepcount.service.StepListener;
import app.stepcount.service.StepMonitor;
import app.storage2.KeyValueStore;
import app.ui.StepCounterService;

@RunWith(RobolectricTestRunner.class)
public class StepCounterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    public final List<CodeTimestamp> posted = new ArrayList<>();
    /**
     * Held in one-element arrays so the anonymous listener below can change them; each test gets
     * its own arrays because JUnit creates a new instance per test.
     */
    private final int[] resets = new int[1];
    /**
     * Starts at -1 so that a step count of 0 can be told apart from no report at all.
     */
    private final int[] lastSteps = {-1};
    private final StepListener listener = new StepListener() {
        @Override public void onStepsChanged(int step) { lastSteps[0] = step; }
        @Override public void onReset() { resets[0]++; }
    };

    /**
     * EventBus delivers a CodeTimestamp here only while this instance is registered, which runs
     * from setUp to tearDown; each delivery is collected into posted for the assertions.
     */
    @Subscribe
    public void onPosted(CodeTimestamp event) { posted.add(event); }

    @Before
    public void setUp() {
        storage.KvHolder.kv = null; // a fresh store in this test's files
        KeyValueStore.init(app);
        // EventBus.getDefault() is one process-wide bus, so registering here and unregistering in
        // tearDown keeps the events of one test out of the next test's list.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static Sensor sensor(int type) {
        return ShadowSensor.newInstance(type);
    }

    /**
     * The service counts through the step-counter sensor; the manager binds it and posts the binder's
     * steps with the day's offset. The kept record's date and separator are hidden, so a kept record
     * cannot be split again.
     */
    @Test
    public void managerBindsServiceAndPostsTotal() {
        Sensor counter = sensor(Sensor.TYPE_STEP_COUNTER);
        // Robolectric's sensor manager reports only the sensors added to it, so the step counter
        // has to be added before the service is created.
        shadowOf(sensors).addSensor(counter);
        PrefsStore.setSavedSteps(120f);
        // create() then startCommand(0, 1) runs the service through onCreate and onStartCommand;
        // the two assertions after it check that it built its monitor and registered it as a
        // sensor listener.
        StepCounterService service = Robolectric.buildService(StepCounterService.class).create().startCommand(0, 1).get();
        assertNotNull(service.stepMonitor);
        assertTrue(shadowOf(sensors).hasListener(service.stepMonitor));
        // The static stepCount is set before the binder is handed over, so the manager reads 120
        // on its first poll.
        StepCounterService.stepCount = 120;
        // Sends any bindService call for this component to this service's own binder, so the
        // manager talks to the service under test.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepCounterService.class),
                service.onBind(new Intent(app, StepCounterService.class)));

        StepCounterManager.INSTANCE.start(app);
        // Runs the queued main-thread work, including the connection callback, so the manager has
        // read the binder and posted before the assertions.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StepCounterService.class.getName(), started.getComponent().getClassName());
        assertEquals(120, StepCounterManager.offset);
        // Exactly one event after the start: the first poll posts once, and its code equals the
        // total offset the manager reports.
        assertEquals(1, posted.size());
        assertEquals(StepCounterManager.INSTANCE.getTotalOffset(), posted.get(0).code);
        assertEquals(StepCounterManager.INSTANCE.getTotalOffset(), new StepCountChannel().getTotalSteps());

        // the 30 s interval polls the binder at once
        StepCounterService.stepCount = 200;
        new StepCountChannel().setIntervalMillis(30000L);
        ShadowLooper.idleMainLooper();
        // After the interval is set, the next poll reads 200 from the binder, and the offset
        // follows that value.
        assertEquals(200, StepCounterManager.offset);
    }

    /** A stopped service ends its monitor's five-minute report, which would run on for good. */
    @Test
    public void stoppedServiceEndsTheMonitorsReport() {
        shadowOf(sensors).addSensor(sensor(Sensor.TYPE_STEP_COUNTER));
        StepCounterService service = Robolectric.buildService(StepCounterService.class).create().startCommand(0, 1).get();
        StepMonitor monitor = service.stepMonitor;
        // hasMessages(0) looks for queued messages whose what field is 0; a running monitor has
        // one pending, and onDestroy must remove it.
        assertTrue(monitor.reportHandler.hasMessages(0));
        service.onDestroy();
        assertFalse(monitor.reportHandler.hasMessages(0));
    }

    @Test
    public void serviceFallsBackToAccelerometer() {
        // Only an accelerometer is registered and no step counter, so the service has to take its
        // accelerometer path.
        shadowOf(sensors).addSensor(sensor(Sensor.TYPE_ACCELEROMETER));
        StepCounterService service = Robolectric.buildService(StepCounterService.class).create().startCommand(0, 1).get();
        assertNotNull(service.accelDetector);
        assertTrue(shadowOf(sensors).hasListener(service.accelDetector));
    }

    @Test
    public void monitorCountsFromBaselineAndResetsOnForcedDay() {
        StepMonitor monitor = new StepMonitor(app, listener, false, false);
        Sensor counter = sensor(Sensor.TYPE_STEP_COUNTER);
        // The first reading, 5000, becomes the baseline; the second reports 5300 - 5000 = 300
        // steps.
        monitor.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5000f}).build());
        monitor.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5300f}).build());
        assertEquals(300, lastSteps[0]);
        // a counter below the baseline (the sensor restarted) starts a new baseline
        monitor.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{40f}).build());
        assertEquals(0, lastSteps[0]);
        // The baseline moves to the restarted counter's value, 40, so later readings count from
        // there.
        assertEquals(40, monitor.baseline);

        // With the third constructor argument true, construction alone calls onReset once and
        // reports 0 steps, with no sensor event.
        new StepMonitor(app, listener, true, false);
        assertEquals(1, resets[0]);
        assertEquals(0, lastSteps[0]);
    }

    @Test
    public void monitorRebasesOnForcedReset() {
        // the service's forced reset asks for a rebase; the steps saved before it sit under a
        // hidden (empty) key, which the store refuses, so the new counter starts again from 0
        PrefsStore.setSavedSteps(700f);
        StepMonitor monitor = new StepMonitor(app, listener, false, true);
        // The fourth constructor argument, true, is what raises rebaseFlag.
        assertTrue(monitor.rebaseFlag);
        // Cleared so the reading of 100 is not handled as the monitor's first reading; the rebase
        // then sets the baseline to 100, reports 0 steps and lowers the flag.
        monitor.firstReading = false;
        Sensor counter = sensor(Sensor.TYPE_STEP_COUNTER);
        monitor.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{100f}).build());
        assertEquals(100, monitor.baseline);
        assertEquals(0, lastSteps[0]);
        assertFalse(monitor.rebaseFlag);
    }

    @Test
    public void accelerometerCountsTenPeaksOverThresholdOnly() {
        AccelStepDetector detector = new AccelStepDetector(app, listener);
        detector.minInterval = 0; // the samples come faster than a walk here; the amplitude rule is under test
        Sensor accel = sensor(Sensor.TYPE_ACCELEROMETER);
        // Each array is one rise and fall, sent on the z axis with x and y at 0, so the sample
        // magnitude is just the value; small peaks at 10 and big at 12.
        float[] small = {9f, 9.5f, 10f, 9f};
        float[] big = {9f, 10.5f, 12f, 9f};
        for (int i = 0; i < 12; i++) feed(detector, accel, small);
        assertEquals(0, detector.getStepCount());
        // Twelve small peaks count nothing and nine big peaks are still held back; the tenth big
        // peak releases all ten at once, and each later peak adds one, giving 11.
        for (int i = 0; i < 9; i++) feed(detector, accel, big);
        assertEquals(0, detector.getStepCount());
        feed(detector, accel, big);
        assertEquals(10, detector.getStepCount());
        feed(detector, accel, big);
        assertEquals(11, detector.getStepCount());
        assertEquals(11, lastSteps[0]);
    }

    /**
     * Feeds one sensor event per magnitude, in order, straight into the detector with no sensor
     * manager in between.
     */
    private static void feed(AccelStepDetector detector, Sensor accel, float[] magnitudes) {
        for (float m : magnitudes) {
            detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[]{0f, 0f, m}).build());
        }
    }
}
