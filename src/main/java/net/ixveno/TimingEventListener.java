/*
 * Each instance follows one OkHttp call and records its events into a CallTiming. callStart opens
 * an attempt, dnsStart opens a setup stage within it, and connectionAcquired opens an exchange;
 * every event is stamped with SystemClock.elapsedRealtime and sent to the recorder for its stage.
 * advance keeps the number of the last event and, when the number goes back, starts a new attempt
 * or exchange. At callEnd or callFailed the whole CallTiming is handed to every registered
 * CallTimingListener.
 */
package net.ixveno;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import app.net.tag.CallTagStore;
import lib.nettiming.CallTiming;
import lib.nettiming.CallTimingListener;

public class TimingEventListener extends EventListener {

    /**
     * Static and shared by every instance; dispatch and addListener both lock on the list itself.
     */
    public static final List<CallTimingListener> listeners = new ArrayList<>();

    /**
     * Listeners run in registration order on the thread that ended the call, with the list lock
     * held for the whole loop.
     */
    public static void dispatch(CallTiming time) {
        synchronized (listeners) {
            for (CallTimingListener listener : listeners) {
                listener.onCallTimed(time);
            }
        }
    }

    public static void addListener(CallTimingListener listener) {
        // Null is ignored, and a listener already present (by equals) is not added twice.
        if (listener == null) return;
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }


    public final CallTiming timing;
    /**
     * Number of the last event passed to advance; 0 before callStart.
     */
    public int currentEvent;
    /**
     * Current attempt; the first comes from callStart, later ones from advance.
     */
    public CallTiming.Attempt callTimer;
    /**
     * Setup stage for DNS, connect and TLS events, replaced at each dnsStart.
     */
    public CallTiming.Setup stageTimer;
    /**
     * Exchange for request and response events, replaced at connectionAcquired and by advance.
     */
    public CallTiming.Exchange requestTimer;
    public boolean redirected;

    public TimingEventListener(int id, boolean logEnabled) {
        timing = new CallTiming(logEnabled);
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        long now = SystemClock.elapsedRealtime();
        // The event number is updated before any recording, so the timers advance may replace are
        // already current when they are used below.
        advance(1);
        timing.start(call, now);

        callTimer = timing.newAttempt();
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // A last response of status 301 set this flag. callEnd clears it and returns, so nothing
        // is ended or dispatched for that call.
        if (redirected) {
            redirected = false;
            return;
        }
        long now = SystemClock.elapsedRealtime();
        advance(20);
        timing.end(call, now);

        dispatch(timing);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        long now = SystemClock.elapsedRealtime();

        if (currentEvent == 2) {
            // the call failed during the DNS lookup: close the lookup timing
            stageTimer.dnsEnd(now);
        }
        // Recorded the same way whether the failure came in setup, connect or exchange; the
        // failure time ends the call and the result is dispatched.
        advance(19);
        timing.fail(ioe, call, now);
        dispatch(timing);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        long now = SystemClock.elapsedRealtime();
        advance(4);
        stageTimer.connectStart(now, inetSocketAddress, proxy);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        long now = SystemClock.elapsedRealtime();
        advance(8);
        stageTimer.connectEnd(now);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long now = SystemClock.elapsedRealtime();
        // The failed attempt is still given an end time, so the setup stage records how long the
        // failed connect took.
        stageTimer.connectEnd(now);
        advance(7);
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        long now = SystemClock.elapsedRealtime();
        advance(5);
        stageTimer.secureConnectStart(now);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        long now = SystemClock.elapsedRealtime();
        advance(6);
        stageTimer.secureConnectEnd(now);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        // The URL is taken before timing starts, from the tag stored for this call.
        recordUrl(call);
        long now = SystemClock.elapsedRealtime();
        advance(2);
        // Each DNS lookup starts a new setup stage on the current attempt, and later connect and
        // TLS events go to that stage.
        stageTimer = callTimer.newSetup();
        stageTimer.dnsStart(now);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        long now = SystemClock.elapsedRealtime();
        advance(3);
        stageTimer.dnsEnd(now);
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        long now = SystemClock.elapsedRealtime();
        advance(10);
        requestTimer.requestHeadersStart(now);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        long now = SystemClock.elapsedRealtime();
        advance(11);
        requestTimer.requestHeadersEnd(now, request);
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        long now = SystemClock.elapsedRealtime();
        advance(12);
        requestTimer.requestBodyStart(now);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        long now = SystemClock.elapsedRealtime();
        advance(13);
        requestTimer.requestBodyEnd(byteCount, now);
    }

    // ===================================================
    //  Server Response
    //
    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        long now = SystemClock.elapsedRealtime();
        advance(14);
        requestTimer.responseHeadersStart(now);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        long now = SystemClock.elapsedRealtime();
        advance(15);

        // Called for every response, so the CallTiming keeps the last one received.
        timing.setResponse(response);
        requestTimer.responseHeadersEnd(response, now);

        // Only a last response of status 301 marks the call as redirected. Other 3xx codes do
        // not, and a followed 301 is cleared by the response that follows it.
        if (response.code() == HttpURLConnection.HTTP_MOVED_PERM) {
            redirected = true;
        } else {
            redirected = false;
        }

    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        long now = SystemClock.elapsedRealtime();
        advance(16);
        requestTimer.responseBodyStart(now);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        long now = SystemClock.elapsedRealtime();
        advance(17);
        requestTimer.responseBodyEnd(byteCount, now);
    }

    // ===================================================
    //  Connection Management
    //
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        long now = SystemClock.elapsedRealtime();
        advance(9);

        // The acquire time closes setup for this attempt, and the new exchange starts at the same
        // instant.
        callTimer.acquired(now);
        requestTimer = callTimer.newExchange();
        requestTimer.start(now);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        long now = SystemClock.elapsedRealtime();
        advance(18);

        callTimer.released(now);
        // The release time closes both the attempt's connection use and the current exchange.
        requestTimer.end(now);
    }

    // Events are numbered in the order OkHttp reports them; a lower number than the
    // last one means a new connection attempt or another exchange has begun.
    public final void advance(int callEvent) {
        // Example: a dnsStart (2) after connectionReleased (18) starts a new attempt, and a
        // requestHeadersStart (10) after responseBodyEnd (17) starts another exchange on the same
        // attempt; any other backward step only updates the number.
        if (callEvent < currentEvent) {
            if (currentEvent == 18 && callEvent == 2) {
                callTimer = timing.newAttempt();
            } else if (currentEvent == 17 && callEvent == 10) {
                requestTimer = callTimer.newExchange();
            }
        }
        currentEvent = callEvent;
    }

    /**
     * A null or empty tag clears the URL; otherwise the tag is parsed with HttpUrl.get, which
     * throws IllegalArgumentException for a string that is not a valid http or https URL.
     */
    public final void recordUrl(Call call) {
        String tag = CallTagStore.getTag(call);
        if (TextUtils.isEmpty(tag)) {
            timing.url = null;
        } else {
            timing.url = HttpUrl.get(tag);
        }
    }
}
