/*
 * Counts steps from raw accelerometer samples. Each three-axis reading becomes a vector magnitude,
 * and processMagnitude and checkPeak follow rising and falling runs to find peaks and troughs. A
 * peak counts as a stride only if at least minInterval ms have passed since the last peak that
 * passed a check and its peak-to-trough swing reaches the adaptive threshold. countStep holds the
 * first strides of a run in pendingSteps and commits them to stepCount only once ten arrive with
 * no gap over three seconds. The total is saved through PrefsStore and sent to the StepListener,
 * and resetIfNewDay zeroes it when the formatted date changes.
 */
package app.stepcount.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.HashMap;
import java.util.Map;

import app.startup3.StringDecoder;

@SuppressWarnings("deprecation")
public class AccelStepDetector implements SensorEventListener {
    /**
     * Largest gap in ms between accepted strides that still continues a run in countStep; a longer
     * gap restarts pendingSteps at 1.
     */
    private static final int MAX_STRIDE_INTERVAL = 3000;
    /**
     * The four stride bands are average-swing limits checked by thresholdFor, from 8 at the top
     * down to 3.
     */
    private static final int MAX_STRIDE_THRESHOLD = 8;
    /**
     * Number of recent peak-to-trough swings kept in diffWindow for adapting the threshold.
     */
    private static final int WINDOW_SIZE = 4;
    /**
     * When a stride finds pendingSteps at this value, pendingSteps rises to 10 and all 10 strides
     * are added to stepCount at once.
     */
    private static final int MAX_FREQ_THRESHOLD = 9;
    private static final int TOP_STRIDE_THRESHOLD = 7;
    private static final int LOW_STRIDE_THRESHOLD = 4;
    private static final int MID_STRIDE_THRESHOLD = 3;

    public Context context;
    public StepListener listener;
    public float[] hValues = new float[3];
    public float magnitude;
    public float[] diffWindow = new float[WINDOW_SIZE];
    public int windowCount = 0;
    public boolean isRising = false;
    public int riseCount = 0;
    public int lastRiseCount = 0;
    public boolean wasRising = false;
    public float lastMagnitude = 0f;
    public long lastPeakTime = 0L;
    public long prevPeakTime = 0L;
    public long currentTime = 0L;
    public float peakValue = 0f;
    public float troughValue = 0f;
    /**
     * Minimum swing for a peak to count; it starts at 2 and stays there until recordInterval has
     * filled the window.
     */
    public float threshold = 2f;
    /**
     * Minimum ms since the last peak that passed either check in processMagnitude; accepted
     * strides are therefore at least 250 ms apart.
     */
    public int minInterval = 250;
    /**
     * Strides in the current run not yet committed to stepCount, from 0 up to 10.
     */
    public int pendingSteps = 0;
    public int stepCount = 0;
    public long lastStepTime = 0L;
    public long currentStepTime = 0L;
    /**
     * Date text of the day stepCount belongs to, compared as a plain string in resetIfNewDay.
     */
    public String lastDate;


    /**
     * The saved total and date are loaded before resetIfNewDay runs, so a total from an earlier
     * day is zeroed before notifyStepCount reports it.
     */
    public AccelStepDetector(Context context, StepListener listener) {
        StringDecoder.decode("");
        this.context = context;
        this.listener = listener;
        WakeLockHolder.acquireWakeLock(context);

        // read persisted state
        stepCount = (int) PrefsStore.getSavedSteps();
        final String str = stepCount + "";
        Map map = new HashMap();
        map.put(StringDecoder.decode(""), str);
        lastDate = PrefsStore.getLastDate();
        map.put(StringDecoder.decode(""), String.valueOf(lastDate));
        //重置
        this.resetIfNewDay();
        //注册广播
        this.registerReceivers();
        //回调以通知步数变化
        this.notifyStepCount();
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Type 1 is Sensor.TYPE_ACCELEROMETER; events from other sensors are ignored.
        if (1 == event.sensor.getType())
        {
            for (int i = 0; i < 3; i++) {
                hValues[i] = event.values[i];
            }
            //线性加速度矢量的幅度
            //magnitude=√(x^2+y^2+z^2)
            magnitude = (float) Math.sqrt(hValues[0] * hValues[0] +
                    hValues[1] * hValues[1] +
                    hValues[2] * hValues[2]);
            // The magnitude includes gravity, so a phone at rest gives about 9.8 rather than 0.
            processMagnitude(magnitude);
        }
    }

    /**
     * Maps the mean of the stored swings to the next threshold; e.g. swings 3, 4, 5 and 6 sum to
     * 18 and average 4.5, which falls in the 4-to-7 band and gives 2.3.
     */
    public final float thresholdFor(float[] values, int n) {
        float sum = 0f;

        for (int i = 0; i < n; i++) {
            sum += values[i];
        }
        float average = sum / WINDOW_SIZE;
        if (average >= MAX_STRIDE_THRESHOLD) {
            return 4.3f;
        }
        if (average >= TOP_STRIDE_THRESHOLD && average < MAX_STRIDE_THRESHOLD) {
            return 3.3f;
        }
        if (average >= LOW_STRIDE_THRESHOLD && average < TOP_STRIDE_THRESHOLD) {
            return 2.3f;
        }
        if (average >= MID_STRIDE_THRESHOLD && average < LOW_STRIDE_THRESHOLD) {
            return 2f;
        }
        // Averages below 3 give 1.3, the same minimum swing that processMagnitude requires before
        // recording a swing.
        return 1.3f;
    }

    /**
     * The result is compared with lastDate only as text, so any change in the formatted string
     * counts as a new day.
     */
    public final String currentDate() {
        String day = DateUtil.format(StringDecoder.decode(""));
        return day;
    }

    public final void processMagnitude(float value) {
        // The first sample only seeds lastMagnitude, because checkPeak needs a previous value to
        // compare against.
        if (lastMagnitude == 0f) {
            lastMagnitude = value;
            return;
        }

        //检测到波峰
        if (checkPeak(value, lastMagnitude))
        {
            //取得上一个刷新时间当前时间
            prevPeakTime = lastPeakTime;
            // prevPeakTime is kept before either update, so both checks below measure the gap from
            // the same earlier peak.
            currentTime = System.currentTimeMillis();

            //间隔达到最小间隔且波峰波谷差值达到阈值时计步
            if ((currentTime - prevPeakTime >= minInterval) && (peakValue - troughValue >= threshold))
            {
                // An accepted stride restarts the minInterval clock.
                lastPeakTime = currentTime;
                countStep();
            }
            //间隔达到最小间隔时，更新阈值
            if (currentTime - prevPeakTime >= minInterval && (peakValue - troughValue >= 1.3f))
            {
                lastPeakTime = currentTime;
                // Any peak with a swing of at least 1.3 goes into the window, counted or not, so
                // the threshold follows recent motion strength; e.g. with threshold 2.3, a swing
                // of 1.8 is not counted but is still recorded.
                threshold = recordInterval(peakValue - troughValue);
            }
        }
        // Always advanced, so each call compares two consecutive samples.
        lastMagnitude = value;
    }

    /**
     * 更新
     * @param count 步数
     */
    public void setStepCount(int count) {
        //重置步数
        resetSteps(count);
        //记录数值作为默认
        stepCount = count;
        //设置新的步数
        PrefsStore.setSavedSteps(stepCount);
        //记录日期为今天
        PrefsStore.setLastDate(lastDate = currentDate());
        //更新UI
        if (listener != null) {
            listener.onStepsChanged(stepCount);
        }
    }

    //检测波峰和波谷，检测到波峰时返回true
    public final boolean checkPeak(float current, float previous){
        // The previous direction is kept so a change from rising to falling is seen within one
        // call.
        wasRising = isRising;
        if (current >= previous)
        {
            isRising = true;
            riseCount++;
        }
        else
        {
            // The length of the rise that just ended is kept, because riseCount is cleared for the
            // fall.
            lastRiseCount = riseCount;
            riseCount = 0;
            isRising = false;
        }
        //如果当前值小于前一个值
        //并且之前为上升状态
        //并且连续上升至少2次
        //或者峰值不小于20
        if ((!isRising) && (wasRising) && ((lastRiseCount >= 2) || (previous >= 20f)))
        {
            //记录波峰
            peakValue = previous;
            // E.g. samples 9.6, 10.4, 11.2 and then 10.9: two rises give lastRiseCount 2, and the
            // drop to 10.9 marks 11.2 as the peak.
            return true;
        }
        //从下降转为上升时记录波谷
        if ((wasRising) || (!isRising))
        {
            return false;
        }
        // Only a change from falling to rising gets here, so previous is the lowest sample of the
        // dip.
        troughValue = previous;
        return false;
    }

    /**
     * For the first four swings this fills diffWindow and returns the threshold unchanged. After
     * that, each call computes the threshold from the window as it stood before this swing, then
     * drops the oldest swing and appends diff.
     */
    public final float recordInterval(float diff) {
        float result = threshold;
        if (windowCount >= WINDOW_SIZE) {
            result = thresholdFor(diffWindow, WINDOW_SIZE);
            for (int i = 1; i < WINDOW_SIZE; i++) {
                diffWindow[(i - 1)] = diffWindow[i];
            }
            diffWindow[(WINDOW_SIZE - 1)] = diff;
        } else {
            diffWindow[windowCount] = diff;
            windowCount += 1;
        }
        return result;
    }

    public int getStepCount() {
        return stepCount;
    }

    /**
     * Clearing both stride times gives the next countStep a huge gap, so pendingSteps restarts at
     * 1.
     */
    public final void resetSteps(int count) {
        stepCount = count;
        pendingSteps = 0;
        lastStepTime = 0L;
        currentStepTime = 0L;
    }

    public final void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The action is checked again against the decoded names before the new-day check
                // runs through refreshDate.
                if (StringDecoder.decode("").equals(intent.getAction())
                        || StringDecoder.decode("").equals(intent.getAction())) {
                    // 检查是否要重置
                    refreshDate(AccelStepDetector.this);
                }
            }
        };

        // 注册广播
        this.context.registerReceiver(receiver, filter);
    }

    /**
     * resetSteps also clears pendingSteps, so strides not yet committed in a run are dropped on a
     * day change.
     */
    public final synchronized void resetIfNewDay() {
        //取得当天日期
        String day = currentDate();
        //判断是否一致
        if (!day.equals(lastDate)) {
            // WakeLockHolder releases any lock it already holds before taking a new one.
            WakeLockHolder.acquireWakeLock(context);

            //记录默认步数为0
            stepCount = 0;
            PrefsStore.setSavedSteps(stepCount);
            //记录当前日期
            PrefsStore.setLastDate(lastDate = currentDate());
            //重置
            resetSteps(0);
            //更新UI
            if (listener != null)
                listener.onReset();
        }
    }

    public final void countStep(){
        //取得上步时间戳
        lastStepTime = currentStepTime;
        //取得现时刻时间戳
        currentStepTime = System.currentTimeMillis();

        // E.g. strides 1 s apart: the first sees the huge gap and sets pendingSteps to 1, the next
        // eight raise it to 9, and the tenth makes it 10 and adds all 10. From then on each stride
        // adds 1, until a gap over 3000 ms drops the uncommitted count back to 1.
        if (currentStepTime - lastStepTime <= MAX_STRIDE_INTERVAL) {

            //连续步数不足9次
            if (pendingSteps < MAX_FREQ_THRESHOLD) {
                //步数计数器+1
                pendingSteps += 1;
            }
            //连续步数第十次
            else if (pendingSteps == MAX_FREQ_THRESHOLD) {
                //步数计数器再+1
                pendingSteps += 1;
                //步数+10
                stepCount += pendingSteps;
                PrefsStore.setSavedSteps(stepCount);
                //更新UI
                notifyStepCount();
            }
            //连续十次之后
            else {
                //步数+1
                stepCount += 1;
                PrefsStore.setSavedSteps(stepCount);
                //更新UI
                notifyStepCount();
            }
        }
        //间隔过长，重新开始计数
        else
            pendingSteps = 1;
    }

    /**
     * The day check runs first, so the listener gets the total after any new-day reset.
     */
    public final void notifyStepCount() {
        resetIfNewDay();
        if (listener != null){
            listener.onStepsChanged(stepCount);
        }
    }

    public static void refreshDate(AccelStepDetector detector) {
        detector.resetIfNewDay();
    }
}
