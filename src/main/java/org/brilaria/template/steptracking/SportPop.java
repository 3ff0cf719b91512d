package org.brilaria.template.steptracking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lib.ads.session.api.AdSession;
import core.module.step.tracker.DrawableRes;
import core.module.step.tracker.IdRes;
import core.module.step.tracker.TextCodec;

import app.map.StepTimer;

public final class SportPop extends FrameLayout {
    public TextView timeView;
    public TextView distanceView;
    public TextView paceView;
    public ImageView iconView;
    public TextView stepsView;
    public ConstraintLayout contentLayout;
    public RelativeLayout startPanel;
    public RelativeLayout runningPanel;
    public RelativeLayout startButton;
    public RelativeLayout stopButton;
    public TextView typeView;

    public StepListener listener;

    public SportPop(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SportPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, TextCodec.sport_pop, this);
        iconView = findViewById(IdRes.icon);
        stepsView = findViewById(IdRes.steps);
        timeView = findViewById(IdRes.time);
        distanceView = findViewById(IdRes.distance);
        paceView = findViewById(IdRes.pace);
        contentLayout = findViewById(IdRes.content);
        startPanel = findViewById(IdRes.start_panel);
        runningPanel = findViewById(IdRes.running_panel);
        startButton = findViewById(IdRes.start_button);
        stopButton = findViewById(IdRes.stop_button);
        typeView = findViewById(IdRes.step_type);

        if (startPanel != null) {
            startPanel.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    SportPop.onStartPanelClick(SportPop.this, view);
                }
            });
        }
        if (startButton != null) {
            startButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    SportPop.onStartButtonClick(SportPop.this, view);
                }
            });
        }
        if (stopButton != null) {
            stopButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    SportPop.onStopButtonClick(SportPop.this, view);
                }
            });
        }
    }

    public final void setOnClickListener(StepListener onClick) {
        listener = onClick;
    }

    public final void setStepType(String type) {
        if (typeView != null) {
            TextView textView = typeView;
            textView.setText(type);
        }
    }

    public static final void updateStats(SportPop pop, int step, String pace, String distance) {
        TextView textView = pop.stepsView;
        if (textView != null) {
            textView.setText(String.valueOf(step));
        }

        TextView textView2 = pop.paceView;
        if (textView2 != null) {
            textView2.setText(pace);
        }

        TextView textView3 = pop.distanceView;
        if (textView3 != null) {
            textView3.setText(distance);
        }
    }

    public final void reset() {
        if (paceView != null) {
            TextView textView = paceView;
            textView.setText("0");
        }

        if (stepsView != null) {
            TextView textView2 = stepsView;
            textView2.setText("0");
        }

        if (distanceView != null) {
            TextView textView3 = distanceView;
            textView3.setText("0");
        }

        if (timeView != null) {
            TextView textView4 = timeView;
            textView4.setText("00:00:00");
        }

        showPanel(2);

        AdSession.INSTANCE.release();

        // Stop the timer, clear its elapsed time and detach its views
        if (StepTimer.getInstance() != null) {
            StepTimer.state = StepTimer.TimerState.STOP.code;
            StepTimer.seconds = 0;
            StepTimer.handler.removeMessages(StepTimer.TimerState.START.code);
            StepTimer.views.clear();
        }
    }

    // 1 shows the running controls, 2 the paused ones
    public final void showPanel(int type) {
        switch (type) {
            case 1:
                if (runningPanel != null) {
                    runningPanel.setVisibility(View.GONE);
                }
                if (startPanel != null) {
                    startPanel.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (runningPanel != null) {
                    runningPanel.setVisibility(View.VISIBLE);
                }
                if (startPanel != null) {
                    startPanel.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    public final void start() {
        if (!StepTimer.views.contains(timeView)) {
            StepTimer.views.add(timeView);
        }
        StepTimer.getInstance().start();

        if (iconView != null) {
            iconView.setVisibility(View.GONE);
        }
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        if (iconView != null) {
            iconView.setImageResource(DrawableRes.sport_icon);
        }

        if (listener != null) {
            showPanel(1);

            if (listener != null) {
                listener.onStart();
            }
        }

        AdSession.INSTANCE.setOnUpdateListener((step, pace, distance) -> updateStats(this, step, pace, distance));
    }

    public static final void onStartPanelClick(SportPop pop, View view) {
        pop.showPanel(2);
        StepTimer.getInstance().stop();
    }

    public static final void onStartButtonClick(SportPop pop, View view) {
        pop.showPanel(1);
        TextView timeView = pop.timeView;
        if (!StepTimer.views.contains(timeView)) {
            StepTimer.views.add(timeView);
        }
        StepTimer.getInstance().start();
    }

    public static final void onStopButtonClick(SportPop pop, View view) {
        if (pop.listener != null) {
            StepListener fs = pop.listener;
            if (fs != null) {
                fs.onStop();
            }

            pop.reset();
        }

        StepTimer timer = StepTimer.getInstance();
        if (timer != null) {
            timer.stop();
        }
    }

    public interface StepListener {

        public void onStart();

        public void onStop();
    }
}
