package uc2.ucf.uc2.uc2.withdraw;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class DailyWithdraw {
    public final String desc;
    public final int levelId;
    public final int level;
    public final boolean hasReward;

    public DailyWithdraw(String desc, int levelId, int level, boolean hasReward) {
        this.desc = desc;
        this.levelId = levelId;
        this.level = level;
        this.hasReward = hasReward;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DailyWithdraw)) {
            return false;
        }
        DailyWithdraw other = (DailyWithdraw) o;
        if (!Intrinsics.areEqual(desc, other.desc)) {
            return false;
        }
        if (levelId != other.levelId) {
            return false;
        }
        if (level != other.level) {
            return false;
        }
        return hasReward == other.hasReward;
    }

    @Override
    public int hashCode() {
        int result = ((desc.hashCode() * 31 + levelId) * 31 + level) * 31;
        int i = hasReward ? 1 : 0;
        return result + (i != 0 ? 1 : i);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + desc + StringDecoder.decode("") + levelId
                + StringDecoder.decode("") + level + StringDecoder.decode("") + hasReward + ")";
    }

    public final int getLevel() {
        return level;
    }

    public final int getLevelId() {
        return levelId;
    }

    public final boolean getHasReward() {
        return hasReward;
    }
}
