/*
 * Receives trace service callbacks and mirrors them into the fragment's TraceManager. Gather and
 * trace starts set the fields and persist the flags, and a trace start also triggers a location
 * query with the fragment's listeners. Stops clear the fields and remove the stored keys. Bind,
 * BOS-init and push callbacks are ignored, and every handler does nothing when the fragment's
 * traceManager is null.
 */
package app.map;

import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;

public final class TraceStatusListener implements OnTraceListener {

    public final TrackingFragment fragment;

    public TraceStatusListener(TrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindServiceCallback(int i, String s) {
    }

    @Override
    public void onInitBOSCallback(int i, String s) {
    }

    @Override
    public void onPushCallback(byte b, PushMessage pushMessage) {

    }

    @Override
    public void onStartGatherCallback(int i, String s) {
        // Only status 0 and 12003 count as gathering started; any other status leaves the flags
        // untouched.
        if (i == 0 || 12003 == i) {
            TraceManager traceSession2 = this.fragment.traceManager;
            if (traceSession2 != null) {
                traceSession2.gatherStarted = true;
                traceSession2.savePref(traceSession2.gatherStartedKey, true);
            }
        }
    }

    @Override
    public void onStartTraceCallback(int i, String s) {
        // Any status from 10003 upward counts as started, as well as 0.
        if (i == 0 || 10003 <= i) {
            TrackingFragment fragment = this.fragment;
            TraceManager traceSession = fragment.traceManager;
            if (traceSession != null) {
                traceSession.traceStarted = true;
                traceSession.savePref(traceSession.traceStartedKey, true);
                // Runs after the trace flag is saved, but gathering may not be recorded yet, so
                // this query can still fall back to the real-time location.
                traceSession.queryLocation(fragment.entityListener, fragment.trackListener);
            }
        }
    }

    @Override
    public void onStopGatherCallback(int i, String s) {
        if (i == 0 || 13003 == i) {
            TraceManager traceSession2 = this.fragment.traceManager;
            if (traceSession2 != null) {
                traceSession2.gatherStarted = false;
            }
            TraceManager traceSession3 = this.fragment.traceManager;
            if (traceSession3 != null) {
                String gatherStartedKey = traceSession3.gatherStartedKey;
                // A null key is replaced with an empty string before removal.
                if (gatherStartedKey == null) {
                    gatherStartedKey = "";
                }
                traceSession3.removePref(gatherStartedKey);
            }
        }

    }

    @Override
    public void onStopTraceCallback(int i, String s) {
        // Clears the gather flag and key as well as the trace ones, so queryLocation uses
        // real-time location until both are started again.
        if (i == 0 || 11004 == i) {
            TraceManager traceSession2 = this.fragment.traceManager;
            if (traceSession2 != null) {
                traceSession2.traceStarted = false;
                traceSession2.gatherStarted = false;
                traceSession2.removePref(traceSession2.traceStartedKey);
                traceSession2.removePref(traceSession2.gatherStartedKey);
            }
        }
    }
}
