/*
 * Handles the permission result for starting tracking. On grant it toggles the trace, marks the
 * fragment as tracing and posts a new PollingRunnable to the fragment's handler, keeping it in
 * pollingTask. On denial it runs the interface's default handling and then asks the fragment to
 * show its settings prompt.
 */
package app.map;

import java.util.List;

import com.permission.core.PermissionCallback;

public final class TraceSyncCallback implements PermissionCallback {

    public final TrackingFragment fragment;

    public TraceSyncCallback(TrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        TrackingFragment fragment = this.fragment;
        fragment.toggleTrace();

        fragment.isTracing = true;
        // PollingRunnable is an inner class, so it is created through this fragment instance.
        TrackingFragment.PollingRunnable trackRunnable = fragment.new PollingRunnable(20);
        fragment.pollingTask = trackRunnable;
        fragment.handler.post(trackRunnable);
    }

    @Override
    public void onDenied(List<String> permissions, boolean all) {
        PermissionCallback.super.onDenied(permissions, all);
        fragment.showSettingsPrompt();
    }
}
