/*
 * Records one call's timeline as a tree: the call holds its attempts, and each attempt holds its
 * connection setups and its exchanges. Callers create children with newAttempt, newSetup and
 * newExchange, then pass the current time to each stage method. Every timestamp starts at -1 so
 * that a stage that never happened can be told apart. No clock is read here; all times come from
 * the callers.
 */
package lib.nettiming;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The stage timings of one call (elapsed-realtime milliseconds): the call, each attempt (a new
 * connection after a redirect or retry), its connection setup (DNS, connect, TLS) and its
 * exchanges (headers and bodies each way).
 */
public class CallTiming {
    public final boolean logEnabled;
    /**
     * Set only by the first start, so a later start keeps the first request's URL.
     */
    public HttpUrl url;
    public long start = -1;
    public long end = -1;
    /**
     * Stays null unless fail ran; end runs for failed calls too.
     */
    public IOException failure;
    /**
     * Stays -1 until setResponse sees a response.
     */
    public int responseCode = -1;
    public final List<Attempt> attempts = new ArrayList<>();

    public CallTiming(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void start(Call call, long now) {
        start = now;
        if (url == null) {
            url = call.request().url();
        }
    }

    public void end(Call call, long now) {
        end = now;
        // The log line shows URL, code and duration: a call from 1000 to 1250 with code 200 logs
        // 200 and 250ms.
        if (logEnabled) {
            Log.d("CallTiming", url + " " + responseCode + " " + getDuration() + "ms");
        }
    }

    public void fail(IOException e, Call call, long now) {
        // failure is set before end runs, so a failed call also gets its end time and log line.
        failure = e;
        end(call, now);
    }

    public void setResponse(Response response) {
        responseCode = response.code();
    }

    public long getDuration() {
        // -1 when either stamp is missing, else end minus start: 1000 and 1250 give 250.
        return start < 0 || end < 0 ? -1 : end - start;
    }

    public Attempt newAttempt() {
        // Attempts stay in the order they were created.
        Attempt attempt = new Attempt();
        attempts.add(attempt);
        return attempt;
    }

    /** One connection used by the call. */
    public static class Attempt {
        public long acquired = -1;
        public long released = -1;
        /**
         * Setups and exchanges are appended in creation order, one entry for each newSetup or
         * newExchange call.
         */
        public final List<Setup> setups = new ArrayList<>();
        public final List<Exchange> exchanges = new ArrayList<>();

        public void acquired(long now) {
            acquired = now;
        }

        public void released(long now) {
            released = now;
        }

        public Setup newSetup() {
            Setup setup = new Setup();
            setups.add(setup);
            return setup;
        }

        public Exchange newExchange() {
            Exchange exchange = new Exchange();
            exchanges.add(exchange);
            return exchange;
        }
    }

    /** Finding and opening a connection. */
    public static class Setup {
        public long dnsStart = -1;
        public long dnsEnd = -1;
        public long connectStart = -1;
        public long connectEnd = -1;
        public long secureConnectStart = -1;
        public long secureConnectEnd = -1;
        public InetSocketAddress address;
        public Proxy proxy;

        public void dnsStart(long now) {
            dnsStart = now;
        }

        public void dnsEnd(long now) {
            dnsEnd = now;
        }

        /**
         * Address and proxy are recorded with the connect start and stay set even if the connect
         * never ends.
         */
        public void connectStart(long now, InetSocketAddress address, Proxy proxy) {
            connectStart = now;
            this.address = address;
            this.proxy = proxy;
        }

        public void connectEnd(long now) {
            connectEnd = now;
        }

        public void secureConnectStart(long now) {
            secureConnectStart = now;
        }

        public void secureConnectEnd(long now) {
            secureConnectEnd = now;
        }
    }

    /** One request and its response on a connection. */
    public static class Exchange {
        public long start = -1;
        public long end = -1;
        public long requestHeadersStart = -1;
        public long requestHeadersEnd = -1;
        public long requestBodyStart = -1;
        public long requestBodyEnd = -1;
        public long requestBytes;
        public long responseHeadersStart = -1;
        public long responseHeadersEnd = -1;
        public long responseBodyStart = -1;
        public long responseBodyEnd = -1;
        public long responseBytes;
        /**
         * This exchange's status, set by responseHeadersEnd; it is separate from the call's
         * responseCode.
         */
        public int code = -1;

        public void start(long now) {
            start = now;
        }

        public void end(long now) {
            end = now;
        }

        public void requestHeadersStart(long now) {
            requestHeadersStart = now;
        }

        public void requestHeadersEnd(long now, Request request) {
            requestHeadersEnd = now;
        }

        public void requestBodyStart(long now) {
            requestBodyStart = now;
        }

        /**
         * The byte count comes first here and in responseBodyEnd, unlike the other stage methods.
         */
        public void requestBodyEnd(long byteCount, long now) {
            requestBytes = byteCount;
            requestBodyEnd = now;
        }

        public void responseHeadersStart(long now) {
            responseHeadersStart = now;
        }

        public void responseHeadersEnd(Response response, long now) {
            code = response.code();
            responseHeadersEnd = now;
        }

        public void responseBodyStart(long now) {
            responseBodyStart = now;
        }

        public void responseBodyEnd(long byteCount, long now) {
            responseBytes = byteCount;
            responseBodyEnd = now;
        }
    }
}
