/*
 * Keeps the application environment in static fields. The shared init stores the Application,
 * process name, start time and a State wrapper, and each public overload then fills in the build
 * facts its host passes. Most getters derive their answers from the stored Application and its
 * PackageManager, falling back to an empty string, -1 or null before init. State tracks registered
 * activities, with the newest one as the current activity, and holds the foreground flag.
 * sendMessage forwards every event to EventRelay and then to each registered observer.
 */
package app.core.env;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import app.device.bridge.EventRelay;

/**
 * The application's environment: the one home of every {@code *.AppContext} import (the account
 * singleton {@code com.weldeza.service.account.AppContext} aside). {@link #init} is called from the
 * application's attach step; the members answer from the Application, its package and the
 * activities that the lifecycle tracker registers.
 */
public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    public static final AppContext instance = INSTANCE;
    public static final AppContext Companion = INSTANCE;

    /** Kotlin callers read these as properties. */
    public static Context context;
    public static String userId = "";

    private static Application application;
    private static State state;
    /**
     * -1 means no host passed a version code, which makes getVersionCode ask the package manager
     * instead.
     */
    private static int versionCode = -1;
    private static String flavor = "";
    private static String channel = "";
    private static String buildType = "";
    private static boolean debugBuild;
    private static String processName;
    private static int appNameRes;
    private static int iconRes;
    private static String appName;
    private static long startTime;
    /**
     * Bound to the main looper, so a Runnable posted through it runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final List<Object> providers = new ArrayList<>();
    private static final List<EventObserver> observers = new ArrayList<>();
    private static final Settings2 settings = new Settings2();

    private AppContext() {
    }

    /** App: (app, versionCode, flavor, debug, processName, appNameRes, iconRes). */
    public static void init(Application app, int versionCode, String flavor, boolean debug, String processName,
                            int appNameRes, int iconRes) {
        init(app, processName);
        AppContext.versionCode = versionCode;
        // A null flavor is stored as "" so getAppFlavor never answers null; this overload leaves
        // channel and buildType as they were.
        AppContext.flavor = flavor == null ? "" : flavor;
        AppContext.debugBuild = debug;
        AppContext.appNameRes = appNameRes;
        AppContext.iconRes = iconRes;
    }

    /** LeblancApplication: (app, appName, version, debug, processName, channel, buildType). */
    public static void init(Application app, Object appName, Object version, boolean debug, String processName,
                            Object channel, Object buildType) {
        init(app, processName);
        // appName stays null when none is given, which makes getAppName fall back to the string
        // resource or the manifest label.
        AppContext.appName = appName == null ? null : String.valueOf(appName);
        AppContext.debugBuild = debug;
        AppContext.channel = channel == null ? "" : String.valueOf(channel);
        AppContext.buildType = buildType == null ? "" : String.valueOf(buildType);
    }

    private static void init(Application app, String process) {
        application = app;
        context = app;
        processName = process;
        // Every init resets startTime to now and replaces State, which drops the registered
        // activities and the foreground flag.
        startTime = System.currentTimeMillis();
        state = new State(app);
    }

    public static void initialize() {
        // Recovers only when a caller has set the public context to an Application without running
        // init; the process name is then looked up lazily by getProcessName.
        if (application == null && context instanceof Application) init((Application) context, null);
    }

    public static boolean isInitialized() {
        return application != null;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Application getApplication() {
        return application;
    }

    public static State get() {
        return state;
    }

    public static State getInstance() {
        return state;
    }

    public static State getState() {
        return state;
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * A null handler falls back to the main-thread handler.
     */
    public static void postDelayed(Handler h, long delay, Runnable r, int mask, Object marker) {
        (h == null ? handler : h).postDelayed(r, delay);
    }

    public static Settings2 getSettings() {
        return settings;
    }

    public static String getProcessName() {
        // Application.getProcessName needs API 28; the answer is cached after the first lookup.
        if (processName == null && application != null) {
            processName = Application.getProcessName();
        }
        return processName;
    }

    public static boolean isMainProcess() {
        String name = getProcessName();
        // Answers true whenever it cannot tell, meaning before init or with no known name.
        // Otherwise only the process named exactly after the package counts, so a process named
        // with a ":push" suffix does not.
        return application == null || name == null || name.equals(application.getPackageName());
    }

    public static boolean inMainProcess() {
        return isMainProcess();
    }

    public static boolean isDebuggable() {
        // Reads the manifest's debuggable flag, which is separate from the debugBuild value a host
        // passes to init.
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugBuild() {
        return debugBuild;
    }

    private static PackageInfo packageInfo() {
        try {
            // Answers null on any failure, including before init, when application is null.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        // A host-given code of 0 or more wins. Only the -1 default with package info available
        // falls through to the package's versionCode, so init with 12 answers 12.
        return versionCode >= 0 || info == null ? versionCode : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static String getAppFlavor() {
        return flavor;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getReportChannel() {
        return channel;
    }

    public static String getBuildType() {
        return buildType;
    }

    public static String getBuildId() {
        // Example: version code 12 gives "12"; before init, with no code given, it gives "-1".
        return String.valueOf(getVersionCode());
    }

    public static List<String> getTags() {
        return new ArrayList<>();
    }

    public static String getAppName() {
        if (appName != null) return appName;
        if (application == null) return "";
        // appName from the second init overload wins first, then a nonzero string resource, then
        // the manifest label.
        return appNameRes != 0 ? application.getString(appNameRes)
                : String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager()));
    }

    public static String getDefaultTitle() {
        return getAppName();
    }

    public static int getDefaultIconRes() {
        // 0 means no icon was given, so the manifest's application icon is used once the
        // application is set.
        return iconRes != 0 || application == null ? iconRes : application.getApplicationInfo().icon;
    }

    public static String getAppId() {
        return application == null ? "" : application.getPackageName();
    }

    public static String getConfigKey() {
        return getAppId();
    }

    public static String getAppToken() {
        return getDeviceId();
    }

    public static String clientId() {
        return getDeviceId();
    }

    public static String getDeviceId() {
        String id = application == null ? null
                : Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            // When ANDROID_ID is missing or empty, the id becomes a name-based UUID of the package
            // name, which is the same on every call and every device with this package.
            id = UUID.nameUUIDFromBytes(String.valueOf(getAppId()).getBytes()).toString();
        }
        return id;
    }

    public static boolean isNewInstall() {
        PackageInfo info = packageInfo();
        // Counts as a new install only while the install time equals the last update time, that
        // is, before the first update.
        return info != null && info.firstInstallTime == info.lastUpdateTime;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static boolean isForeground() {
        // False before init, because State is created there.
        return state != null && state.isForeground();
    }

    public static boolean isBackground() {
        return !isForeground();
    }

    /** The update system (APUP broadcasts) is served when the application is set up. */
    public static boolean isSupported() {
        return isInitialized();
    }

    /** Remote configuration: this host has no cloud config, so each value is its default. */
    public static String getString(String key, String defaultValue) {
        return defaultValue;
    }

    public static String getString(String namespace, String key, String defaultValue) {
        // Unlike the two-argument form, this one goes to the network through remoteConfig.
        return remoteConfig(namespace, key, defaultValue);
    }

    /** A value of a properties file in the app's files dir or assets. */
    public static String getProperty(String file, String key, String defaultValue) {
        Properties properties = new Properties();
        try (InputStream in = openProperties(file)) {
            // openProperties answers null when there is no application, no file name or no such
            // file, and each of these gives defaultValue.
            if (in == null) return defaultValue;
            // Properties.load on a raw stream reads ISO-8859-1, unlike PropertyStore, which reads
            // UTF-8.
            properties.load(in);
        } catch (Exception e) {
            return defaultValue;
        }
        return properties.getProperty(key, defaultValue);
    }

    private static InputStream openProperties(String file) throws Exception {
        if (application == null || file == null) return null;
        File local = new File(application.getFilesDir(), file);
        // A regular file in the files folder wins over an asset of the same name.
        if (local.isFile()) return new FileInputStream(local);
        try {
            return application.getAssets().open(file);
        } catch (Exception e) {
            return null;
        }
    }

    public static void trackEvent(String category, int eventId, Bundle bundle) {
        sendMessage(category, eventId, bundle);
    }

    public static void sendMessage(String category, int eventId, Bundle bundle) {
        // The event is logged at debug level and relayed before any observer hears of it.
        Log.d("AppContext", eventId + " " + category + " " + bundle);
        EventRelay.relay(category, eventId, bundle);
        // Iterating over a copy lets an observer register another one during the callback without
        // a ConcurrentModificationException. Each observer receives only the category.
        for (EventObserver observer : new ArrayList<>(observers)) {
            observer.onEvent(category);
        }
    }

    public static void register(Object provider) {
        providers.add(provider);
    }

    public static void register(EventObserver observer, String event) {
        // The observer is notified for every category sent, whatever event name it registers with.
        observers.add(observer);
    }

    public interface EventObserver {
        void onEvent(String event);
    }

    public interface StringCallback {
        void accept(String value);
    }

    public static final class Settings2 {
        public boolean isEnabled() {
            return true;
        }
    }

    /** Activities registered by the lifecycle tracker; also the application's context. */
    public static final class State extends ContextWrapper {
        private final List<Activity> activities = new ArrayList<>();
        private boolean foreground;

        State(Context base) {
            super(base);
        }

        public void register(Activity activity) {
            // Removing first moves an already registered activity to the end, so there are no
            // duplicates and the last entry is the most recently registered.
            activities.remove(activity);
            activities.add(activity);
        }

        public void unregister(Activity activity) {
            activities.remove(activity);
        }

        /** Set by the activity tracker when the first activity starts and the last one stops. */
        public void setForeground(boolean foreground) {
            this.foreground = foreground;
        }

        public boolean isForeground() {
            return foreground;
        }

        public Activity getCurrentActivity() {
            // null when no activity is registered.
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }

        public Activity getActivity(Object key) {
            // Searches newest first, so the most recent instance of the class wins. A key that is
            // not a Class, or a class with no match, gives the current activity instead.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (key instanceof Class && ((Class<?>) key).isInstance(activity)) return activity;
            }
            return getCurrentActivity();
        }
    }

    /** A remote-config value from the config server (system property stepcount.patch.url). */
    public static String remoteConfig(String namespace, String key, String defaultValue) {
        // The base comes from a system property and must end with a slash, because "config" is
        // appended directly. The namespace and key are sent as the ns and key query parameters.
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(System.getProperty("stepcount.patch.url", "http://localhost:8793/") + "config")
                .newBuilder().addQueryParameter("ns", namespace).addQueryParameter("key", key).build();
        // A new client is built for each call, with a two-second limit on the whole call, and
        // execute blocks the calling thread until the response arrives or the limit is reached.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .callTimeout(2, java.util.concurrent.TimeUnit.SECONDS).build();
        try (okhttp3.Response response = client.newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            // The response body text is returned as is. A non-2xx status, or any exception thrown
            // during the call, including a timeout, gives defaultValue.
            return response.isSuccessful() ? response.body().string() : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
