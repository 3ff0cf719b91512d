package app.map;

import java.util.List;

import uc2.uc3.ua2.ua5_2;
import uc2.uc3.ua2.uaa_2;

public final class TraceSyncCallback implements uaa_2 {

    public final TrackingFragment fragment;

    public TraceSyncCallback(TrackingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Toggles the trace, then starts polling by posting a TrackRunnable to the fragment's handler.
     */
    @Override
    public void £(List<String> permissions, boolean all) {
        TrackingFragment fragment = this.fragment;
        fragment.toggleTrace();

        fragment.polling = true;
        TrackingFragment.TrackRunnable trackRunnable = fragment.new TrackRunnable(20);
        fragment.pollTask = trackRunnable;
        fragment.handler.post(trackRunnable);
    }

    /**
     * Runs the interface default first, then shows the settings prompt.
     */
    @Override
    public void ¢(List<String> permissions, boolean all) {
        ua5_2.¢(this, permissions, all);
        fragment.showSettingsPrompt();
    }
}
