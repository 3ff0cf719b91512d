// Stand-in for the outside messaging app's client library (not served here).
package lib.bridge.remote.client.message;

public class LoginRequest {
    public String name;
    public String type;
}
