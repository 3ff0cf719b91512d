// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
// Holds the signed-in user in the app's preferences; empty until a sign-in succeeds.
package org.user.sdk.core.store;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.account.login.core.bean.UserInfo;

public class UserStore {
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sdk_user_store", Context.MODE_PRIVATE);
    }

    public static UserInfo getUserInfo(Context context) {
        SharedPreferences prefs = prefs(context);
        String token = prefs.getString("token", null);
        return token == null ? null : new UserInfo(token, prefs.getString("name", null), prefs.getString("userId", null));
    }

    public static void save(Context context, UserInfo user) {
        prefs(context).edit().putString("token", user.token).putString("name", user.name)
                .putString("userId", user.userId).apply();
    }
}
