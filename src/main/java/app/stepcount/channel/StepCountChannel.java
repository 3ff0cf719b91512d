package app.stepcount.channel;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.stepcounter.IStepCounterChannel;

import java.util.Map;

import app.stepcount.service.StepCounterManager;

@Route(path = "/llLLLLlsc/StepCountChannel")
public final class StepCountChannel implements IStepCounterChannel {
    @Override
    public void init(final Context context) {
        IStepCounterChannel.DefaultImpls.init(this, context);
    }

    @Override
    public void setIntervalMillis(final long intervalMs) {
        StepCounterManager.INSTANCE.setIntervalMillis(intervalMs);
    }

    @Override
    public int getTotalSteps() {
        return StepCounterManager.INSTANCE.getTotalOffset();
    }

    @Override
    public Map<String, Integer> getHistory() {
        return StepCounterManager.INSTANCE.getPreviousValues();
    }

    // the other names callers use for the same three services
    @Override public int getSteps() { return getTotalSteps(); }
    @Override public int getCurrentSteps() { return getTotalSteps(); }
    @Override public int currentSteps() { return getTotalSteps(); }
    @Override public Map<String, Integer> getDailySteps() { return getHistory(); }
    @Override public Map<String, Integer> stepsByDate() { return getHistory(); }
    @Override public void setRefreshDelay(long intervalMs) { setIntervalMillis(intervalMs); }
    @Override public void setRefreshInterval(long intervalMs) { setIntervalMillis(intervalMs); }
}
