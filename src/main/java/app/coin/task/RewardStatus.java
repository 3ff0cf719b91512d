package app.coin.task;

import com.weldeza.bridge.coin.WithdrawBean;

import java.math.BigDecimal;
import java.util.Map;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class RewardStatus {
    public static boolean withdrawed;
    public static Map<String, ? extends Object> withdrawn;
    public static boolean goalReached;
    public static WithdrawBean withdrawBean;
    public static int progress;
    public static final RewardStatus INSTANCE = new RewardStatus();
    public static final RewardStatus Companion = INSTANCE;
    public static String rateText = StringDecoder.decode("");
    public static int rate = 10000;
    public static int leftCount = 50;
    public static BigDecimal ratio = BigDecimal.valueOf(0.0D);

    public final String getRateText() {
        return rateText;
    }

    public final int getRate() {
        return rate;
    }

    public final int getLeftCount() {
        return leftCount;
    }

    public final BigDecimal getRatio() {
        return ratio;
    }

    public final Map<String, Object> getWithdrawn() {
        return (Map<String, Object>)withdrawn;
    }

    public final boolean isGoalReached() {
        return goalReached;
    }

    public final WithdrawBean getWithdrawBean() {
        return withdrawBean;
    }

    public final int getProgress() {
        return progress;
    }

    public final boolean isWithdrawed() {
        return withdrawed;
    }

    public final void setWithdrawed(boolean value) {
        withdrawed = value;
    }

    public final void setRateText(String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        rateText = value;
    }

    public final void setRate(int value) {
        rate = value;
    }

    public final void setLeftCount(int value) {
        leftCount = value;
    }

    public final void setRatio(BigDecimal value) {
        ratio = value;
    }

    public final void setWithdrawn(Map<String, ? extends Object> value) {
        withdrawn = value;
    }

    public final void setGoalReached(boolean value) {
        goalReached = value;
    }

    public final void setWithdrawBean(WithdrawBean value) {
        withdrawBean = value;
    }

    public final void setProgress(int value) {
        progress = value;
    }

    /** The coin balance (the coin panel's value). */
    public final String getBalance() {
        return rateText;
    }

    public final String getCoin() {
        return rateText;
    }

    public final String getTotal() {
        return rateText;
    }

    public final String getRateValue() {
        return rateText;
    }

    /** The balance in yuan. */
    public final BigDecimal getCash() {
        return ratio;
    }

    /** The first daily withdrawal level in yuan. */
    public final double getGoal() {
        return withdrawBean != null ? withdrawBean.getLevel() / 100.0 : 0.0;
    }

    public final boolean isAvailable() {
        return goalReached;
    }
}
