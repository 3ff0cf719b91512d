package app.coin.task;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class TaskState {
    public final long nowTime;
    public final boolean doubleFlag;
    public final String startHour;
    public final int waitSeconds;
    public final String taskName;

    public TaskState(long nowTime, boolean doubleFlag, String startHour, int waitSeconds, String taskName) {
        Intrinsics.checkNotNullParameter(startHour, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(taskName, StringDecoder.decode(""));
        this.nowTime = nowTime;
        this.doubleFlag = doubleFlag;
        this.startHour = startHour;
        this.waitSeconds = waitSeconds;
        this.taskName = taskName;
    }

    public final long getNowTime() {
        return this.nowTime;
    }

    public final boolean isDoubleFlag() {
        return this.doubleFlag;
    }

    public final String getStartHour() {
        return this.startHour;
    }

    public final int getWaitSeconds() {
        return this.waitSeconds;
    }

    public final String getTaskName() {
        return this.taskName;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.nowTime + StringDecoder.decode("") + this.doubleFlag + StringDecoder.decode("") + this.startHour + StringDecoder.decode("") + this.waitSeconds + StringDecoder.decode("") + this.taskName + ')';
    }

    @Override
    public int hashCode() {
        byte zero = 0;
        int hash = Long.hashCode(this.nowTime) * 31;
        boolean flag = this.doubleFlag;
        byte flagHash;
        if (flag) {
            flagHash = 1;
        } else {
            flagHash = zero;
        }

        int result = (hash + flagHash) * 31 + this.startHour.hashCode();
        return (result * 31 + this.waitSeconds) * 31 + this.taskName.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TaskState)) {
            return false;
        } else {
            TaskState state = (TaskState)other;
            if (this.nowTime != state.nowTime) {
                return false;
            } else if (this.doubleFlag != state.doubleFlag) {
                return false;
            } else if (!Intrinsics.areEqual(this.startHour, state.startHour)) {
                return false;
            } else if (this.waitSeconds != state.waitSeconds) {
                return false;
            } else {
                return Intrinsics.areEqual(this.taskName, state.taskName);
            }
        }
    }

    public final int getCountDown() {
        return this.waitSeconds;
    }

    public final int getAmount() {
        return this.waitSeconds;
    }

    public final long getServerTime() {
        return this.nowTime;
    }

    public final String getTime() {
        return this.startHour;
    }

    public final String getLabel() {
        return this.taskName;
    }
}
