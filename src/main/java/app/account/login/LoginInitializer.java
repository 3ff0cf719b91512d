/*
 * Saves the service key statically for LoginHelper.startLogin and initialises the ServiceClient
 * with it, so it belongs before any login.
 */
package app.account.login;

import android.content.Context;

import lib.bridge.remote.client.channel.ServiceClient;

public class LoginInitializer {
    public static String serviceKey;

    public static void init(Context context, String serviceKey) {
        LoginInitializer.serviceKey = serviceKey;
        ServiceClient.get(context, null, false).init(serviceKey);
    }
}
