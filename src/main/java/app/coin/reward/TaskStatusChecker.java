package app.coin.reward;

import android.text.TextUtils;

import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;
import com.weldeza.bridge.coin.TasksItemBean;

import app.startup3.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class TaskStatusChecker {

    public static final TaskStatusChecker INSTANCE = new TaskStatusChecker();

    public static int status = 1;

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int i) {
        status = i;
    }

    public final int[] parseTasks(TaskInfoEntity taskInfoEntity) {
        Intrinsics.checkNotNullParameter(taskInfoEntity, StringDecoder.decode(""));
        int[] taskArray = new int[] {0, 0, 0, 0};
        int newSignTask = 0, dailyStepTask = 0, walkSpeedTask = 0, leftStepCount = 0;

        for (TaskInfoItemBean infoItemBean : taskInfoEntity.getTaskInfo()) {
            for (TasksItemBean itemBean : infoItemBean.getTasks()) {
                if (
                    TextUtils.equals(itemBean.getTaskName(), StringDecoder.decode(""))
                    && itemBean.getStatus().getCompleted() == 0
                ) {
                    newSignTask = 1;
                    continue;
                }
                if (
                TextUtils.equals(itemBean.getTaskName(), StringDecoder.decode(""))
                    && itemBean.getStatus().getCompleted() == 0
                ) {
                    dailyStepTask = 1;
                    continue;
                }
                if (
                TextUtils.equals(itemBean.getTaskName(), StringDecoder.decode(""))
                ) {
                    leftStepCount = itemBean.getStatus().getDone();
                    if (itemBean.getStatus().getCompleted() == 0) walkSpeedTask = 1;
                }
            }
        }


        taskArray[0] = newSignTask;
        taskArray[1] = dailyStepTask;
        taskArray[2] = walkSpeedTask;
        taskArray[3] = leftStepCount;

        return taskArray;
    }


    public final int[] checkStatus(TaskInfoEntity taskInfoEntity) {
        return parseTasks(taskInfoEntity);
    }
}
