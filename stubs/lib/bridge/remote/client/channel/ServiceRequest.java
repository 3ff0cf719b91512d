// Stand-in for the outside messaging app's client library (not served here): with no such app on
// this machine, a request is never answered.
package lib.bridge.remote.client.channel;

import lib.bridge.remote.client.message.LoginRequest;

public class ServiceRequest {
    public String key;

    public void init(String key) {
        this.key = key;
    }

    public boolean send(LoginRequest request) {
        return false;
    }
}
