/*
 * Keeps one ad adapter per placeholder in a static map and drives it through load, show, readiness
 * checks and release. parseSpec turns a placeholder into a code id and an ad type by reading an
 * encrypted entry from LookupTable or, failing that, SpecCache. createAdapter then builds the
 * matching adapter kind and stores it under the placeholder. preload and show reuse a stored
 * adapter when there is one; otherwise they parse, create and call load. Native ads shown for an
 * activity are also recorded in the shared ActivityTracker. Its callbacks drop single adapters or,
 * when the target activity is destroyed, run destroyAll.
 */
package app.lookup;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.fullvideo.adapter.BannerView;
import ads.fullvideo.adapter.BaseAdapter2;
import ads.fullvideo.adapter.FloatView;
import ads.fullvideo.adapter.FullScreenView;
import ads.fullvideo.adapter.FullVideoAdapter;
import ads.fullvideo.adapter.NativeAdAdapter;
import ads.fullvideo.adapter.SplashAdController;
import ads.fullvideo.adapter.ToastView;
import app.sdk.ad.display.store.LookupTable;
import app.startup3.StringDecoder;
import app.core.env.AppContext;
import com.weldeza.service.listener.AdListener;
import base.security.cipher.Crypto;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ViewManager {
    /**
     * Set by register and cleared by destroyAll. While it is null, native adapters are not tracked
     * per activity, and preload uses AppContext's current activity instead.
     */
    public static ActivityTracker activityTracker;
    public static final ViewManager INSTANCE = new ViewManager();
    /**
     * Keyed by placeholder (passed on as the scene id). Creating again for the same placeholder
     * replaces the earlier entry.
     */
    public static final HashMap<String, BaseAdapter2> views = new HashMap<>();

    public static final HashMap<String, BaseAdapter2> getViews() {
        return views;
    }

    public final int parseInt(String code) {
        // Stays -1 for any text Integer.parseInt rejects, including null and empty, so callers can
        // treat values below 1 as invalid.
        int value = -1;
        try {
            value = Integer.parseInt(code);
        } catch (Exception e) {
        }
        return value;
    }

    // Resolves a placeholder into its ad type and code id; null when the spec is missing or malformed.
    public final Pair<String, Integer> parseSpec(String placeholder) {
        // A null hit is treated like an empty one below.
        String hit = LookupTable.lookup(placeholder, true);
        String uc = "";
        if (hit == null) {
            hit = "";
        }
        if (hit.length() != 0) {
            // Only a non-empty hit is decrypted, with a key decoded from a constant string.
            uc = Crypto.INSTANCE.decrypt(StringDecoder.decode("AlI3NwpSN0YTRCsY"), hit, null);
        }
        // Falls back to the cached spec when nothing could be resolved
        if ((uc == null || uc.length() == 0) && SpecCache.getCache().containsKey(placeholder)) {
            uc = (String) SpecCache.getCache().get(placeholder);
        }
        if (uc == null || uc.length() == 0) {
            return null;
        }
        // Splits on a decoded separator with no limit; only the first two parts are used. Parts
        // "7" and "abc" yield the pair ("abc", 7), and any further parts are ignored.
        List<String> parts = StringsKt.split(uc, new String[]{StringDecoder.decode("PA==")}, false, 0);
        if (parts.size() < 2) {
            return null;
        }
        // A non-numeric type becomes -1 through parseInt and is rejected together with 0 and
        // negatives.
        int rawType = parseInt(parts.get(0));
        if (rawType < 1) {
            return null;
        }
        if (parts.get(1).length() == 0) {
            return null;
        }
        // Order matters to callers: first is the code id, second the type.
        return new Pair<>(parts.get(1), Integer.valueOf(rawType));
    }

    // Builds the adapter for the given ad type and registers it under its scene id.
    public final BaseAdapter2 createAdapter(boolean preloading, Activity activity, String sceneId, String codeId, int adType,
            ViewGroup container, boolean autoShow, boolean loadOnly, AdListener callback, int timeout) {
        BaseAdapter2 adapter = null;
        BaseAdapter2 created;
        // Types 1, 2, 4, 5, 6, 7 and 8 each map to one adapter class. Type 3 and any other value
        // reach default, return null and leave views unchanged.
        switch (adType) {
            case 1:
                // Splash is the only kind that receives loadOnly. Only it and the native kind
                // receive the container, so other types ignore that argument.
                created = new SplashAdController();
                created.setSceneId(sceneId);
                created.setActivity(activity);
                created.setCodeId(codeId);
                created.setContainer(container);
                created.setCallback(callback);
                created.setLoadOnly(loadOnly);
                created.setTimeout(timeout);
                created.setAutoShow(autoShow);
                break;
            case 2:
                created = new FloatView();
                created.setSceneId(sceneId);
                created.setActivity(activity);
                created.setCodeId(codeId);
                created.setCallback(callback);
                created.setTimeout(timeout);
                break;
            case 4:
                created = new FullScreenView();
                created.setSceneId(sceneId);
                created.setActivity(activity);
                created.setCodeId(codeId);
                created.setAutoShow(autoShow);
                // Full screen and full video kinds are both put in mode 1.
                created.setMode(1);
                created.setCallback(callback);
                created.setTimeout(timeout);
                break;
            case 5:
                created = new BannerView();
                created.setSceneId(sceneId);
                created.setActivity(activity);
                created.setCodeId(codeId);
                created.setAutoShow(autoShow);
                created.setCallback(callback);
                created.setTimeout(timeout);
                break;
            case 6:
                created = new ToastView();
                created.setSceneId(sceneId);
                created.setActivity(activity);
                created.setCodeId(codeId);
                created.setAutoShow(autoShow);
                created.setCallback(callback);
                created.setTimeout(timeout);
                break;
            case 7:
                NativeAdAdapter nativeAdAdapter = new NativeAdAdapter();
                nativeAdAdapter.setSceneId(sceneId);
                nativeAdAdapter.setActivity(activity);
                nativeAdAdapter.setCodeId(codeId);
                nativeAdAdapter.setContainer(container);
                nativeAdAdapter.setAutoShow(autoShow);
                nativeAdAdapter.setCallback(callback);
                nativeAdAdapter.setTimeout(timeout);
                // Native ads shown directly are tracked per activity for lifecycle handling
                if (!preloading && activity != null) {
                    // Skipped while no tracker is registered. An activity keeps only its latest
                    // native adapter, since put replaces the earlier one.
                    ActivityTracker tracker = activityTracker;
                    if (tracker != null) {
                        Map<Activity, NativeAdAdapter> trackedViews = tracker.getActivityViews();
                        if (trackedViews != null) {
                            trackedViews.put(activity, nativeAdAdapter);
                        }
                    }
                }
                created = nativeAdAdapter;
                break;
            case 8:
                created = new FullVideoAdapter();
                created.setSceneId(sceneId);
                created.setActivity(activity);
                created.setCodeId(codeId);
                created.setAutoShow(autoShow);
                created.setMode(1);
                created.setCallback(callback);
                created.setTimeout(timeout);
                break;
            default:
                created = null;
                break;
        }
        if (created != null) {
            // Stored even when preloading, which is what lets show, isReady and release find it
            // later.
            views.put(sceneId, created);
            adapter = created;
        }
        return adapter;
    }

    public static BaseAdapter2 createAdapter$default(ViewManager viewManager, boolean preloading, Activity activity, String sceneId,
            String codeId, int adType, ViewGroup container, boolean autoShow, boolean loadOnly, AdListener callback, int timeout,
            int mask, Object marker) {
        // Each set mask bit replaces one argument with a default: 0x20 null container, 0x40
        // autoShow true, 0x80 loadOnly false, 0x100 null callback, 0x200 zero timeout. preload
        // passes 384, which is 0x100 plus 0x80. That forces callback to null and loadOnly to
        // false, while container, autoShow false and timeout pass through.
        if ((mask & 0x20) != 0) {
            container = null;
        }
        if ((mask & 0x40) != 0) {
            autoShow = true;
        }
        if ((mask & 0x80) != 0) {
            loadOnly = false;
        }
        if ((mask & 0x100) != 0) {
            callback = null;
        }
        if ((mask & 0x200) != 0) {
            timeout = 0;
        }
        return viewManager.createAdapter(preloading, activity, sceneId, codeId, adType, container, autoShow, loadOnly, callback, timeout);
    }

    public final void register(Class<?> activityClass) {
        // The new tracker replaces whatever is in the static field. It is registered with the
        // application before its target class and callbacks are set.
        ActivityTracker activityTracker2 = new ActivityTracker();
        activityTracker2.register();
        activityTracker2.setTargetClass(activityClass);
        // Destroying the target activity tears everything down, while destroying any other tracked
        // activity only drops its adapter from views.
        activityTracker2.setAllDestroyedCallback(DestroyAllOnLastActivity.INSTANCE);
        activityTracker2.setDestroyCallback(RemoveDestroyedAdapter.INSTANCE);
        activityTracker = activityTracker2;
    }

    public final void destroyAll() {
        // Each adapter is destroyed before the map is cleared. The tracker is then unregistered
        // and forgotten, so register must run again before native ads are tracked.
        for (String key : views.keySet()) {
            BaseAdapter2 it = views.get(key);
            if (it != null) {
                it.destroy();
            }
        }
        views.clear();
        ActivityTracker activityTracker2 = activityTracker;
        if (activityTracker2 != null) {
            activityTracker2.unregister();
            activityTracker2.setCurrentActivity(null);
        }
        activityTracker = null;
    }

    public final void preload(String placeholder, ViewGroup container, int timeout) {
        Intrinsics.checkNotNullParameter(placeholder, StringDecoder.decode("CFM9"));
        // An empty placeholder is ignored, as in show.
        if (placeholder.length() == 0) {
            return;
        }
        // A key mapped to null counts as absent, so a fresh adapter is created in that case too.
        if (!views.containsKey(placeholder) || views.get(placeholder) == null) {
            Pair<String, Integer> spec = parseSpec(placeholder);
            if (spec == null) {
                return;
            }
            String code = spec.getFirst();
            if (code == null || code.length() == 0) {
                return;
            }
            int rawType = spec.getSecond().intValue();
            // Type 3 passes this range check, but createAdapter returns null for it, so nothing
            // loads.
            if (rawType >= 1 && rawType <= 8) {
                ActivityTracker tracker = activityTracker;
                Activity activity;
                // The tracker's target activity is preferred. AppContext's current activity is the
                // fallback and may itself be null.
                if (tracker == null || (activity = tracker.getActivity()) == null) {
                    activity = AppContext.Companion.getInstance().getCurrentActivity();
                }
                // preloading is true, so a native adapter is not tied to any activity here, and
                // autoShow is passed as false.
                BaseAdapter2 created = createAdapter$default(this, true, activity, placeholder, code, rawType, container, false, false,
                        null, timeout, 384, null);
                if (created != null) {
                    created.load();
                }
            }
            return;
        }
        BaseAdapter2 target3 = views.get(placeholder);
        if (target3 != null) {
            // A reused adapter loses any callback set by an earlier show and is switched out of
            // auto-show before it reloads.
            target3.setCallback(null);
            target3.setAutoShow(false);
            target3.setTimeout(timeout);
            target3.load();
        }
    }

    public static void loadAd$default(ViewManager viewManager, String placeholder, ViewGroup container, int timeout, int mask, Object marker) {
        // Mask bit 2 nulls the container and bit 4 zeroes the timeout; the placeholder always
        // passes through.
        if ((mask & 2) != 0) {
            container = null;
        }
        if ((mask & 4) != 0) {
            timeout = 0;
        }
        viewManager.preload(placeholder, container, timeout);
    }

    public final void show(Activity activity, String placeholder, ViewGroup container, boolean autoShow, boolean loadOnly, int timeout,
            AdListener callback) {
        Intrinsics.checkNotNullParameter(placeholder, StringDecoder.decode("CFM9"));
        if (placeholder.length() == 0) {
            return;
        }
        if (views.containsKey(placeholder) && views.get(placeholder) != null) {
            BaseAdapter2 existing = views.get(placeholder);
            if (existing != null) {
                // An existing native adapter is mapped to the new activity in the tracker, so that
                // activity's pause, resume and destroy events now reach it.
                if (existing instanceof NativeAdAdapter && activity != null) {
                    ActivityTracker activityTracker2 = activityTracker;
                    if (activityTracker2 != null) {
                        Map<Activity, NativeAdAdapter> trackedViews = activityTracker2.getActivityViews();
                        if (trackedViews != null) {
                            trackedViews.put(activity, (NativeAdAdapter) existing);
                        }
                    }
                }
                existing.setTimeout(timeout);
                existing.setLoadOnly(loadOnly);
                // Activity, container and callback are overwritten even with null, so a reused
                // adapter keeps none of these from its previous show.
                existing.setActivity(activity);
                existing.setContainer(container);
                existing.setCallback(callback);
                // The autoShow argument is ignored on this path; a reused adapter is always set to
                // auto-show.
                existing.setAutoShow(true);
                existing.load();
            }
            return;
        }
        Pair<String, Integer> spec = parseSpec(placeholder);
        if (spec == null) {
            return;
        }
        String code = spec.getFirst();
        if (code == null || code.length() == 0) {
            return;
        }
        int rawType = spec.getSecond().intValue();
        if (rawType >= 1 && rawType <= 8) {
            // preloading is false, so a native ad with a non-null activity gets tracked inside
            // createAdapter.
            BaseAdapter2 created = createAdapter(false, activity, placeholder, code, rawType, container, autoShow, loadOnly, callback, timeout);
            if (created != null) {
                created.load();
            }
        }
    }

    public static void showAd$default(ViewManager viewManager, Activity activity, String placeholder, ViewGroup container, boolean autoShow,
            boolean loadOnly, int timeout, AdListener callback, int mask, Object marker) {
        ViewGroup container2;
        boolean autoShow2;
        boolean loadOnly2;
        int timeout2;
        AdListener callback2;
        // Bits 4, 8, 16, 32 and 64 replace container, autoShow, loadOnly, timeout and callback
        // with null, true, false, 0 and null.
        if ((mask & 4) != 0) {
            container2 = null;
        } else {
            container2 = container;
        }
        if ((mask & 8) != 0) {
            autoShow2 = true;
        } else {
            autoShow2 = autoShow;
        }
        if ((mask & 16) != 0) {
            loadOnly2 = false;
        } else {
            loadOnly2 = loadOnly;
        }
        if ((mask & 32) != 0) {
            timeout2 = 0;
        } else {
            timeout2 = timeout;
        }
        if ((mask & 64) != 0) {
            callback2 = null;
        } else {
            callback2 = callback;
        }
        viewManager.show(activity, placeholder, container2, autoShow2, loadOnly2, timeout2, callback2);
    }

    public final boolean isReady(String placeholder) {
        Intrinsics.checkNotNullParameter(placeholder, StringDecoder.decode("CFM9"));
        // False for unknown placeholders and for keys mapped to null; otherwise the adapter
        // decides readiness itself.
        if (views.containsKey(placeholder)) {
            BaseAdapter2 target = views.get(placeholder);
            if (target != null) {
                return target.isReady();
            }
            return false;
        }
        return false;
    }

    public final void release(String placeholder) {
        Intrinsics.checkNotNullParameter(placeholder, StringDecoder.decode("CFM9"));
        if (views.containsKey(placeholder)) {
            BaseAdapter2 adapter = views.get(placeholder);
            if (adapter != null) {
                // Destroy runs before removal, and a key mapped to null is still removed.
                adapter.destroy();
            }
            views.remove(placeholder);
        }
    }

    public final void preloadAd(String placeholder) {
        // Same as preload with no container and a zero timeout.
        preload(placeholder, null, 0);
    }

    /** Shows the ad loaded under the placeholder in the given container (loading it first when needed). */
    public final void showInGroup(String placeholder, ViewGroup container, int timeout) {
        BaseAdapter2 adapter = views.get(placeholder);
        // With no stored adapter this falls through to show with a null activity, so a newly
        // created native adapter is not tracked per activity.
        if (adapter == null) {
            show(null, placeholder, container, true, false, timeout, null);
            return;
        }
        // The reuse path keeps the adapter's activity and callback and changes only container,
        // timeout and auto-show.
        adapter.setContainer(container);
        adapter.setTimeout(timeout);
        adapter.setAutoShow(true);
        adapter.load();
    }

    // Tears down every managed view once the tracked activity is gone.
    public static final class DestroyAllOnLastActivity extends Lambda implements Function0 {
        public static final DestroyAllOnLastActivity INSTANCE = new DestroyAllOnLastActivity();

        public DestroyAllOnLastActivity() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            // Returns Unit after the work, since Function0 must yield an object.
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            // Acts on the singleton's static state, so it destroys every stored adapter and drops
            // the registered tracker.
            ViewManager.INSTANCE.destroyAll();
        }
    }

    // Drops a destroyed adapter from the managed views.
    public static final class RemoveDestroyedAdapter extends Lambda implements Function1 {
        public static final RemoveDestroyedAdapter INSTANCE = new RemoveDestroyedAdapter();

        public RemoveDestroyedAdapter() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object o) {
            // Any argument that is not a BaseAdapter2 fails the cast; null passes through.
            invoke((BaseAdapter2) o);
            return Unit.INSTANCE;
        }

        public final void invoke(BaseAdapter2 adapter) {
            // Matches by equals on the map's values, and values().remove deletes one matching
            // entry, so an adapter stored under two placeholders keeps its second entry. The
            // adapter is not destroyed here.
            if (CollectionsKt.contains(ViewManager.getViews().values(), adapter)) {
                ViewManager.getViews().values().remove(adapter);
            }
        }
    }
}
