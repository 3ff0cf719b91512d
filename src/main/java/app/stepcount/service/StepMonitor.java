/*
 * Turns the hardware step counter, which only grows, into a daily total by subtracting a baseline.
 * The first reading of a day becomes the baseline. After a reboot, or a reading below the last
 * saved one, the baseline moves so counting goes on from the saved total. Each event saves the
 * total, reading and time, then notifies the listener after the shared new-day check. A Handler
 * logs the latest counters, battery and screen state every five minutes, and also 800 ms after the
 * first event since construction or the last daily reset.
 */
package app.stepcount.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;

import app.startup3.StringDecoder;

@SuppressWarnings("deprecation")
public class StepMonitor implements SensorEventListener{
    public Context context;
    /**
     * Counter reading that stands for zero steps today; steps equals reading minus baseline.
     */
    public int baseline = 0;
    public int steps = 0;
    /**
     * True until the next event sets the baseline, and set again on each daily reset.
     */
    public boolean firstReading = true;
    public boolean rebaseFlag = false;
    /**
     * Lets checkRebase compare with the saved reading only once after construction.
     */
    public boolean checkOnStart = true;
    /**
     * Makes the next resetIfNewDay reset even on the same day; it is cleared after that reset.
     */
    public boolean byForce = false;
    public boolean forceReset = false;
    /**
     * This field and the three after it are copies of the latest values used only by the periodic
     * log.
     */
    public float lastValue = 0f;
    public int lastReading = 0;
    public int lastSteps = 0;
    public int lastBase = 0;
    /**
     * Events since construction or the last daily reset.
     */
    public long eventCount = 0;
    public String lastDate;
    public StepListener listener;

    static {
        StringDecoder.decode("");
    }

    public StepMonitor(Context context, final StepListener listener, boolean b, boolean forceReset) {
        this.context = context;
        // 是否强制重置
        this.byForce = b;
        this.forceReset = forceReset;
        this.listener = listener;
        //唤醒锁
        WakeLockHolder.acquireWakeLock(context);

        // read persisted state
        steps = (int)PrefsStore.getSavedSteps();
        firstReading = PrefsStore.isFirstReading();
        lastDate = PrefsStore.getLastDate();
        baseline = (int)PrefsStore.getSavedBaseline();
        rebaseFlag = PrefsStore.getRebaseFlag();
        //上次记录的开机时长大于当前开机时长，说明设备已重启
        boolean locked = isRebaseLocked();
        // This only marks a rebase, which updateBaseline carries out on the next event. If
        // resetIfNewDay below resets, it clears the mark, and a fresh baseline is taken instead.
        if (forceReset || locked) {
            rebaseFlag = true;
            PrefsStore.setRebaseFlag(true);
        }
        //重置
        this.resetIfNewDay();
        //注册广播
        this.registerReceivers();
        //回调以通知步数变化
        this.notifyStepsChanged();
        // Removing pending messages first keeps just one log scheduled, five minutes out.
        reportHandler.removeMessages(0);
        reportHandler.sendEmptyMessageDelayed(0, 5 * 60 * 1000);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // nothing to do
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // The step counter reports steps since the last reboot as a float, which is truncated
            // here.
            final int reading = (int)event.values[0];

            // E.g. a first reading of 5000 in a day becomes the baseline, so steps is 0, and a
            // later 5230 gives 230; a negative result restarts the count from the current reading.
            if (firstReading) {
                //初始化基值对齐
                rebase(reading);
            } else if (rebaseFlag || checkRebase(reading)) {
                //如果设备重新启动，我们更新基线
                updateBaseline(reading);
            }
            //步数等于当前值-基线
            steps = reading - baseline;

            //负​​步数？重新设置基线
            if (steps < 0) rebase(reading);
            //保存读取步长
            PrefsStore.setSavedSteps(steps);
            //保存阅读时间
            PrefsStore.setLastTime(SystemClock.elapsedRealtime());
            // With the elapsed-realtime stamp saved just before, this lets the next start spot a
            // reboot or a drop in the counter.
            PrefsStore.setLastReading(reading);
            lastValue = event.values[0];
            lastReading = reading;
            lastSteps = steps;
            lastBase = baseline;
            this.notifyStepsChanged();
            // Only the first event since construction or the last daily reset schedules the early
            // 800 ms log.
            if (eventCount == 0) {
                reportHandler.removeMessages(0);
                reportHandler.sendEmptyMessageDelayed(0, 800);
            }
            eventCount += 1;
        }
    }

    //检查日历日期是否更改，即当零点时间时
    public final synchronized void resetIfNewDay() {
        //获取当前日期
        String today = currentDate();
        // byForce causes one reset whatever the date.
        if (!today.equals(lastDate) || byForce) {
            WakeLockHolder.acquireWakeLock(context);

            //设置上一个日期
            lastDate = currentDate();
            PrefsStore.setLastDate(lastDate);
            // A new baseline will be taken on the next event, so any pending rebase is cancelled.
            firstReading = true;
            PrefsStore.setFirstReading(true);
            rebaseFlag = false;
            PrefsStore.setRebaseFlag(false);
            steps = 0;
            byForce = false;
            forceReset = false;
            PrefsStore.setSavedSteps(steps);
            eventCount = 0;
            lastSteps = steps;

            // 回调
            if (listener != null) listener.onReset();
        }
    }

    public final String currentDate() {
        return DateUtil.format(StringDecoder.decode(""));
    }

    /**
     * Because of the short-circuit in onSensorChanged, this first runs on the first event that
     * takes neither earlier branch; e.g. a saved reading of 5230 and a new reading of 120 return
     * true.
     */
    public final boolean checkRebase(int reading) {
        //on starting monitoring, a reading lower than the last saved one needs a rebase.
        if (checkOnStart) {
            checkOnStart = false;
            if (reading < PrefsStore.getLastReading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts today's count at zero from this reading, so later events just subtract.
     */
    public final void rebase(int reading) {
        steps = 0;
        firstReading = false;
        PrefsStore.setFirstReading(false);
        //设置基线
        baseline = reading;
        PrefsStore.setSavedBaseline(baseline);
        //更新
        lastSteps = steps;
        lastBase = baseline;
    }

    /**
     * Elapsed realtime starts from zero at boot, so a saved stamp larger than now means a reboot
     * since the last saved event; with nothing saved, 0 gives false.
     */
    public final boolean isRebaseLocked() {
        long reading = PrefsStore.getLastTime();
        long currentReading = SystemClock.elapsedRealtime();
        return reading > currentReading;
    }

    /**
     * 更改基线，使步数从已保存的步数继续。用于设备重启后。
     *
     */
    public final void updateBaseline(int reading) {
        // E.g. saved total 230 and new reading 40 give baseline -190, so steps is 40 - (-190) =
        // 230 and counting goes on.
        baseline = reading - (int)PrefsStore.getSavedSteps();
        PrefsStore.setSavedBaseline(baseline);
        rebaseFlag = false;
        PrefsStore.setRebaseFlag(false);
    }

    /**
     * 获取电池电量.
     */
    public final int getBatteryLevel() {
        BatteryManager manager = context.getSystemService(BatteryManager.class);
        int batteryLevel = -1;
        // Stays -1 below API 21, and the report handler then leaves the battery level out of its
        // log.
        if (Build.VERSION.SDK_INT >= 21) {
            batteryLevel = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }
        return batteryLevel;
    }

    /**
     * 还原存储步数
     *
     * @return 存储的步数
     */
    public int restoreSteps() {
        this.steps = (int)PrefsStore.getSavedSteps();
        return steps;
    }

    /**
     * 判断屏幕是否点亮
     */
    public final boolean isScreenOn() {
        PowerManager pm = this.context.getSystemService(PowerManager.class);
        return pm.isScreenOn();
    }

    public final void registerReceivers(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (StringDecoder.decode("").equals(intent.getAction())
                        || StringDecoder.decode("").equals(intent.getAction())) {
                    // 检查是否要重置
                    refreshDate(StepMonitor.this);
                }
            }
        };
        // 注册广播
        this.context.registerReceiver(receiver, filter);
    }

    /**
     * 回调监听器，以通知步数变化
     */
    public final void notifyStepsChanged(){
        //重置
        this.resetIfNewDay();

        //更新通知UI
        if (this.listener != null) this.listener.onStepsChanged(steps);
    }

    public static void refreshDate(StepMonitor stepMonitor) {
        stepMonitor.resetIfNewDay();
    }

    /**
     * Handles only message 0: it logs the latest values at error level and schedules itself again
     * five minutes later, so one pending message keeps the cycle going.
     */
    public final Handler reportHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message message) {
            if (message.what != 0) {
                return false;
            }
            HashMap map = new HashMap();
            map.put(StringDecoder.decode(""), String.valueOf(getLastSteps(StepMonitor.this)));
            map.put(StringDecoder.decode(""), String.valueOf(getLastReading(StepMonitor.this)));
            map.put(StringDecoder.decode(""), String.valueOf(getLastValue(StepMonitor.this)));
            map.put(StringDecoder.decode(""), String.valueOf(getLastBase(StepMonitor.this)));
            map.put(StringDecoder.decode(""), String.valueOf(getEventCount(StepMonitor.this)));

            int batteryLevel = getBatteryLevelOf(StepMonitor.this);

            if (batteryLevel != -1) {
                map.put(StringDecoder.decode(""), String.valueOf(batteryLevel));
            }
            map.put(StringDecoder.decode(""), String.valueOf(isScreenOnOf(StepMonitor.this)));
            Log.e(StringDecoder.decode(""), map.toString());
            getReportHandler(StepMonitor.this).removeMessages(0);
            getReportHandler(StepMonitor.this).sendEmptyMessageDelayed(0, 300000);
            return false;
        }
    });
    public static int getLastSteps(StepMonitor stepMonitor)
    {
        return stepMonitor.lastSteps;
    }

    public static int getLastReading(StepMonitor stepMonitor)
    {
        return stepMonitor.lastReading;
    }

    public static float getLastValue(StepMonitor stepMonitor)
    {
        return stepMonitor.lastValue;
    }

    public static int getLastBase(StepMonitor stepMonitor)
    {
        return stepMonitor.lastBase;
    }

    public static long getEventCount(StepMonitor stepMonitor) {
        return stepMonitor.eventCount;
    }

    public static int getBatteryLevelOf(StepMonitor stepMonitor) {
        return stepMonitor.getBatteryLevel();
    }

    public static boolean isScreenOnOf(StepMonitor stepMonitor) {
        return stepMonitor.isScreenOn();
    }

    public static Handler getReportHandler(StepMonitor stepMonitor) {
        return stepMonitor.reportHandler;
    }
}
