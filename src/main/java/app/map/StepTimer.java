/*
 * A one-second stopwatch driven by a Handler. start posts a delayed START message; each START
 * message adds one to seconds, posts itself again after TIME_SLEEP and writes the formatted time
 * to every TextView in views. stop removes pending START messages and posts a STOP message that
 * refreshes the views once more without counting. All state is static, so getInstance and any
 * other instance share one counter, one state and one view list, and callers must add their
 * TextViews to views to receive updates.
 */
package app.map;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class StepTimer {

    public static int seconds = 0;

    //    计时器状态
    public static int state = TimerState.STOP.code;
    public static volatile StepTimer instance = null;
    /**
     * Built during class initialization with the no-argument Handler constructor, so it binds to
     * the Looper of whichever thread first loads StepTimer, and that thread must have one.
     */
    public static final Handler handler = new TimerHandler();
    public static final ArrayList<TextView> views = new ArrayList<TextView>(8);

    public static String text = "";

    public static class TimerHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == StepTimer.TimerState.START.code) {
                StepTimer.seconds += 1;
                text = StepTimer.formatTime(StepTimer.seconds);                // 每隔1秒发一个消息让计时器+1
                // Posting the same message again keeps the tick loop alive; only stop's
                // removeMessages breaks it.
                handler.sendEmptyMessageDelayed(msg.what, StepTimer.TIME_SLEEP);
            } else if (msg.what == StepTimer.TimerState.STOP.code) {                // 关闭定时器处理
                text = StepTimer.formatTime(StepTimer.seconds);
            }

            // Runs for every message kind; for a code other than START or STOP the previous text
            // is written again unchanged.
            for (TextView view : views) {
                view.setText(text);
            }
        }
    }

    //Handler每隔1秒发消息的间隔时间
    public static final int TIME_SLEEP = 1000;

    //格式化显示时间几时:几分:几秒
    public static String formatTime(int seconds) {
        // Pads each field to two digits, e.g. 3725 gives hour 1, minute 2, second 5, so the result
        // is "01:02:05"; hours are not capped, so 360000 gives "100:00:00".
        StringBuilder timeText = new StringBuilder();
        int minute = (seconds % 3600) / 60;
        int second = seconds % 60;
        int hour = (seconds / 3600);
        if (hour < 10) {
            timeText.append(0);
        }
        timeText.append(hour);
        timeText.append(":");
        if (minute < 10) {
            timeText.append(0);
        }
        timeText.append(minute);
        timeText.append(":");
        if (second < 10) {
            timeText.append(0);
        }
        timeText.append(second);
        return timeText.toString();
    }

    //Handler所发消息的类型,0为停止计时,1为正在计时
    public enum TimerState {
        STOP(0), START(1), CLEAR(-1);
        public int code;

        TimerState(int code) {
            this.code = code;
        }
    }

    public static StepTimer getInstance() {
        if (instance == null) {
            synchronized (StepTimer.class) {
                if (instance == null) {
                    instance = new StepTimer();
                }
            }
        }
        return instance;
    }

    //开始计时
    public void start() {
        // The guard means a second start while running does not queue a parallel tick loop that
        // would count twice per second.
        if (state == TimerState.STOP.code) {
            //状态为停止,点击开始
            state = TimerState.START.code;
            handler.sendEmptyMessageDelayed(TimerState.START.code, TIME_SLEEP);
        }
    }

    public void stop() {
        if (state == TimerState.START.code) {
            //状态为开始,点击暂停
            StepTimer.this.state = TimerState.STOP.code;
            // Dropping the pending tick freezes the count at its current value; the STOP message
            // then triggers one final refresh of the views.
            handler.removeMessages(TimerState.START.code);
            handler.sendEmptyMessage(TimerState.STOP.code);
        }
    }
}
