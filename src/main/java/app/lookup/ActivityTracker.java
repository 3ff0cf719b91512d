/*
 * Listens to application-wide activity lifecycle events to keep native ad adapters in step with
 * the activities that show them. One target activity class is watched. Its creation is recorded as
 * the current activity. Its destruction releases every tracked adapter, empties the map and runs
 * the all-destroyed callback. For other activities, resume and pause go to the adapter mapped to
 * that activity, and destruction hands that adapter to the destroy callback, then releases and
 * unmaps it. Callbacks arrive only between register() and unregister().
 */
package app.lookup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;

import ads.fullvideo.adapter.BaseAdapter2;
import ads.fullvideo.adapter.NativeAdAdapter;
import app.startup3.StringDecoder;
import app.core.env.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds the last created instance of the target class and is readable through getActivity().
     * It is cleared when a target instance is destroyed.
     */
    public Activity currentActivity;
    /**
     * Compared by exact class equality, so subclasses of this class do not count as the target.
     */
    public Class<?> targetClass;
    /**
     * Maps each activity to one native adapter. ViewManager fills it when a native ad is shown,
     * and entries are removed as activities are destroyed.
     */
    public HashMap<Activity, NativeAdAdapter> activityViews = new HashMap<>();
    /**
     * Receives the adapter of a destroyed tracked activity before it is released. When null, that
     * step is skipped.
     */
    public Function1<? super BaseAdapter2, Unit> destroyCallback;
    /**
     * Runs after the target activity's teardown has emptied the map. When null, nothing is called.
     */
    public Function0<Unit> allDestroyedCallback;

    public final HashMap<Activity, NativeAdAdapter> getActivityViews() {
        return this.activityViews;
    }

    public final void setDestroyCallback(Function1<? super BaseAdapter2, Unit> function1) {
        this.destroyCallback = function1;
    }

    public final Activity getActivity() {
        return this.currentActivity;
    }

    public final void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public final void setTargetClass(Class<?> cls) {
        this.targetClass = cls;
    }

    public final void setAllDestroyedCallback(Function0<Unit> function0) {
        this.allDestroyedCallback = function0;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Rejects a null activity by throwing; the same guard opens every callback here.
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("EwY="));
        // A target instance created later replaces the stored one.
        if (Intrinsics.areEqual(activity.getClass(), this.targetClass)) {
            this.currentActivity = activity;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("EwY="));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("EwY="));
        // The key check plus the null check skip activities with no adapter as well as entries
        // mapped to null.
        if (this.activityViews.containsKey(activity)) {
            NativeAdAdapter it = this.activityViews.get(activity);
            if (it != null) {
                it.resume();
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("EwY="));
        // Same lookup as on resume, so only activities that show a native ad are paused.
        if (this.activityViews.containsKey(activity)) {
            NativeAdAdapter it = this.activityViews.get(activity);
            if (it != null) {
                it.pause();
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("EwY="));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("EwY="));
        // Unlike the other callbacks, a null bundle is also rejected here.
        Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode("Ewc="));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("EwY="));
        // Runs for any tracked activity, including the target itself before the teardown below.
        if (this.activityViews.containsKey(activity)) {
            Function1<? super BaseAdapter2, Unit> callback = this.destroyCallback;
            if (callback != null) {
                // The adapter is handed over before release, so the callback sees it while it is
                // still mapped. The value may be null if the key was mapped to null.
                callback.invoke(this.activityViews.get(activity));
            }
            HashMap<Activity, NativeAdAdapter> trackedViews = this.activityViews;
            NativeAdAdapter it = trackedViews.get(activity);
            if (it != null) {
                it.release();
            }
            // Unmapping after release keeps the map from holding a destroyed activity.
            trackedViews.remove(activity);
        }
        // Destroying the target activity releases every tracked native view
        if (Intrinsics.areEqual(activity.getClass(), this.targetClass)) {
            for (Activity it2 : this.activityViews.keySet()) {
                NativeAdAdapter adapter = this.activityViews.get(it2);
                if (adapter != null) {
                    adapter.release();
                }
            }
            // Emptied only after every adapter has been released, so the loop above sees all
            // entries.
            this.activityViews.clear();
            Function0<Unit> function0 = this.allDestroyedCallback;
            if (function0 != null) {
                // With ViewManager's setup this runs destroyAll, which also unregisters this
                // tracker.
                function0.invoke();
            }
            // Cleared after the callback, so the callback can still read the dying target
            // activity.
            this.currentActivity = null;
        }
    }

    public final void register() {
        // Until this runs no lifecycle events arrive. The application comes from AppContext.
        AppContext.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public final void unregister() {
        AppContext.getApplication().unregisterActivityLifecycleCallbacks(this);
    }
}
