/*
 * Serves named SharedPreferences through the PreferenceBinderBase methods. Get, put, remove and
 * clear pass straight to PreferenceStore with the stored context, while listener calls are routed
 * through the main thread. Each name-plus-key pair gets one PrefChangeListener, which is
 * registered with SharedPreferences and kept in the listeners map. Callbacks join that listener's
 * RemoteCallbackList, and the entry is dropped once the list is empty. getAllWindow packs a whole
 * preference file into a marshalled Bundle inside a CursorWindow.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteCallbackList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.startup3.StringDecoder;

public class PreferenceService extends PendingRegistry.PreferenceBinderBase {
    public final Context context;
    /**
     * Keyed by name concatenated with key, and a null key becomes the text "null", so "cfg" with
     * null gives "cfgnull". The map holds the listeners strongly, which keeps them alive because
     * SharedPreferences holds change listeners only weakly. The OnMainThread wrappers keep changes
     * on one thread, and this HashMap has no locking of its own.
     */
    public final HashMap<String, PrefChangeListener> listeners = new HashMap<>();
    /**
     * Set to true when a service is constructed; nothing here resets it.
     */
    public static boolean ready = false;
    public Handler handler;

    public final void registerOnCurrentThread(String name, String key, PreferenceCallback callback) {
        if (callback == null) {
            return;
        }
        String strategy_name = name + key;
        PrefChangeListener listener = listeners.get(strategy_name);
        if (listener == null) {
            listener = new PrefChangeListener(name, key);
            listeners.put(strategy_name, listener);
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Registering the same listener instance again has no extra effect. RemoteCallbackList
        // also ignores a callback whose binder is already in the list.
        preferences.registerOnSharedPreferenceChangeListener(listener);
        listener.callbacks.register(callback);
    }

    public final void registerOnMainThread(String name, String key, PreferenceCallback callback) {
        // Off the main thread the work is posted, so the caller returns before the registration
        // has taken effect.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerOnCurrentThread(name, key, callback);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    registerOnCurrentThread(name, key, callback);
                }
            });
        }
    }

    public final void unregisterOnCurrentThread(String name, String key, PreferenceCallback callback) {
        if (callback == null) {
            return;
        }
        String strategy_name = name + key;
        PrefChangeListener listener = listeners.get(strategy_name);
        if (listener == null) {
            return;
        }
        listener.callbacks.unregister(callback);
        // beginBroadcast returns the number of live callbacks and must always be paired with
        // finishBroadcast, which is why finishBroadcast runs after the removal too. At zero, the
        // listener is detached from SharedPreferences and removed from the map.
        if (listener.callbacks.beginBroadcast() == 0) {
            SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            preferences.unregisterOnSharedPreferenceChangeListener(listener);
            listeners.remove(strategy_name);
        }
        listener.callbacks.finishBroadcast();
    }

    public final void unregisterOnMainThread(String name, String key, PreferenceCallback callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unregisterOnCurrentThread(name, key, callback);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    unregisterOnCurrentThread(name, key, callback);
                }
            });
        }
    }

    public PreferenceService(Context context) {
        Context ctx = context.getApplicationContext();
        // Falls back to the given context only when getApplicationContext returns null.
        this.context = ctx != null ? ctx : context;
        ready = true;
        // Bound to the main looper; the OnMainThread methods post registration work to it.
        handler = new Handler(Looper.getMainLooper());
    }


    @Override
    public boolean getBoolean(String name, String key, boolean defaultValue) {
        return PreferenceStore.getBoolean(context, name, key, defaultValue);
    }

    @Override
    public int getInt(String name, String key, int defaultValue) {
        return PreferenceStore.getInt(context, name, key, defaultValue);
    }

    @Override
    public long getLong(String name, String key, long defaultValue) {
        return PreferenceStore.getLong(context, name, key, defaultValue);
    }

    @Override
    public float getFloat(String name, String key, float defaultValue) {
        return PreferenceStore.getFloat(context, name, key, defaultValue);
    }

    @Override
    public String getString(String name, String key, String defaultValue) {
        return PreferenceStore.getString(context, name, key, defaultValue);
    }

    @Override
    public boolean contains(String name, String key) {
        return PreferenceStore.contains(context, name, key);
    }

    @Override
    public void remove(String name, String key) {
        PreferenceStore.remove(context, name, key);
    }

    @Override
    public void clear(String name) {
        PreferenceStore.clear(context, name);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void putAll(String name, Map values) {
        PreferenceStore.putAll(context, name, values);
    }

    @Override
    public void putBoolean(String name, String key, boolean value) {
        PreferenceStore.putBoolean(context, name, key, value);
    }

    @Override
    public void putInt(String name, String key, int value) {
        PreferenceStore.putInt(context, name, key, value);
    }

    @Override
    public void putLong(String name, String key, long value) {
        PreferenceStore.putLong(context, name, key, value);
    }

    @Override
    public void putFloat(String name, String key, float value) {
        PreferenceStore.putFloat(context, name, key, value);
    }

    @Override
    public void putString(String name, String key, String value) {
        PreferenceStore.putString(context, name, key, value);
    }

    @Override
    public void registerListener(String name, String key, PreferenceCallback callback) {
        registerOnMainThread(name, key, callback);
    }

    @Override
    public void registerListener(String name, PreferenceCallback callback) {
        // With a null key the listener reports changes to every key in the file.
        registerOnMainThread(name, null, callback);
    }

    @Override
    public void unregisterListener(String name, String key, PreferenceCallback callback) {
        unregisterOnMainThread(name, key, callback);
    }

    @Override
    public void unregisterListener(String name, PreferenceCallback callback) {
        unregisterOnMainThread(name, null, callback);
    }


    @Override
    public CursorWindow getAllWindow(String name) {
        Map<String, ?> allPref = PreferenceStore.getAll(context, name);
        // A missing or empty file gives null rather than an empty window.
        if (allPref == null || allPref.isEmpty()) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> entry : allPref.entrySet()) {
            String kk = entry.getKey();
            Object vv = entry.getValue();
            // Entries with a null key or value are skipped, and values of any unlisted type are
            // dropped. Lists and sets both arrive as string ArrayLists, so the receiver can't tell
            // them apart, and a set's order is its iteration order.
            if (vv == null || kk == null) {
                continue;
            }
            if (vv instanceof String) {
                bundle.putString(kk, (String) vv);
            } else if (vv instanceof Integer) {
                bundle.putInt(kk, (Integer) vv);
            } else if (vv instanceof Long) {
                bundle.putLong(kk, (Long) vv);
            } else if (vv instanceof Float) {
                bundle.putFloat(kk, (Float) vv);
            } else if (vv instanceof Boolean) {
                bundle.putBoolean(kk, (Boolean) vv);
            } else if (vv instanceof List) {
                List<String> list = (List<String>) vv;
                ArrayList<String> arrayList = new ArrayList<>(list);
                bundle.putStringArrayList(kk, arrayList);
            } else if (vv instanceof Set) {
                Set<String> set = (Set<String>) vv;
                List<String> list = new ArrayList<>();
                list.addAll(set);
                ArrayList<String> arrayList = new ArrayList<>(list);
                bundle.putStringArrayList(kk, arrayList);
            }
        }
        Parcel parcel = Parcel.obtain();
        // The whole bundle becomes raw Parcel bytes, and the reader must unmarshall them to
        // rebuild the Bundle.
        bundle.writeToParcel(parcel, 0);
        byte[] dd = parcel.marshall();
        parcel.recycle();
        // single-column window holding the marshalled bundle as a blob
        CursorWindow cursorWindow = new CursorWindow(StringDecoder.decode("AA=="));
        cursorWindow.setNumColumns(1);
        cursorWindow.allocRow();
        cursorWindow.putBlob(dd, 0, 0);
        return cursorWindow;
    }

    @Override
    public void putStringList(String name, String key, List<String> value) {
        // Stored as a set, so duplicates collapse and order is lost: ["a","b","a"] reads back as
        // two entries in set order.
        Set<String> set = new HashSet<>();
        set.addAll(value);
        PreferenceStore.putStringSet(context, name, key, set);
    }

    @Override
    public List<String> getStringList(String name, String key) {
        Set<String> set = PreferenceStore.getStringSet(context, name, key);
        // A missing set and an empty set both return null, never an empty list.
        if (set == null || set.isEmpty()) {
            return null;
        }
        List<String> keys = new ArrayList<>();
        keys.addAll(set);
        return keys;
    }

    @Override
    public void putBundle(String name, Bundle val) {
        PreferenceStore.putBundle(context, name, val);
    }

    /**
     * Forwards preference changes to every remote callback registered for one name-plus-key pair.
     */
    public static final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        public final String name;
        public final String key;
        public final RemoteCallbackList<PreferenceCallback> callbacks = new RemoteCallbackList<>();

        public PrefChangeListener(String name, String key) {
            this.name = name;
            this.key = key;
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // this.key filters which changes pass. The callbacks receive the key that actually
            // changed, which matters when the filter key is null.
            if (this.key != null && !this.key.equals(key)) {
                return;
            }
            int cc = callbacks.beginBroadcast();
            for (int i = 0; i < cc; i++) {
                // A failing callback is skipped, so the rest are still notified.
                try {
                    callbacks.getBroadcastItem(i).onChanged(name, key);
                } catch (Exception e) {
                }
            }
            callbacks.finishBroadcast();
            // With no callbacks left, the listener detaches itself from this SharedPreferences
            // instance.
            if (cc == 0) {
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
            }
        }
    }
}
