package app.coin.task;

import com.weldeza.bridge.coin.PanelsItemBean;
import com.weldeza.bridge.coin.StatusBean;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;
import com.weldeza.bridge.coin.TasksItemBean;
import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.bridge.coin.WithdrawInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.startup3.StringDecoder;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;

public final class RewardCalculator {
    public static final List<TaskState> toTaskStates(ArrayList<TaskInfoItemBean> taskInfo) {
        Intrinsics.checkNotNullParameter(taskInfo, StringDecoder.decode(""));
        ArrayList<TasksItemBean> matchedTasks = new ArrayList<>();
        Iterator<TaskInfoItemBean> infoIterator = taskInfo.iterator();

        while (infoIterator.hasNext()) {
            Iterator<TasksItemBean> taskIterator = infoIterator.next().getTasks().iterator();

            Collection<TasksItemBean> filtered = new ArrayList<>();
            while (taskIterator.hasNext()) {
                TasksItemBean task = taskIterator.next();
                if (StringsKt.startsWith(task.getTaskName(), StringDecoder.decode(""), false)) {
                    filtered.add(task);
                }
            }

            matchedTasks.addAll(filtered);
            boolean hasMatches = !filtered.isEmpty();
        }

        ArrayList<TaskState> states = new ArrayList<>();
        Iterator<TasksItemBean> matchedIterator = matchedTasks.iterator();

        while (matchedIterator.hasNext()) {
            TasksItemBean task = matchedIterator.next();
            states.add(new TaskState(task.getStatus().getNow_time(), task.getStatus().getDouble_flag(), task.getStatus().getStart_hour(), task.getStatus().getWait_seconds(), task.getTaskName()));
        }

        if (states.size() > 1) {
            CollectionsKt.sortWith(states, new Comparator() {
                @Override
                public int compare(Object first, Object second) {
                    return ComparisonsKt.compareValues(Boolean.valueOf(((TaskState)first).getWaitSeconds() < 0), Boolean.valueOf(((TaskState)second).getWaitSeconds() < 0));
                }
            });
        }

        return states;
    }

    public static final RewardStatus calculate(TaskInfoEntity entity) {
        Intrinsics.checkNotNullParameter(entity, StringDecoder.decode(""));
        Iterator<PanelsItemBean> panelIterator = entity.getUserInfo().getPanels().iterator();

        // First panel of type 1
        PanelsItemBean found;
        while (true) {
            if (panelIterator.hasNext()) {
                PanelsItemBean next = panelIterator.next();
                if (next.getType() != 1) {
                    continue;
                }

                found = next;
                break;
            }

            found = null;
            break;
        }

        PanelsItemBean panel = found;
        String panelValue;
        if (panel != null) {
            panelValue = panel.getValue();
        } else {
            panelValue = null;
        }

        RewardStatus.INSTANCE.setWithdrawed(entity.getUserInfo().isWthdrawed());
        RewardStatus status = RewardStatus.INSTANCE;
        status.setRateText(panelValue == null ? status.getRateText() : panelValue);

        Ref.ObjectRef<TasksItemBean> withdrawTask = new Ref.ObjectRef<>();
        Ref.ObjectRef<TasksItemBean> leftCountTask = new Ref.ObjectRef<>();
        for (TaskInfoItemBean info : entity.getTaskInfo()) {
            if (withdrawTask.element == null) {
                Iterator<TasksItemBean> taskIterator = info.getTasks().iterator();
                while (true) {
                    TasksItemBean task;
                    if (taskIterator.hasNext()) {
                        task = taskIterator.next();
                        if (!Intrinsics.areEqual(task.getTaskName(), StringDecoder.decode(""))) {
                            continue;
                        }
                    } else {
                        task = null;
                    }

                    withdrawTask.element = task;
                    break;
                }
            }

            if (leftCountTask.element == null) {
                Iterator<TasksItemBean> taskIterator = info.getTasks().iterator();
                while (true) {
                    TasksItemBean task;
                    if (taskIterator.hasNext()) {
                        task = taskIterator.next();
                        if (!Intrinsics.areEqual(task.getTaskName(), StringDecoder.decode(""))) {
                            continue;
                        }
                    } else {
                        task = null;
                    }

                    leftCountTask.element = task;
                    break;
                }
            }
        }

        TasksItemBean withdrawItem = withdrawTask.element;
        StatusBean withdrawStatus;
        Integer rate;
        if (withdrawItem != null && (withdrawStatus = withdrawItem.getStatus()) != null) {
            rate = withdrawStatus.getRate();
        } else {
            rate = null;
        }

        status = RewardStatus.INSTANCE;
        int maxProgress = 100;
        status.setRate(rate != null ? rate.intValue() * 100 : status.getRate());

        TasksItemBean leftCountItem = leftCountTask.element;
        StatusBean leftCountStatus;
        Integer leftCount;
        if (leftCountItem != null && (leftCountStatus = leftCountItem.getStatus()) != null) {
            leftCount = leftCountStatus.getLeftCount();
        } else {
            leftCount = null;
        }

        status = RewardStatus.INSTANCE;
        status.setLeftCount(leftCount != null ? leftCount.intValue() : status.getLeftCount());

        double ratio = Double.parseDouble(RewardStatus.INSTANCE.getRateText()) / RewardStatus.INSTANCE.getRate();
        RewardStatus.INSTANCE.setRatio(new BigDecimal(ratio).setScale(2, RoundingMode.DOWN));

        TasksItemBean withdrawnItem = withdrawTask.element;
        StatusBean withdrawnStatus;
        Map<String, Object> withdrawn;
        if (withdrawnItem != null && (withdrawnStatus = withdrawnItem.getStatus()) != null) {
            withdrawn = withdrawnStatus.getWithdrawn();
        } else {
            withdrawn = null;
        }

        RewardStatus.INSTANCE.setWithdrawn(withdrawn);

        double goal = 100000.0;
        WithdrawBean withdrawBean = null;
        TasksItemBean dailyItem = withdrawTask.element;
        if (dailyItem != null) {
            StatusBean dailyStatus = dailyItem.getStatus();
            if (dailyStatus != null) {
                WithdrawInfo withdrawInfo = dailyStatus.getWithdrawInfo();
                if (withdrawInfo != null) {
                    ArrayList<WithdrawBean> daily = withdrawInfo.getDaily();
                    if (daily != null) {
                        withdrawBean = (WithdrawBean)CollectionsKt.getOrNull(daily, 0);
                    }
                }
            }
        }

        RewardStatus.INSTANCE.setWithdrawBean(withdrawBean);
        if (withdrawBean != null) {
            goal = withdrawBean.getLevel() / 100.0;
        }

        RewardStatus.INSTANCE.setGoalReached(ratio >= goal);
        int progress = (int)(ratio / goal * 100);
        int cappedProgress = progress <= 100 ? progress : maxProgress;
        RewardStatus.INSTANCE.setProgress(cappedProgress);
        EventBus.getDefault().post(RewardStatus.INSTANCE);
        return RewardStatus.INSTANCE;
    }
}
