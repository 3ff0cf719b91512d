/*
 * Runs Kotlin lambdas either immediately or later on the shared handler from HandlerHolder. The
 * plain postDelayed tags its runnable with the lambda as a token, so cancelDelayed can later drop
 * it by passing the same lambda. The lifecycle-aware postDelayed registers an observer before
 * posting. When the owner reaches the chosen pause, stop or destroy event, that observer removes
 * the pending runnable and then unregisters itself.
 */
package com.weldeza.stepcount.tools;

import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import shared.base.util.thread.HandlerHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HandlerUtilsKt {
    public static final void runOnMain(Function0 action) {
        action.invoke();
    }

    public static final void postDelayed(long delay, final Function0<Unit> action) {
        // The target time is on the uptime clock, which is the handler's time base, so a delay of
        // 500 runs at uptimeMillis() + 500.
        HandlerHolder.INSTANCE.getHandler().postAtTime(() -> runAction(action), action, SystemClock.uptimeMillis() + delay);
    }

    public static final void postDelayed(final LifecycleOwner lifecycleOwner, long delay, final Lifecycle.Event event, final Function0<Unit> action) {
        // Held in one local so the observer removes exactly the instance that was posted.
        final Runnable runnable = () -> runOnMain(action);
        // Drops the pending callback once the owner reaches the given event.
        LifecycleObserver observer = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public final void onPause() {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    removeCallbacksAndObserver();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public final void onStop() {
                if (event == Lifecycle.Event.ON_STOP) {
                    removeCallbacksAndObserver();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeCallbacksAndObserver();
                }
            }

            public final void removeCallbacksAndObserver() {
                // Removing a runnable that has already run does nothing, so this is harmless after
                // the delay has passed.
                HandlerHolder.INSTANCE.getHandler().removeCallbacks(runnable);
                lifecycleOwner.getLifecycle().removeObserver(this);
            }
        };
        lifecycleOwner.getLifecycle().addObserver(observer);
        HandlerHolder.INSTANCE.getHandler().postDelayed(runnable, delay);
    }

    /**
     * Fills in omitted arguments. Mask bit 1 makes the delay 0 and bit 2 makes the event
     * ON_DESTROY, so a mask of 3 posts immediately and cancels on destroy.
     */
    public static void postDelayed$default(LifecycleOwner lifecycleOwner, long delay, Lifecycle.Event event, Function0 action, int mask, Object handler) {
        if ((mask & 1) != 0) {
            delay = 0;
        }
        if ((mask & 2) != 0) {
            event = Lifecycle.Event.ON_DESTROY;
        }
        postDelayed(lifecycleOwner, delay, event, action);
    }

    public static final void cancelDelayed(final Function0<Unit> action) {
        // Matches only posts tagged with this lambda as their token. Runnables from the
        // lifecycle-aware postDelayed carry no token and are not removed here.
        HandlerHolder.INSTANCE.getHandler().removeCallbacksAndMessages(action);
    }

    public static final void runCancelable(Function0 cancelable) {
        cancelable.invoke();
    }

    public static final void runAction(Function0 action) {
        action.invoke();
    }
}
