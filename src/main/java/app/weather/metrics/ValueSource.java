/*
 * fetch times three steps in order with System.nanoTime: resolving the host, a plain TCP connect
 * to the resolved address, then a full HTTP request through HttpURLConnection. The first failure
 * ends the run, so earlier times are kept and later ones stay -1.
 */
package app.weather.metrics;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

/** Network probe of one URL: DNS lookup, TCP connect and whole-request times in ms (-1 when one fails). */
public class ValueSource {

    public final String url;

    public ValueSource(String url) {
        this.url = url;
    }

    public ValueTriplet fetch() {
        ValueTriplet result = new ValueTriplet();
        result.setFirst(-1);
        result.setSecond(-1);
        result.setThird(-1);
        try {
            URL u = new URL(url);
            long t0 = System.nanoTime();
            InetAddress address = InetAddress.getByName(u.getHost());
            // Converts nanoseconds to milliseconds, so 3,500,000 ns gives 3.5.
            result.setFirst((System.nanoTime() - t0) / 1e6f);
            // A URL without a port reports -1, so the scheme's default is used instead, for
            // example 443 for https.
            int port = u.getPort() > 0 ? u.getPort() : u.getDefaultPort();
            long t1 = System.nanoTime();
            try (Socket socket = new Socket()) {
                // The connect times out after 2000 ms, and the socket closes at once, so only the
                // handshake is timed.
                socket.connect(new InetSocketAddress(address, port), 2000);
            }
            result.setSecond((System.nanoTime() - t1) / 1e6f);
            long t2 = System.nanoTime();
            // The HTTP step opens its own connection, so its time includes a fresh connect as well
            // as the request.
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            // Waiting for the status code completes the request; the body is never read.
            c.getResponseCode();
            c.disconnect();
            result.setThird((System.nanoTime() - t2) / 1e6f);
        } catch (Exception ignored) {
            // what was not measured stays -1
        }
        return result;
    }
}
