/*
 * Gathers run settings from JVM system properties, each with a built-in default, plus a user agent
 * built from the device and AppContext. Every getter reads its property again on each call, so a
 * property set at run time takes effect on the next read. Only retryInterval is held in a mutable
 * static field.
 */
package app.config2;

import android.os.Build;

import app.core.env.AppContext;

/** The app's run settings: the network user agent, the test mode and the splash's cloud poll limit. */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    public static final AppConfig instance = INSTANCE;

    /** How long the splash waits for the cloud launch type, in ms. */
    public static long retryInterval = 18000L;

    private AppConfig() {
    }

    /** Test mode (setting {@code stepcount.test.mode}) lets a debuggable build show the splash ad. */
    public static boolean isTestMode() {
        // Boolean.getBoolean is true only when the property exists and equals "true", ignoring
        // case; an absent property means false.
        return Boolean.getBoolean("stepcount.test.mode");
    }

    public static String getUserAgent() {
        // Gives the platform release and device model, then the package name and version name;
        // both of those are empty before AppContext is initialised.
        return "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ") "
                + AppContext.getAppId() + "/" + AppContext.getVersionName();
    }

    /** Whether the splash records the device's environment flags (setting {@code stepcount.env.checks}). */
    public static boolean isFeatureEnabled() {
        // Unlike isTestMode, an absent property here means true, and any value other than "true"
        // (ignoring case) turns it off.
        return Boolean.parseBoolean(System.getProperty("stepcount.env.checks", "true"));
    }

    /** The web tab's page, on the web pages' server (setting {@code stepcount.web.url}). */
    public static String getStartUrl() {
        // The property is a base URL and needs its trailing slash, because "web/home" is appended
        // as is.
        return System.getProperty("stepcount.web.url", "http://localhost:8793/") + "web/home";
    }

    /** The domain the web tab's sign-in cookies are set for: the host of the web pages' server. */
    public static String getCookieDomain() {
        // getHost answers null when the start URL has no authority part.
        return android.net.Uri.parse(getStartUrl()).getHost();
    }

    /** How long the timed withdrawal popup waits between tries, in ms (setting {@code stepcount.withdraw.popup.interval}). */
    public static long getCacheDuration() {
        // Long.getLong also falls back to 60000 when the property is set but is not a valid
        // number.
        return Long.getLong("stepcount.withdraw.popup.interval", 60000L);
    }

    /** How many times a day the timed withdrawal popup may show (setting {@code stepcount.withdraw.popup.max}). */
    public static int getMaxRetries() {
        return Integer.getInteger("stepcount.withdraw.popup.max", 3);
    }
}
