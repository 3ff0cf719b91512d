package app.coin.tasks.ui;

import org.greenrobot.eventbus.EventBus;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.didiglobal.booster.instrument.ShadowTimer;
import com.kyleduo.switchbutton.SwitchButton;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;
import com.weldeza.stepcount.tools.HandlerUtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import app.analytics.AppUtils;
import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import com.weldeza.service.listener.AdListener;
import app.coin.task.RewardCalculator;
import app.coin.task.RewardStatus;
import app.coin.task.TaskState;
import app.coin.position.AdPosition;
import app.storage2.KeyValueStore;
import app.calendar.CalendarHelper;
import app.startup3.StringDecoder;
import app.core.main.base.fragment.BaseFragment;
import app.coin.tasks.view.widget.TaskSpacingDecoration;
import app.ui.dialog2.AutoDismissDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.permission.core.PermissionCallback;
import com.permission.core.PermissionUtils;
import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TaskCenterFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    public RecyclerView recyclerView;
    public ChannelListAdapter taskAdapter;
    public SwitchButton autoSwitch;
    public TextView coinsText;
    public TextView cashText;
    
    public boolean timerRunning;
    public Timer timer;
    public TimerTask timerTask;
    public long elapsedMillis;
    public long serverOffset;
    public AutoDismissDialog loadingDialog;
    public boolean isResumed;
    
    public Group taskGroup;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public TaskSpacingDecoration itemDecoration =
            new TaskSpacingDecoration(
                    AppUtils.dpToPx(4),
                    AppUtils.dpToPx(4),
                    0,
                    false,
                    12,
                    null) {
                @Override
                public void getItemOffsets(
                        Rect outRect,
                        View view,
                        RecyclerView parent,
                        RecyclerView.State state) {
                    RecyclerView.LayoutParams layoutParams =
                            (RecyclerView.LayoutParams) view.getLayoutParams();
                    int position = layoutParams.getViewLayoutPosition();
                    if (hasBottomEdge()
                            && position == state.getItemCount() - 1) {
                        outRect.bottom = AppUtils.dpToPx(16);
                    } else {
                        super.getItemOffsets(outRect, view, parent, state);
                    }
                }
            };

    // Initialises the companion; the decoded value is not stored.
    static {
        StringDecoder.decode("");
        new Companion();
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        View view = getContentView();
        if (view != null) {
            initViews(view);
        }
    }

    public final void initViews(View view) {
        View switchButton = view.findViewById(ViewIds.sw_remind);
        autoSwitch = (SwitchButton) switchButton;
        boolean isAuto = KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
        if (isAuto) {
            autoSwitch.toggle();
        }
        autoSwitch.setOnCheckedChangeListener(this);

        View group = view.findViewById(ViewIds.group_tasks);
        taskGroup = (Group) group;

        View rvView = view.findViewById(ViewIds.rv_tasks);
        recyclerView = (RecyclerView) rvView;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        taskAdapter = new ChannelListAdapter();
        recyclerView.setAdapter(taskAdapter);

        taskAdapter.setOnItemClickListener(
                (adapter, viewChild, position) -> {
                    if (((TaskState) adapter.getData().get(position)).getCountDown() < 0) {
                        return;
                    }
                    TaskCenterFragment.this.onItemClick(adapter, viewChild, position);
                });

        View coinView = view.findViewById(ViewIds.tv_coin);
        coinsText = (TextView) coinView;
        View cashView = view.findViewById(ViewIds.tv_cash);
        cashText = (TextView) cashView;

        TextView openTaskBtn = view.findViewById(ViewIds.tv_open_page);
        openTaskBtn.setOnClickListener(v -> openTaskPage());

        EventBus.getDefault().register(this);
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_task_center;
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        isResumed = true;
        
        EventTracker.trackEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        loadTaskInfo();
    }

    @Override
    public void onPageHide() {
        super.onPageHide();
        isResumed = false;
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        EventTracker.trackEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        isResumed = true;
        scheduleRefresh(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataUpdate(RewardStatus sign) {
        updateCoinTexts();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PermissionUtils permissionUtils = PermissionUtils.with(this);
            permissionUtils.permissions(new String[][]{{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}});
            permissionUtils.request(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> grantedList, boolean isAllGranted) {
                            try {
                                CalendarHelper.Companion instance = CalendarHelper.Companion;
                                Context requireContext = requireContext();
                                instance.addCalendar(requireContext);
                            } catch (Exception e) {
                                // ignored
                            }
                            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode(""), true);
                        }

                        @Override
                        public void onDenied(List<String> grantedList, boolean isAllGranted) {
                            autoSwitch.toggle();
                        }
                    });
        } else {
            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode(""), false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        stopTimer();
        clearViewCache();
    }

    public final void loadTaskInfo() {
        ChannelRegistry.getTaskService().setTaskListener(result -> {
            TaskInfoEntity entity = (TaskInfoEntity) result;
            updateCoinTexts();
            ArrayList<TaskInfoItemBean> list = entity != null ? entity.getTaskInfo() : null;
            List<TaskState> dataList = list != null ? RewardCalculator.toTaskStates(list) : null;
            if (dataList != null && !dataList.isEmpty()) {
                stopTimer();
                serverOffset = dataList.get(0).getServerTime();
                startTimer();
            }

            if (dataList == null || dataList.isEmpty()) taskGroup.setVisibility(View.GONE);
            else taskGroup.setVisibility(View.VISIBLE);
            taskAdapter.setList(dataList);

            scheduleRefresh(true);
            return Unit.INSTANCE;
        });
    }

    public final void showRewardAd(Dialog dialog, boolean isShowAd, String taskName) {
        boolean isAdReady = ChannelRegistry.getTaskService().canShow(getContext());
        if (!isAdReady) return;

        Context context = getContext();
        if (context != null) {
            loadingDialog =  (loadingDialog != null)?loadingDialog:new AutoDismissDialog(context, null, null, 6, null);
            loadingDialog.show();

            ChannelRegistry.getAdService().showRewardVideo(getActivity(), new AdListener() {
                @Override
                public void onAdClose() {
                    super.onAdClose();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onAdReward(String ecpm, String ritId) {
                    super.onAdReward(ecpm, ritId);
                    ChannelRegistry.getCoinChannel().showCountdown(
                            context,
                            AdPosition.PUNCH,
                            null,
                            new SignTaskAction(taskName, ecpm, ritId),
                            null);
                }
            });
        }
    }

    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Object obj = adapter.getItem(position);
        TaskState entity = obj instanceof TaskState ? (TaskState) obj : null;

        if (entity != null) {
            long intervalMillis = entity.getCountDown() * 1000L;
            boolean isShowAd = entity.isDoubleFlag();

            long remainingTime = intervalMillis - elapsedMillis;
            long nextHourDownTime = 3600000 - ((serverOffset + elapsedMillis) % 3600000);

            if (intervalMillis == 0L || remainingTime <= 0L) {
                EventTracker.trackEvent$default(isShowAd ? StringDecoder.decode("") : StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                ChannelRegistry.getCoinChannel().showCountdownConfirm(
                        requireContext(),
                        isShowAd,
                        nextHourDownTime,
                        new ReloadTasksReference(this),
                        new Function2() {
                            @Override
                            public Object invoke(Object p1, Object p2) {
                                invoke((Dialog) p1, ((Boolean) p2).booleanValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(Dialog dialog, boolean isShowAd2) {
                                EventTracker.trackEventWithParams$default(isShowAd2 ? StringDecoder.decode("") : StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
                                TaskCenterFragment.this.showRewardAd(dialog, isShowAd2, entity.getTaskName());
                            }
                        });
            } else if (remainingTime > 0L) {
                ICoinChannel channel = ChannelRegistry.getCoinChannel();
                Context context = requireContext();
                channel.showCountdownDialog(context, isShowAd, remainingTime, new ReloadTasksReference(this));
            }
        }
    }

    // Opens the first task automatically once the list is shown.
    public final void scheduleRefresh(boolean afterLoad) {
        if (!isResumed) return;

        HandlerUtilsKt.postDelayed$default(this, 200L, null, () -> {
            if (isResumed && taskAdapter != null && taskAdapter.getData().size() > 0) {
                OnItemClickListener listener = taskAdapter.getOnItemClickListener();
                if (listener != null) {
                    listener.onItemClick(taskAdapter, taskAdapter.getRecyclerView(), 0);
                }
                isResumed = false;
            }
            return Unit.INSTANCE;
        }, 2, null);
    }

    public final void startTimer() {
        if (timerRunning) return;

        timerRunning = true;
        elapsedMillis = 0L;
        timer = new ShadowTimer(StringDecoder.decode(""));
        timerTask = new TimerTask() {
            @Override
            public void run() {
                elapsedMillis += 1000L;
                long nextHourDownTime = 3600000 - ((serverOffset + elapsedMillis) % 3600000);
                if (nextHourDownTime > 3600000 - 1000L) {
                    loadTaskInfo();
                }
            }
        };
        timer.schedule(timerTask, 1000L, 1000L);
    }

    public final void stopTimer() {
        if (timer != null) {
            timerRunning = false;
            timer.cancel();
            timer = null;
        }
    }

    public final void openTaskPage() {
        ARouter.getInstance().build(StringDecoder.decode("")).withTransition(0, 0).navigation();
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public final void reloadTasks() {
        loadTaskInfo();
    }

    public final void updateCoinTexts() {
        RewardStatus balance = RewardStatus.INSTANCE;

        boolean attachedAndFinishing = (getActivity() != null && getActivity().isFinishing())
                || (getActivity() != null && getActivity().isDestroyed())
                || isDetached()
                || !isAdded();

        if (attachedAndFinishing) return;

        TextView textView = coinsText;
        String coinStr = getString(StringIds.coin_format);
        Object[] coinObj = new Object[]{(balance).getCoin()};
        String format = String.format(coinStr, Arrays.copyOf(coinObj, coinObj.length));
        textView.setText(format);
        textView = cashText;

        String cashStr = getString(StringIds.cash_format);
        Object[] cashObj = new Object[]{(balance).getCash()};
        String format2 = String.format(cashStr, Arrays.copyOf(cashObj, cashObj.length));
        textView.setText(format2);
    }

    public static final class Companion {
        public Companion() {
        }
    }

    // Function reference to TaskCenterFragment.reloadTasks().
    public static final class ReloadTasksReference extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
        public ReloadTasksReference(Object instance) {
            super(0, instance, TaskCenterFragment.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        }

        public final void invokeRefresh() {
            ((TaskCenterFragment) this.receiver).reloadTasks();
        }

        @Override
        public Object invoke() {
            invokeRefresh();
            return Unit.INSTANCE;
        }
    }

    public static final class SignTaskAction extends Lambda implements Function0 {
        public final String ecpm;
        public final String ritId;
        public final String taskName;

        public SignTaskAction(String taskName, String ecpm, String ritId) {
            super(0);
            this.taskName = taskName;
            this.ecpm = ecpm;
            this.ritId = ritId;
        }

        public final void signTask() {
            EventTracker.trackEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
            ICoinChannel channel = ChannelRegistry.getCoinChannel();
            double parseDouble = this.ecpm != null ? Double.parseDouble(this.ecpm) : 0.0d;
            String str = this.ritId;
            if (str == null) {
                str = "";
            }
            channel.signTask(this.taskName, parseDouble, str, UpdateCountdownFromTask.INSTANCE);
        }

        @Override
        public Object invoke() {
            signTask();
            return Unit.INSTANCE;
        }
    }

    public static final class UpdateCountdownFromTask extends Lambda implements Function1 {
        public static final UpdateCountdownFromTask INSTANCE = new UpdateCountdownFromTask();

        public UpdateCountdownFromTask() {
            super(1);
        }

        public final void invoke(SignRelationTaskBean taskBean) {
            int value = 0;
            if (taskBean != null) {
                SignPromotionBean promotion = taskBean.getPromotion();
                if (promotion != null) {
                    ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                    if (incentContents != null) {
                        IncentContentsItemBean firstContent = CollectionsKt.getOrNull(incentContents, 0);
                        if (firstContent != null) {
                            value = firstContent.getValue();
                        }
                    }
                }
            }
            ChannelRegistry.getCoinChannel().updateCountdown(value);
        }

        @Override
        public Object invoke(Object p1) {
            invoke((SignRelationTaskBean) p1);
            return Unit.INSTANCE;
        }
    }
}
