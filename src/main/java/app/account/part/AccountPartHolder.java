/*
 * Holds one process-wide AccountPartApi that can be registered exactly once.
 */
package app.account.part;

import androidx.annotation.AnyThread;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

import app.startup3.StringDecoder;

public class AccountPartHolder {
    public static final AtomicReference<AccountPartApi> apiRef = new AtomicReference<>();

    @AnyThread
    public static void register(AccountPartApi api) {
        // compareAndSet from null lets only the first registration win, even across threads; any
        // later call, even with the same instance, throws AssertionError.
        if (!apiRef.compareAndSet(null, api)) {
            throw new AssertionError(StringDecoder.decode(""));
        }
    }
}
