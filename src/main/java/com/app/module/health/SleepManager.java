/*
 * A lazily created singleton counts seconds through a main-looper Handler that reposts one message
 * every StepTimer.TIME_SLEEP while the state is START. start and pause switch the state and add or
 * remove that message, attach and each tick redraw the view, and release pauses and clears both.
 * The count survives pause, so a later start resumes from it.
 */
package com.app.module.health;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import app.map.StepTimer;

/**
 * Sleep timer: StepTimer's one-second counter as its own instance, so it does not share the sport
 * timer's state. The attached view shows the elapsed time as HH:MM:SS.
 */
public final class SleepManager {
    public enum State {
        STOP(0), START(1);
        public final int value;

        State(int value) {
            this.value = value;
        }
    }

    private static SleepManager instance;

    private int state = State.STOP.value;
    private int seconds;
    private TextView view;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored; removeMessages in pause keeps a stopped timer from
            // ticking again.
            if (msg.what != State.START.value) return;
            seconds += 1;
            show();
            sendEmptyMessageDelayed(State.START.value, StepTimer.TIME_SLEEP);
        }
    };

    public static synchronized SleepManager getInstance() {
        if (instance == null) instance = new SleepManager();
        return instance;
    }

    public SleepManager attach(TextView view) {
        this.view = view;
        // Draws the current count at once, so a view attached mid-run is not blank until the next
        // tick.
        show();
        return this;
    }

    public void start() {
        // Guarded so a second start does not queue a second message, which would count twice per
        // period.
        if (state == State.STOP.value) {
            state = State.START.value;
            handler.sendEmptyMessageDelayed(State.START.value, StepTimer.TIME_SLEEP);
        }
    }

    public void pause() {
        if (state == State.START.value) {
            state = State.STOP.value;
            handler.removeMessages(State.START.value);
            show();
        }
    }

    public int getState() {
        return state;
    }

    public int getElapsedSeconds() {
        return seconds;
    }

    /** Stops the timer and forgets its time and view. */
    public void release() {
        pause();
        seconds = 0;
        view = null;
    }

    private void show() {
        if (view != null) view.setText(StepTimer.formatTime(seconds));
    }
}
