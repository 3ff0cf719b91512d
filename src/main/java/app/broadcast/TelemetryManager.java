/*
 * Process-wide static hub that starts the SDK once, then routes telemetry events, tags, key and
 * config notifications, and package-scoped broadcasts. start stores the config, installs resolver
 * and provider hooks, and launches a worker thread that, in the main process, builds the
 * MessageHandler, registers receivers and a network callback, and at the end sets ready. Several
 * senders check ready, so their calls made before the worker finishes are dropped. Outside the
 * main process, events and tags travel by broadcast or CCService instead of the handler. Listener
 * maps and the tag set are guarded by locking on the collections themselves.
 */
package app.broadcast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.cc.component.CCService;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import app.Dispatcher;
import app.EntryKey;
import app.SdkConfig;
import com.base.common.process.ProcessInfo;
import ucc.ua2.ua4.ids.ServiceFacade;
import app.data.asset.AssetLoader;
import app.prefs.PrefsUtil;
import app.core.env.AppContext;
import device.env.AppDataHelper;
import device.env.ByteDecoder;
import device.env.LayoutIds;
import device.thread.ThreadHub;
import device.widget.WidgetRegistry;
import library.store.ConfigStore;
import sdk.data.BundleReporter;
import experiment.ExperimentCenter;
import sdk.usage.stats.AppUsageKey;
import app.startup3.StringDecoder;

@SuppressLint("StaticFieldLeak")
public final class TelemetryManager {
    /**
     * Created by start's worker only in the main process, so it stays null elsewhere; sendEventNow
     * throws NullPointerException when it is null once ready is true.
     */
    public static MessageHandler service;

    /**
     * Stored by start before the worker runs; the worker reads its mode to decide whether to call
     * AppDataHelper.prepare.
     */
    public static SdkConfig config;
    /**
     * Gets onPrimary or onSecondary from notifyListener depending on the background state; it may
     * be null, in which case nothing is called.
     */
    public static Dispatcher.Listener listener;

    public static final TelemetryManager INSTANCE = new TelemetryManager();
    /**
     * Handed out directly by getEntryMap; this class never writes to it.
     */
    public static final HashMap<EntryKey, Triple<Integer, String, String>> entryMap =
            new HashMap<EntryKey, Triple<Integer, String, String>>();

    /**
     * Listeners per key plus a set under a fixed decoded key that notifyConfigListeners also
     * consults; this class only reads the map.
     */
    public static final HashMap<String, HashSet<Dispatcher.ConfigListener>> configListeners =
            new HashMap<String, HashSet<Dispatcher.ConfigListener>>();
    /**
     * Filled by addKeyListener; a key with no listeners is absent rather than mapped to an empty
     * set.
     */
    public static final HashMap<String, HashSet<Dispatcher.KeyListener>> keyListeners =
            new HashMap<String, HashSet<Dispatcher.KeyListener>>();
    /**
     * Makes start run its setup at most once, even when called from several threads at the same
     * time.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set true only at the very end of start's worker run; sendEvent, sendEventNow,
     * sendReadyBroadcast and sendStringBroadcast do nothing while it is false.
     */
    public static final AtomicBoolean ready = new AtomicBoolean(false);

    /**
     * Keys that isAllowed accepts without consulting isSampled; filled by the static initializer
     * below.
     */
    public static final HashSet<String> allowedKeys = new HashSet<String>();

    static {
        CollectionsKt.listOf(new String[] {
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
        });

        allowedKeys.addAll(CollectionsKt.listOf(new String[] {
                StringDecoder.decode(""), StringDecoder.decode(""),
        }));

        allowedKeys.addAll(CollectionsKt.listOf(new String[] {
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
        }));
    }

    /**
     * Decoded once at class load; start adds it to tags and it is also one of knownKeys.
     */
    public static final String primaryKey = ByteDecoder.decode(new byte[]{});
    public static final String secondaryKey = ByteDecoder.decode(new byte[]{});

    /**
     * Lower-cased values added by addTags in the main process; guarded by locking on the set, and
     * getTags hands out a copy.
     */
    public static final HashSet<String> tags = new HashSet<String>();
    /**
     * getKnownKeys returns this set itself, so callers share it and any change they make is seen
     * here.
     */
    public static final HashSet<String> knownKeys = new HashSet<String>();

    static {
        knownKeys.addAll(CollectionsKt.listOf(new String[] {
                primaryKey, StringDecoder.decode(""),
                secondaryKey, StringDecoder.decode(""), StringDecoder.decode(""),
        }));
    }

    /**
     * ActionMatchReceiver compares incoming actions against this, and registerNetworkCallback's
     * fallback receiver is registered for it.
     */
    public static final String action = ByteDecoder.decode(new byte[]{});

    /**
     * Memoizes isAllowed per key, so the sampling outcome for a key is computed once per process.
     */
    public static final HashMap<String, Boolean> decisionCache = new HashMap<String, Boolean>();

    /**
     * Both default to true; this class only reads them, through isEnabled and isActive.
     */
    public static boolean enabled = true;
    public static boolean active = true;

    /**
     * The read helpers all delegate to UsageSettings; isFeatureOn relies on readInt with a default
     * of 1.
     */
    public static int readInt(String key, int defaultValue) {
        return UsageSettings.getInt(key, defaultValue);
    }

    public static long readLong(String key, long defaultValue) {
        return UsageSettings.getLong(key, defaultValue);
    }

    public static String readString(String key, String defaultValue) {
        return UsageSettings.getString(key, defaultValue);
    }

    public static String readString(String key, String defaultValue, String valueList) {
        return UsageSettings.getString(key, defaultValue, valueList);
    }

    public static SdkConfig getConfig() {
        return config;
    }

    public static void tick(long value) {
        // Reads service once into a local so a concurrent setService cannot change it between the
        // null check and the call; before the handler exists, ticks are dropped.
        MessageHandler instance = service;
        if (instance != null) {
            instance.onTick(value);
        }
    }

    public static void sendReadyBroadcast(Context context) {
        // Does nothing until ready; the intent is limited to this app's package and any send
        // failure is swallowed.
        if (ready.get()) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setPackage(context.getPackageName());
            try {
                context.sendBroadcast(intent);
            } catch (Throwable throwable) {
            }
        }
    }

    public static void sendLongBroadcast(Context context, long value) {
        // Unlike sendReadyBroadcast, this sends whether or not ready is set.
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        intent.putExtra(StringDecoder.decode(""), value);
        try {
            context.sendBroadcast(intent);
        } catch (Throwable throwable) {
        }
    }

    public static void sendStringBroadcast(Context context, String value) {
        if (ready.get()) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), value);
            intent.setPackage(context.getPackageName());
            try {
                context.sendBroadcast(intent);
            } catch (Throwable throwable) {
            }
        }
    }

    public static void sendBundleBroadcast(Context context, Set<String> keys, long timestamp,
                                           HashMap<String, ArrayList<AppUsageKey>> entries) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        // Intent has no putExtra overload for a Set, so the keys go out as a String array; entries
        // goes as a Serializable HashMap and timestamp as a long.
        String[] keyList = keys.toArray(new String[0]);
        intent.putExtra(StringDecoder.decode(""), keyList);
        intent.putExtra(StringDecoder.decode(""), entries);
        intent.putExtra(StringDecoder.decode(""), timestamp);
        try {
            context.sendBroadcast(intent);
        } catch (Throwable throwable) {
        }
    }

    public static void notifyKeyListeners(String key) {
        HashSet<Dispatcher.KeyListener> listeners;
        // Each listener set is copied under the lock and the listeners are called outside it, so a
        // listener may call addKeyListener without a ConcurrentModificationException on this
        // iteration.
        synchronized (keyListeners) {
            HashSet<Dispatcher.KeyListener> keysOfType =
                    keyListeners.get(key);
            listeners = new HashSet<Dispatcher.KeyListener>(
                    keysOfType == null ? new HashSet() : keysOfType
            );
        }

        for (Dispatcher.KeyListener listener : listeners) {
            listener.onKey(key);
        }

        // Listeners under the fixed decoded key run after the key-specific ones; a listener
        // registered under both is called twice for one key.
        HashSet<Dispatcher.KeyListener> catchAllListeners;
        synchronized (keyListeners) {
            HashSet<Dispatcher.KeyListener> catchAllSet =
                    keyListeners.get(StringDecoder.decode(""));
            catchAllListeners = new HashSet<Dispatcher.KeyListener>(
                    catchAllSet == null ? new HashSet() : catchAllSet
            );
        }

        for (Dispatcher.KeyListener listener : catchAllListeners) {
            listener.onKey(key);
        }
    }

    public static void notifyConfigListeners(String key, Map<String, String> config) {
        // Unlike notifyKeyListeners, listeners run while the lock is held, so a listener must not
        // change these sets during the call.
        synchronized (configListeners) {
            HashSet<Dispatcher.ConfigListener> keyed = configListeners.get(key);
            if (keyed != null) {
                for (Dispatcher.ConfigListener listener : keyed) {
                    listener.onConfig(key, config);
                }
            }

            HashSet<Dispatcher.ConfigListener> catchAll =
                    configListeners.get(StringDecoder.decode(""));
            if (catchAll != null) {
                for (Dispatcher.ConfigListener listener : catchAll) {
                    listener.onConfig(key, config);
                }
            }
        }
    }

    /**
     * Sends whether or not ready is set, through the application context, with the counts map as a
     * Serializable extra.
     */
    public static void sendCountMap(HashMap<String, Integer> counts) {
        Intent intent = new Intent(StringDecoder.decode(""));
        Context context = AppContext.getContext();
        intent.setPackage(context.getPackageName());
        intent.putExtra(StringDecoder.decode(""), counts);
        try {
            context.sendBroadcast(intent);
        } catch (Throwable throwable) {
        }
    }

    public static void start(SdkConfig sdkConfig) {
        // Only the first call proceeds; later calls return at once and their config is ignored.
        if (!started.compareAndSet(false, true)) {
            return;
        }

        config = sdkConfig;

        // Read on the calling thread and captured by the worker, which uses it to decide whether
        // to create the handler and the first receiver.
        boolean isMainProcess = AppContext.isMainProcess();
        if (!isMainProcess) {
            // Outside the main process, CCService is started with an intent that has no action,
            // before any other setup.
            CCService.Companion.start(new Intent());
        }

        LayoutIds.register(LayoutCallback.INSTANCE);
        AssetLoader.setResolver(CacheFileResolver.INSTANCE);
        // WidgetRegistry lookups are routed to Dispatcher; posted callbacks are wrapped in
        // CallbackKeyListener and the varargs array is copied before it is handed on.
        WidgetRegistry.register(new WidgetRegistry.Provider() {
            @Override
            public final String resolve(String key, String fallback) {
                return Dispatcher.INSTANCE.resolve(key, fallback);
            }

            @Override
            public final String resolve(String key, String fallback, String listName) {
                return Dispatcher.INSTANCE.resolve(key, fallback, listName);
            }

            @Override
            public final void post(AppContext.StringCallback callback, String... keys) {
                Dispatcher.INSTANCE.post(new CallbackKeyListener(callback), Arrays.copyOf(keys, keys.length));
            }
        });

        // Settings are applied and ConfigStore is loaded on the caller's thread, before the worker
        // starts.
        SettingsApplier.apply(AppContext.getSettings());
        ConfigStore.load();

        // The rest of the setup runs on this thread; ready is set as its last step, in every
        // process, including when the main-process part is skipped.
        Thread worker = new ShadowThread(
                new Runnable() {
                    @Override
                    public final void run() {
                        Context context = AppContext.getContext();
                        PrefsUtil.init(context);

                        SdkConfig currentConfig = TelemetryManager.getConfig();
                        // A null config yields a null mode, which skips AppDataHelper.prepare.
                        SdkConfig.Mode mode = currentConfig != null ? currentConfig.getMode() : null;
                        if (mode == SdkConfig.Mode.NONE_MODE) {
                            AppDataHelper.prepare(AppContext.getContext());
                        }

                        if (isMainProcess) {
                            ShadowHandlerThread handlerThread = new ShadowHandlerThread(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("")
                            );
                            ShadowThread.setThreadName(handlerThread, StringDecoder.decode(""));
                            // The HandlerThread must be started before getLooper, which returns
                            // null for a thread that is not alive.
                            handlerThread.start();

                            setService(new MessageHandler(handlerThread.getLooper(), context, (byte) 0));

                            String source = StringDecoder.decode("");
                            Bundle startBundle = new Bundle();
                            startBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                            // The source entry is added only when the decoded source is non-empty.
                            if (!TextUtils.isEmpty(source)) {
                                startBundle.putString(StringDecoder.decode(""), source);
                            }
                            BundleReporter.report(startBundle, true);

                            TelemetryManager.INSTANCE.addTags(
                                    TelemetryManager.getPrimaryKey(),
                                    StringDecoder.decode(""),
                                    TelemetryManager.getSecondaryKey(),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("")
                            );

                            AppContext.register(new DiagnosticsBundleWriter());

                            // Report bundles go out only on a new install.
                            if (AppContext.isNewInstall()) {
                                sendReportBundles();
                            }

                            registerNetworkCallback();

                            IntentFilter intentFilter = new IntentFilter(StringDecoder.decode(""));
                            intentFilter.addAction(StringDecoder.decode(""));
                            intentFilter.addAction(StringDecoder.decode(""));
                            intentFilter.addAction(StringDecoder.decode(""));
                            intentFilter.addAction(StringDecoder.decode(""));
                            // Besides several decoded actions, the ActionReceiver also hears the
                            // ProcessInfo and ServiceFacade actions and passes them into the
                            // handler.
                            intentFilter.addAction(ProcessInfo.ACTION);
                            intentFilter.addAction(ServiceFacade.ACTION);

                            try {
                                MessageHandler handler = TelemetryManager.getService();
                                // Both branches need a non-null handler, so nothing is registered
                                // if service is unset; API 26 and up use the overload that takes
                                // RECEIVER_NOT_EXPORTED, and any registration exception is
                                // swallowed.
                                if (handler != null && Build.VERSION.SDK_INT >= 26) {
                                    context.registerReceiver(
                                            new ActionReceiver(handler),
                                            intentFilter, notExportedPermission(context), null, Context.RECEIVER_NOT_EXPORTED
                                    );
                                } else if (handler != null) {
                                    context.registerReceiver(new ActionReceiver(handler), intentFilter, notExportedPermission(context), null);
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        // Registered in every process, unlike the receiver above; its callbacks
                        // run on the looper of the ThreadHub thread, not the main thread.
                        IntentFilter refreshFilter = new IntentFilter(StringDecoder.decode(""));
                        refreshFilter.addAction(StringDecoder.decode(""));
                        refreshFilter.addAction(StringDecoder.decode(""));

                        try {
                            if (Build.VERSION.SDK_INT >= 26) {
                                context.registerReceiver(
                                        new CacheBroadcastReceiver(),
                                        refreshFilter,
                                        notExportedPermission(context),
                                        new Handler(ThreadHub.getThread().getLooper()), Context.RECEIVER_NOT_EXPORTED
                                );
                            } else {
                                context.registerReceiver(new CacheBroadcastReceiver(), refreshFilter,
                                        notExportedPermission(context), new Handler(ThreadHub.getThread().getLooper()));
                            }
                        } catch (Exception ignored) {
                        }

                        // Settings are refreshed just before ready flips, so code gated on ready
                        // runs after this refresh.
                        UsageSettings.refresh();
                        TelemetryManager.INSTANCE.getReady().set(true);
                    }
                },
                StringDecoder.decode("")
        );
        ShadowThread.setThreadName(worker, StringDecoder.decode(""));
        worker.start();

        // Runs on the caller's thread right after the worker starts, so it can overlap the
        // worker's setup.
        ExperimentCenter.INSTANCE.init();
    }

    public static void setListener(Dispatcher.Listener callback) {
        listener = callback;
    }

    public static void addKeyListener(Dispatcher.KeyListener listener,
                                      String[] keys) {
        // An empty keys array registers the listener under a fixed decoded key; null and empty
        // entries are skipped, and adding the same listener twice under one key keeps one entry.
        if (keys.length == 0) {
            keys = new String[]{StringDecoder.decode("")};
        }

        synchronized (keyListeners) {
            for (String key : keys) {
                if (key != null && !TextUtils.isEmpty(key)) {
                    HashSet<Dispatcher.KeyListener> listeners = keyListeners.get(key);
                    if (listeners == null) {
                        listeners = new HashSet<Dispatcher.KeyListener>();
                        keyListeners.put(key, listeners);
                    }
                    listeners.add(listener);
                }
            }
        }
    }

    public static final void setService(MessageHandler handler) {
        service = handler;
    }

    public static void sendEvent(TelemetryEvent event) {
        // Dropped until ready. In the main process the event goes straight into the handler,
        // throwing NullPointerException if none was created; elsewhere it is sent as a
        // package-scoped broadcast extra.
        if (ready.get()) {
            if (AppContext.isMainProcess()) {
                MessageHandler instance = service;
                if (instance == null) {
                    throw null;
                }
                MessageHandler.dispatch(instance, event);
            } else {
                Intent intent = new Intent(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), event);
                Context context = AppContext.getContext();
                intent.setPackage(context.getPackageName());
                try {
                    context.sendBroadcast(intent);
                } catch (Throwable throwable) {
                }
            }
        }
    }

    public static void addTags(String... values) {
        // In the main process values are lower-cased with Locale.US so that the device locale does
        // not change the result, and a null value throws NullPointerException; elsewhere the raw
        // values go to CCService unchanged.
        if (AppContext.isMainProcess()) {
            synchronized (tags) {
                for (String value : values) {
                    TelemetryManager.tags.add(value.toLowerCase(Locale.US));
                }
            }
        } else {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), values);
            CCService.Companion.start(intent);
        }
    }

    public static HashMap<EntryKey, Triple<Integer, String, String>> getEntryMap() {
        return entryMap;
    }

    public static void sendCountMapAlt(HashMap<String, Integer> counts) {
        Intent intent = new Intent(StringDecoder.decode(""));
        Context context = AppContext.getContext();
        intent.setPackage(context.getPackageName());
        intent.putExtra(StringDecoder.decode(""), counts);
        try {
            context.sendBroadcast(intent);
        } catch (Throwable throwable) {
        }
    }

    public static void sendEventNow(TelemetryEvent event) {
        // Posts to the handler with flag false and skips the main-process check that sendEvent
        // makes, so once ready it throws NullPointerException wherever no handler was created.
        if (ready.get()) {
            MessageHandler instance = service;
            if (instance == null) {
                throw null;
            }
            instance.post(event, false);
        }
    }

    public static boolean isAllowed(String key) {
        // The cache is read outside the lock; only computing and storing a new result takes the
        // allowedKeys lock. Keys in allowedKeys are allowed, others are decided by isSampled.
        if (decisionCache.containsKey(key)) {
            Boolean cached = decisionCache.get(key);
            if (cached == null) {
                throw null;
            }
            return cached.booleanValue();
        }

        synchronized (allowedKeys) {
            boolean allowed = allowedKeys.contains(key) || isSampled(key);
            decisionCache.put(key, allowed);
            return allowed;
        }
    }

    public static void notifyListener() {
        // A background app gets onSecondary, a foreground one onPrimary.
        if (AppContext.isBackground()) {
            Dispatcher.Listener instance = listener;
            if (instance != null) {
                instance.onSecondary();
            }
        } else {
            Dispatcher.Listener instance = listener;
            if (instance != null) {
                instance.onPrimary();
            }
        }
    }

    public static void sendKeyBroadcast(String key) {
        // Sends whether or not ready is set, with the key as a String extra.
        Intent intent = new Intent(StringDecoder.decode(""));
        Context context = AppContext.getContext();
        intent.setPackage(context.getPackageName());
        intent.putExtra(StringDecoder.decode(""), key);
        try {
            context.sendBroadcast(intent);
        } catch (Throwable throwable) {
        }
    }

    public static String getAction() {
        return action;
    }

    // Matches the tens digit of CRC32 % 100 of the device id against that of the key.
    public static boolean isSampled(String key) {
        // When the feature flag is off every key passes.
        if (!isFeatureOn()) {
            return true;
        }

        // A null device id throws NullPointerException at getBytes.
        String deviceId = AppContext.getDeviceId();
        CRC32 crc32 = new CRC32();
        crc32.update(deviceId.getBytes(Charsets.UTF_8));
        // The CRC is taken mod 100 and then divided by 10, giving a bucket from 0 to 9; for a CRC
        // of 1234567, 1234567 % 100 = 67 and the bucket is 6, so a key matches when its own CRC
        // mod 100 lies in 60 to 69.
        int bucket = (int) (crc32.getValue() % 100L) / 10;

        crc32.reset();
        crc32.update(key.getBytes(Charsets.UTF_8));

        return bucket == (int) (crc32.getValue() % 100L) / 10;
    }

    public static HashSet<String> getTags() {
        // Returns a copy taken under the lock, so callers can iterate it while addTags keeps
        // writing.
        synchronized (tags) {
            return new HashSet<String>(tags);
        }
    }

    public static HashSet<String> getKnownKeys() {
        return knownKeys;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isActive() {
        return active;
    }

    // Returns the handler's task of exactly the given class, or creates one when no handler exists.
    public final CooldownTask getOrCreate(Class<? extends CooldownTask> type, boolean create) {
        try {
            MessageHandler handler = service;
            // With a handler present, create is ignored and null comes back when no task's class
            // equals type exactly; subclasses do not match.
            if (handler != null) {
                for (CooldownTask task : handler.tasks) {
                    if (task.getClass().equals(type)) {
                        return task;
                    }
                }
                return null;
            }
            if (create) {
                // Reflection needs a public constructor taking a Context; a missing constructor or
                // a failing one ends in the catch below.
                return type.getConstructor(Context.class).newInstance(AppContext.getContext());
            }
            return null;
        } catch (Throwable throwable) {
            // Writing throw lets the compiler see that this branch ends, while sneakyThrow itself
            // rethrows the original throwable, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static boolean isWithinWindow() {
        // True when 1 to 15000 ms, both ends included, have passed since the app start time; 20000
        // ms elapsed gives false, and a start time in the future gives a negative elapsed and
        // false.
        long elapsed = System.currentTimeMillis() - AppContext.getStartTime();
        return 1L <= elapsed && 15000L >= elapsed;
    }

    public static final MessageHandler getService() {
        return service;
    }

    public static final String getPrimaryKey() {
        return primaryKey;
    }

    public static final String getSecondaryKey() {
        return secondaryKey;
    }

    public static final void sendReportBundles() {
        // Sends two bundles with the same message id through AppContext.sendMessage: the first
        // carries a choice made by the background state, the second ProcessInfo.getValue() as a
        // string.
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""),
                AppContext.isBackground()
                        ? StringDecoder.decode("")
                        : StringDecoder.decode("")
        );
        AppContext.sendMessage(
                StringDecoder.decode(""),
                84066677,
                bundle
        );

        Bundle processBundle = new Bundle();
        processBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        processBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        processBundle.putString(StringDecoder.decode(""), String.valueOf(ProcessInfo.getValue()));
        AppContext.sendMessage(
                StringDecoder.decode(""),
                84066677,
                processBundle
        );
    }

    public static final void registerNetworkCallback() {
        Context context = AppContext.getContext();

        // The check compares against 0, the value of PackageManager.PERMISSION_GRANTED; otherwise
        // the code falls back to a receiver for the action field that ActionMatchReceiver handles.
        if (Build.VERSION.SDK_INT >= 26 && ContextCompat.checkSelfPermission(
                context,
                StringDecoder.decode("")
        ) == 0) {
            Object service = context.getSystemService(StringDecoder.decode(""));

            ConnectivityManager connectivityManager = (ConnectivityManager) service;

            try {
                // A SecurityException here is ignored, and then no network callback is registered.
                connectivityManager.registerDefaultNetworkCallback(
                        new NetworkReadyCallback()
                );
            } catch (SecurityException ignored) {
            }
        } else {
            IntentFilter intentFilter = new IntentFilter(action);
            // This fallback is also taken on API 26 and up when the permission is denied, and then
            // uses the overload that takes RECEIVER_NOT_EXPORTED.
            if (Build.VERSION.SDK_INT >= 26) {
                context.registerReceiver(new ActionMatchReceiver(), intentFilter, notExportedPermission(context), null, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(new ActionMatchReceiver(), intentFilter, notExportedPermission(context), null);
            }
        }
    }

    /**
     * The flagged registerReceiver forms exist from API 26 on, and the flag keeps other apps out
     * only from API 33 on: before that, only senders that hold this app's signature permission
     * reach these receivers.
     */
    public static String notExportedPermission(Context context) {
        // The name is the package name plus a fixed suffix: a package com.example.app yields
        // com.example.app.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION.
        return context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }

    public static final AtomicBoolean getReady() {
        // start's worker sets ready through this getter as its final step.
        return ready;
    }

    public static boolean isFeatureOn() {
        // With the default of 1 the feature counts as on unless settings hold a different value;
        // when it is off, isSampled lets every key through.
        return readInt(StringDecoder.decode(""), 1) == 1;
    }
}
