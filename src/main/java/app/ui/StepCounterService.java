package app.ui;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.weldeza.stepcount.stepcounter.IStepCounterInterface;

import app.startup3.StringDecoder;
import app.stepcount.service.AccelStepDetector;
import app.stepcount.service.DateRangeChecker;
import app.stepcount.service.StepListener;
import app.stepcount.service.StepMonitor;
import app.stepcount.service.WakeLockHolder;

public class StepCounterService extends Service
{
    public AccelStepDetector accelDetector;
    public static final String EXTRA_STEP_COUNT;
    public static final String EXTRA_FLAG_PRIMARY;
    public static final String EXTRA_FLAG_SECONDARY;
    public static int stepCount;
    public SensorManager sensorManager;
    public StepMonitor stepMonitor;
    public boolean flagPrimary;
    public boolean flagSecondary;
    public StepListener stepCallback;
    public final IStepCounterInterface.Stub binder;

    public StepCounterService() {
        super();
        this.flagPrimary = false;
        this.flagSecondary = false;
        this.stepCallback = new StepListener() {

            @Override
            public void onReset() {
                StepCounterService.stepCount = 0;
            }

            @Override
            public void onStepsChanged(int steps) {
                if (DateRangeChecker.isWithinRange()) {
                    StepCounterService.stepCount = steps;
                }
            }
        };
        this.binder = new IStepCounterInterface.Stub() {

            @Override
            public int getSteps() {
                return StepCounterService.stepCount;
            }
        };
    }

    static {
        EXTRA_STEP_COUNT = StringDecoder.decode("");
        EXTRA_FLAG_PRIMARY = StringDecoder.decode("");
        EXTRA_FLAG_SECONDARY = StringDecoder.decode("");
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return this.binder.asBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.sensorManager = this.getSystemService(SensorManager.class);
    }

    @Override
    public void onDestroy() {
        if (this.sensorManager != null) {
            if (this.accelDetector != null) {
                this.sensorManager.unregisterListener(this.accelDetector);
                this.accelDetector = null;
            }
            if (this.stepMonitor != null) {
                this.sensorManager.unregisterListener(this.stepMonitor);
                this.stepMonitor.reportHandler.removeMessages(0);
                this.stepMonitor = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, final int n, final int n2) {
        if (intent != null) {
            this.flagPrimary = intent.getBooleanExtra(StepCounterService.EXTRA_FLAG_PRIMARY, false);
            this.flagSecondary = intent.getBooleanExtra(StepCounterService.EXTRA_FLAG_SECONDARY, false);
            final String stringExtra = intent.getStringExtra(StepCounterService.EXTRA_STEP_COUNT);
            if (!TextUtils.isEmpty((CharSequence)stringExtra)) {
                try {
                    this.updateDetectorSteps(Integer.parseInt(stringExtra));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        }
        this.startTracking();
        // START_STICKY
        return 1;
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        return super.onUnbind(intent);
    }

    public final void startAccelDetector() {
        if (this.accelDetector != null) {
            WakeLockHolder.acquireWakeLock(this);
            stepCount = this.accelDetector.getStepCount();
            return;
        }
        // Sensor type 1: accelerometer
        final Sensor defaultSensor = this.sensorManager.getDefaultSensor(1);
        if (defaultSensor == null) {
            return;
        }
        final AccelStepDetector accelDetector = new AccelStepDetector(this, this.stepCallback);
        this.accelDetector = accelDetector;
        stepCount = accelDetector.getStepCount();
        this.sensorManager.registerListener(this.accelDetector, defaultSensor, 0);
    }

    public final void updateDetectorSteps(final int steps) {
        final AccelStepDetector accelDetector = this.accelDetector;
        if (accelDetector != null) {
            accelDetector.setStepCount(steps);
        }
    }

    public final void startStepMonitor() {
        if (this.stepMonitor != null) {
            WakeLockHolder.acquireWakeLock(this);
            stepCount = this.stepMonitor.restoreSteps();
            return;
        }
        // Sensor type 19: hardware step counter
        final Sensor defaultSensor = this.sensorManager.getDefaultSensor(19);
        if (defaultSensor == null) {
            return;
        }
        final StepMonitor stepMonitor = new StepMonitor(this.getApplicationContext(), this.stepCallback, this.flagPrimary, this.flagSecondary);
        this.stepMonitor = stepMonitor;
        stepCount = stepMonitor.restoreSteps();
        this.sensorManager.registerListener(this.stepMonitor, defaultSensor, 0);
    }

    public final boolean hasStepSensor() {
        return this.sensorManager.getDefaultSensor(19) != null;
    }

    public final void startTracking() {
        if (Build.VERSION.SDK_INT >= 19 && this.hasStepSensor()) {
            this.startStepMonitor();
        }
        else {
            this.startAccelDetector();
        }
    }
}
