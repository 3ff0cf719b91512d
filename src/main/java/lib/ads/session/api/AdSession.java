/*
 * A singleton that builds a TrackingFragment around the given start and stop callbacks. It keeps
 * at most one update listener, and reportSteps forwards to it.
 */
package lib.ads.session.api;

import androidx.fragment.app.Fragment;

import app.map.TrackingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sport session bridge: builds the tracking tab and hands the steps the home screen reports to the
 * running SportPop.
 */
public final class AdSession {
    public static final AdSession INSTANCE = new AdSession();

    public interface OnUpdateListener {
        void onUpdate(int step, String pace, String distance);
    }

    private OnUpdateListener updateListener;

    public Fragment createFragment(Function0<Unit> onStart, Function0<Unit> onStop) {
        return new TrackingFragment(onStart, onStop);
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        updateListener = listener;
    }

    public void reportSteps(int step, String pace, String distance) {
        // Steps reported with no listener set, or after release, are dropped.
        if (updateListener != null) updateListener.onUpdate(step, pace, distance);
    }

    public void release() {
        // Drops the only reference kept to the listener.
        updateListener = null;
    }
}
