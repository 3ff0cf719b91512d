/*
 * Keeps a static list of task states built from task info that arrives through the home channel's
 * task listener, and answers whether the current hour has a matching entry. refresh registers
 * TaskInfoReceiver only while no list is cached. The receiver converts the incoming task info with
 * RewardCalculator and stores the result, or stores null when the entity or its task info is
 * missing, so a later refresh registers again. isSignedInThisHour reads that shared list.
 */
package app.coin.signin;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;
import java.util.ArrayList;

import app.analytics.ChannelRegistry;
import app.coin.task.TaskState;
import app.startup3.StringDecoder;
import app.coin.task.RewardCalculator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;

public final class SignInCalendar {

    public static final SignInCalendar INSTANCE;

    public static List<TaskState> signInList;

    static {
        StringDecoder.decode("Jk4wDRFYJQQ8ZCEM");
        INSTANCE = new SignInCalendar();
    }

    public final void refresh() {
        if (signInList != null) return;
        ChannelRegistry.getHomeChannel()
                .setTaskListener(TaskInfoReceiver.INSTANCE);
    }

    // Returns the flag of the first entry whose time field starts with the current hour.
    public final boolean isSignedInThisHour() {
        // HOUR_OF_DAY runs 0–23 and is compared as unpadded text, so at 9:30 a first piece of "9"
        // matches but "09" does not.
        int hour = Calendar.getInstance()
                .get(Calendar.HOUR_OF_DAY);
        if (signInList == null) return false;
        Intrinsics.checkNotNull(signInList);
        // The loop stops at the first hour match and returns that entry's flag even when it is
        // false, so later entries for the same hour are never read.
        for (TaskState state : signInList) {
            // Limit 0 splits on every separator, and data[0] holds the whole time string when the
            // separator is absent.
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

    public static final class TaskInfoReceiver extends Lambda implements Function1 {
        public static final TaskInfoReceiver INSTANCE = new TaskInfoReceiver();

        public TaskInfoReceiver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((TaskInfoEntity) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(TaskInfoEntity it) {
            List<TaskState> list;
            SignInCalendar calendar = SignInCalendar.INSTANCE;
            // A null entity and an entity without task info both clear the cached list.
            ArrayList<TaskInfoItemBean> taskInfo = it != null ? it.getTaskInfo() : null;
            if (taskInfo != null) {
                list = RewardCalculator.toTaskStates(taskInfo);
            } else {
                list = null;
            }
            SignInCalendar.setSignInList(list);
        }
    }
}
