package app.coin.signin;

import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;

import java.util.ArrayList;
import java.util.List;

import app.coin.task.RewardCalculator;
import app.coin.task.TaskState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignInCalendar$1 extends Lambda implements Function1 {
    public static final SignInCalendar$1 INSTANCE = new SignInCalendar$1();

    public SignInCalendar$1() {
        super(1);
    }

    /**
     * Generic entry point. The cast means a non-TaskInfoEntity argument throws ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((TaskInfoEntity) obj);
        return Unit.INSTANCE;
    }

    /**
     * A null entity or missing task info sets the list to null, so the next refresh subscribes
     * again.
     */
    public final void invoke(TaskInfoEntity it) {
        List<TaskState> list;
        SignInCalendar calendar = SignInCalendar.INSTANCE;
        ArrayList<TaskInfoItemBean> taskInfo = it != null ? it.getTaskInfo() : null;
        if (taskInfo != null) {
            list = RewardCalculator.toTaskStates(taskInfo);
        } else {
            list = null;
        }
        SignInCalendar.setSignInList(list);
    }
}
