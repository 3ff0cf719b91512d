/*
 * Initialises the platform once, runs permission-state checks, and defines small value types for
 * server tiers. init runs SdkCore and then ModuleInitializer at most once, guarded by the
 * initialized flag. The three check methods read state arrays or a denial count from
 * PermissionUtils; when ready is false they only compute the answer, and when it is true they also
 * log each state and a summary. getSettings and the check methods are static synchronized, so they
 * share the class lock and never run concurrently with each other. Tier derives a level from its
 * threshold and two bounds, and ServerEntry can be parsed from JSON.
 */
package app.config4;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.startup3.StringDecoder;

import platform.core.base.ConfigProvider;
import platform.core.base.Log2;
import platform.core.base.ModuleInitializer;
import platform.core.base.PermissionUtils;
import platform.core.base.SdkCore;
import platform.core.base.SupportChecker;

public class Sdk {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Atomic so that concurrent init calls still let only one caller proceed.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * While false, the check methods skip all logging and only compute their result.
     */
    public static boolean ready = false;

    public static boolean isInitialized() {
        return initialized.get();
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Returns whatever ConfigProvider currently holds, typed as Settings2.
     */
    public static synchronized Settings2 getSettings() {
        SystemClock.elapsedRealtime();
        return ConfigProvider.get();
    }

    @MainThread
    public static void init(Application app, Class<? extends Settings2> settings) {
        // getAndSet flips the flag before any work, so a second call returns at once even if the
        // first has not finished; SdkCore.init runs before ModuleInitializer.init.
        if (initialized.getAndSet(true)) {
            return;
        }
        SdkCore.init(app);
        ModuleInitializer.init(app, settings);
    }

    /**
     * Returns true when a counted group A state is non-zero, and false for a null or empty array.
     */
    public static synchronized boolean checkGroupA(Context context) {
        int[] states = PermissionUtils.getStatesGroupA(context);
        if (states == null) {
            return false;
        } else if (!isReady()) {
            for (int state : states) {
                if (state != 0) {
                    return true;
                }
            }

            return false;
        } else {
            // In the logging path only indices 0 to 2 can set ok, so later states neither log nor
            // count: for {0, 0, 0, 5} this branch returns false while the not-ready branch returns
            // true.
            boolean ok = false;
            int index = 0;

            for (int state : states) {
                // only the first three states are logged
                switch(index) {
                    case 0:
                        if (state != 0) {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                            ok = true;
                        } else {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        break;
                    case 1:
                        if (state != 0) {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                            ok = true;
                        } else {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        break;
                    case 2:
                        if (state != 0) {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                            ok = true;
                        } else {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        break;
                }
                ++index;
            }

            // A summary line chosen by the overall result is logged after the per-state lines.
            if (ok) {
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            return ok;
        }
    }

    /**
     * Same scheme as checkGroupA over the group B states, returning true when a counted state is
     * non-zero.
     */
    public static synchronized boolean checkGroupB(Context context) {
        int[] states = PermissionUtils.getStatesGroupB(context);
        if (states == null) {
            return false;
        } else if (!isReady()) {
            for (int state : states) {
                if (state != 0) {
                    return true;
                }
            }

            return false;
        } else {
            // Here indices 0 to 6 can set ok and states from the eighth on are skipped, so {0, 0,
            // 0, 0, 0, 0, 0, 1} gives false when ready and true otherwise.
            boolean ok = false;
            int index = 0;

            for (int state : states) {
                // only the first seven states are logged
                switch(index) {
                    case 0:
                        if (state != 0) {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                            ok = true;
                        } else {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        break;
                    case 1:
                        if (state != 0) {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                            ok = true;
                        } else {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        break;
                    case 2:
                        if (state != 0) {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                            ok = true;
                        } else {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        break;
                    case 3:
                        if (state != 0) {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                            ok = true;
                        } else {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        break;
                    case 4:
                        if (state != 0) {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                            ok = true;
                        } else {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        break;
                    case 5:
                        if (state != 0) {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                            ok = true;
                        } else {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        break;
                    case 6:
                        if (state != 0) {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                            ok = true;
                        } else {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        break;
                }
                ++index;
            }

            if (ok) {
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            return ok;
        }
    }

    /**
     * Returns the number of denied permissions; when ready it also logs one of two status strings
     * depending on whether that count is above zero.
     */
    public static synchronized int checkGroupC(Context context) {
        String status;
        if (isReady()) {
            if (PermissionUtils.countDenied(context) > 0) {
                status = StringDecoder.decode("");
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), status);
            } else {
                status = StringDecoder.decode("");
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""), status);
            }
        }

        // countDenied is called again for the return value, so the logged status and the returned
        // number come from separate calls.
        return PermissionUtils.countDenied(context);
    }

    /**
     * Delegates directly to SupportChecker while holding the class lock.
     */
    public static synchronized boolean isSupported(Context context) {
        return SupportChecker.isSupported(context);
    }

    /**
     * Pairs two tiers; the getters are marked NonNull, but the constructor stores whatever it is
     * given.
     */
    public static class TierPair {
        public Tier first;
        public Tier second;

        public TierPair(Tier first, Tier second) {
            this.first = first;
            this.second = second;
        }

        @NonNull
        public Tier getFirst() {
            return this.first;
        }

        @NonNull
        public Tier getSecond() {
            return this.second;
        }

        /**
         * Inherits Object's identity-based text, not the tier contents.
         */
        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * A set of servers tagged with a threshold and a level derived from it.
     */
    public static class Tier {
        public int level;
        @NonNull
        public Set<ServerEntry> servers = new HashSet<>();
        public int threshold;

        /**
         * midBound is tested before lowerBound: with threshold 50, midBound 30 and lowerBound 60,
         * 50 ≤ 30 fails and 50 ≤ 60 holds, so level is 1; threshold 20 gives 2 and threshold 70
         * gives 0.
         */
        public Tier(int threshold, int lowerBound, int midBound, Set<ServerEntry> fullSet) {
            this.threshold = threshold;
            // The entries are copied into this tier's own HashSet, so later changes to fullSet do
            // not affect it, and a null fullSet makes addAll throw NullPointerException.
            this.servers.addAll(fullSet);
            // 2 when within midBound, 1 when within lowerBound, else 0
            this.level = threshold <= midBound ? 2 : (threshold <= lowerBound ? 1 : 0);
        }

        public int getLevel() {
            return level;
        }

        @NonNull
        public Set<ServerEntry> getServers() {
            return servers;
        }

        public int getThreshold() {
            return threshold;
        }

        /**
         * Like TierPair, shows Object's identity text rather than level, threshold or servers.
         */
        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * One server's name and port with an optional context string.
     */
    public static class ServerEntry {
        public String context;
        public String name;
        public int port;

        /**
         * Passes a null context, so getContext returns null for entries built this way.
         */
        public ServerEntry(String name, int port, String detail) {
            this(name, port, detail, null);
        }

        // detail is accepted but not stored
        public ServerEntry(String name, int port, String detail, String context) {
            this.name = name;
            this.port = port;
            this.context = context;
        }

        public String getName() {
            return name;
        }

        public int getPort() {
            return port;
        }

        @Nullable
        public String getContext() {
            return context;
        }

        /**
         * Name and port are required: a missing key or a non-integer port makes getString or
         * getInt throw JSONException, and the method then returns null, so callers must check. The
         * last two values use optString, so their absence does not fail the parse.
         */
        public static ServerEntry fromJson(JSONObject json) {
            try {
                return new ServerEntry(json.getString(StringDecoder.decode("")), json.getInt(StringDecoder.decode("")), json.optString(StringDecoder.decode("")), json.optString(StringDecoder.decode("")));
            } catch (JSONException je) {
                return null;
            }
        }

        /**
         * Shows Object's identity text, not the name or port.
         */
        @Override
        public String toString() {
            return super.toString();
        }
    }
}
