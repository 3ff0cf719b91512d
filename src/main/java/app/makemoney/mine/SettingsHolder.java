/*
 * Exposes one shared TaskSettings holding two one-shot flags and a sign-in check. hasShownTip and
 * markTipShown share one KeyValueStore key, and hasShownGuide and markGuideShown share another.
 * Each reader returns false until its matching mark call has stored true, and nothing here resets
 * a flag. isLoggedIn reads the sign-in store instead of KeyValueStore.
 */
package app.makemoney.mine;

import android.content.Context;

import app.core.env.AppContext;
import app.storage2.KeyValueStore;
import org.user.sdk.core.store.UserStore;
import sdk.account.login.core.bean.UserInfo;
import app.startup3.StringDecoder;

public final class SettingsHolder {

    public static final TaskSettings INSTANCE = new TaskSettings();

    public static final class TaskSettings {

        public TaskSettings() {
        }

        public final boolean hasShownTip() {
            return KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode("DmktNxBpMzcEaXU="), false);
        }

        public final boolean hasShownGuide() {
            return KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode("DmktNxBpMzcEaXY="), false);
        }

        public final void markTipShown() {
            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("DmktNxBpMzcEaXU="), true);
        }

        public final void markGuideShown() {
            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("DmktNxBpMzcEaXY="), true);
        }

        /** Signed in: the sign-in SDK's store holds the user's token. */
        public final boolean isLoggedIn() {
            Context context = AppContext.getContext();
            // Without an app context there is no store lookup and the result is false; a missing
            // user, a null token or an empty token also gives false.
            UserInfo user = context == null ? null : UserStore.getUserInfo(context);
            return user != null && user.token != null && !user.token.isEmpty();
        }
    }
}
