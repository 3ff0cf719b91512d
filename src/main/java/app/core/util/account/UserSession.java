/*
 * One shared object that answers whether the user is signed in.
 */
package app.core.util.account;

import app.analytics.ChannelRegistry;

/** The signed-in state for popup pages; the answer is the mine channel's sign-in check. */
public final class UserSession {
    public static final UserSession Companion = new UserSession();

    public final UserSession getInstance() {
        return this;
    }

    public final boolean isLoggedIn() {
        // Asks the mine channel on every call; nothing is cached.
        return ChannelRegistry.getMineChannel().isLoggedIn();
    }
}
