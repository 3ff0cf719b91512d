package app.coin.signin;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;

import app.analytics.ChannelRegistry;
import app.coin.task.TaskState;
import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SignInCalendar {

    public static final SignInCalendar INSTANCE;

    public static List<TaskState> signInList;

    static {
        StringDecoder.decode("Jk4wDRFYJQQ8ZCEM");
        INSTANCE = new SignInCalendar();
    }

    public final void refresh() {
        // Subscribes only while no list is set. A response without task info stores null, so a
        // later call subscribes again.
        if (signInList != null) return;
        ChannelRegistry.getHomeChannel()
                .setTaskListener(SignInCalendar$1.INSTANCE);
    }

    // Returns the flag of the first entry whose time field starts with the current hour.
    public final boolean isSignedInThisHour() {
        int hour = Calendar.getInstance()
                .get(Calendar.HOUR_OF_DAY);
        if (signInList == null) return false;
        Intrinsics.checkNotNull(signInList);
        for (TaskState state : signInList) {
            // The first piece always exists, since split returns the whole string when no
            // separator occurs. It must equal the unpadded hour, 0 to 23; at 9:00 that is "9", not
            // "09".
            String[] data = StringsKt.split(state.getTime(), new String[]{StringDecoder.decode("WQ==")}, false, 0)
                    .toArray(new String[0]);
            if (TextUtils.equals(data[0], String.valueOf(hour)))
                return state.isDoubleFlag();
        }
        return false;
    }

    public static final void setSignInList(List<TaskState> signInList) {
        SignInCalendar.signInList = signInList;
    }
}
