// Stand-in for the outside messaging app's client library (not served here).
package lib.bridge.remote.client.channel;

import android.content.Context;

public class ServiceClient {
    public static ServiceRequest get(Context context, String key, boolean debug) {
        ServiceRequest request = new ServiceRequest();
        request.init(key);
        return request;
    }
}
