/*
 * Delegates the sign-in check to the mine channel; the context argument is not consulted, so every
 * context gives the same answer.
 */
package app.core.common.util;

import android.content.Context;

import app.analytics.ChannelRegistry;

/** Pages that need a signed-in user ask here; the answer is the mine channel's sign-in check. */
public final class LoginGate {
    public static final LoginGate INSTANCE = new LoginGate();

    public final boolean isLoggedIn(Context context) {
        return ChannelRegistry.getMineChannel().isLoggedIn();
    }
}
