/*
 * Records one request as a mutable, unsynchronized object. The top level holds its id, URLs,
 * outcome, error and elapsed time. Nested objects hold each attempt with its exchanges and route
 * statistics. A finished trace is what RequestMonitor.finished hands to the listener.
 */
package app.net;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** What one request did: its attempts, their exchanges and route statistics. */
public final class RequestTrace {
    public long id;
    public URL url;
    public URL redirectUrl;
    public boolean success;
    public Throwable error;
    public long elapsed;
    public int mode;
    /**
     * Final and created empty, so the list is never null; callers append attempts to it.
     */
    public final List<Attempt> attempts = new ArrayList<>();

    public static final class Attempt {
        public byte requestClass;
        public long requestLength;
        /**
         * Each attempt owns its own exchange and route-statistic lists, which also start empty and
         * are never null.
         */
        public final List<Exchange> exchanges = new ArrayList<>();
        public final List<RouteStats> routeStats = new ArrayList<>();
    }

    public static final class Exchange {
        public long requestTime;
        public long responseTime;
        public InetSocketAddress address;
    }

    public static final class RouteStats {
        public long connectErrors;
        public long count;
        public long rttCount;
        public long rttErrors;
        public long invalidRoutes;
        public long invalidIps;
    }
}
