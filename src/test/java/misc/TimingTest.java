/*
 * Checks that an OkHttp client built with TimingListenerFactory reports one CallTiming per call to
 * listeners registered through TimingEventListener.addListener. It runs this first against a
 * ServiceServer and then against a JDK HttpServer that redirects. Each test starts a server on a
 * free port, registers a listener that appends to a list, and runs one blocking call. It then
 * reads the body, checks the collected timings, and stops the server in finally.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import lib.nettiming.CallTiming;
import net.ixveno.TimingEventListener;
import net.ixveno.TimingListenerFactory;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ServiceServer;

@RunWith(RobolectricTestRunner.class)
public class TimingTest {

    @Test
    public void callsAreTimedStageByStage() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl() supplies the address, and the path is
        // appended without a leading slash.
        ServiceServer server = ServiceServer.start(0);
        try {
            List<CallTiming> timed = new ArrayList<>();
            TimingEventListener.addListener(timed::add);
            // the listener factory ApiClient installs on its client
            OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(new TimingListenerFactory()).build();
            try (Response response = client.newCall(new Request.Builder().url(server.baseUrl() + "web/home").build()).execute()) {
                // The body is read inside try-with-resources, so the call has finished and its
                // response is closed before the asserts check the list.
                response.body().string();
            }
            assertEquals(1, timed.size());
            assertEquals(200, timed.get(0).responseCode);
            assertTrue(timed.get(0).getDuration() >= 0);
            // This reads the first exchange of the first attempt, which for a single direct answer
            // carries the same 200 as the call.
            assertEquals(200, timed.get(0).attempts.get(0).exchanges.get(0).code);
        } finally {
            server.stop();
        }
    }

    /** A 301 that the client follows inside the call still ends in one timing, of the last answer. */
    @Test
    public void followedRedirectIsTimed() throws Exception {
        // Bound to loopback with port 0 and the default backlog; the URL later uses localhost with
        // the port the server actually got.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/old", exchange -> {
            exchange.getResponseHeaders().add("Location", "/new");
            // A length of -1 means the 301 is sent with no body.
            exchange.sendResponseHeaders(301, -1);
            exchange.close();
        });
        server.createContext("/new", exchange -> {
            // The length 2 matches the two bytes of "ok".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        try {
            List<CallTiming> timed = new ArrayList<>();
            TimingEventListener.addListener(timed::add);
            OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(new TimingListenerFactory()).build();
            String url = "http://localhost:" + server.getAddress().getPort() + "/old";
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                response.body().string();
            }
            // The redirect is followed inside one call, so there is one timing, and its code is
            // the 200 from /new rather than the 301.
            assertEquals(1, timed.size());
            assertEquals(200, timed.get(0).responseCode);
        } finally {
            // A delay of 0 stops the server without waiting for open exchanges to finish.
            server.stop(0);
        }
    }
}
