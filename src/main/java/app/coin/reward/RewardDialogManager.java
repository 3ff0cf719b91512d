package app.coin.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateUtils;

import app.analytics.ChannelRegistry;
import com.weldeza.service.listener.AdListener;
import app.core.env.AppContext;
import app.coin.task.RewardStatus;
import app.config2.AppConfig;
import app.storage2.KeyValueStore;
import app.ui.base.activity.BaseActivity;
import app.ui.dialog2.AutoDismissDialog;
import app.startup3.StringDecoder;

import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.WithdrawBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RewardDialogManager {

    public static final RewardDialogManager INSTANCE = new RewardDialogManager();

    public static Handler timerHandler;

    public static boolean refreshing;

    public static Dialog dialog;

    public static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            if (action == null) return;
            if (action.equals(StringDecoder.decode(""))) {
                setBlocked(true);

                getTimerHandler().removeMessages(292);
                getTimerHandler().removeMessages(290);
            } else if (action.equals(StringDecoder.decode(""))) {
                setBlocked(false);

                refreshTimer(RewardDialogManager.INSTANCE);
            }
        }
    };

    static {
        Looper looper = Looper.getMainLooper();
        timerHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, StringDecoder.decode(""));
                switch (msg.what) {
                    case 290:
                    case 291:
                    case 292:
                        refreshTimer(RewardDialogManager.INSTANCE);
                        break;
                    default:

                        break;
                }
            }
        };
    }

    public static final void setDialog(Dialog dialog) {
        RewardDialogManager.dialog = dialog;
    }

    public static final void refreshTimer(RewardDialogManager rewardDialogManager) {
        rewardDialogManager.refreshTimer();
    }

    public static final void setBlocked(boolean blocked) {
    }

    public static final void setRefreshing(boolean refreshing) {
        RewardDialogManager.refreshing = refreshing;
    }

    public static final Handler getTimerHandler() {
        return timerHandler;
    }

    public static final Dialog getDialog() {
        return dialog;
    }

    public final void refreshTimer() {
        int count = countRemaining();
        if (count <= 0) {
            return;
        }

        // 非前台
        if (!AppContext.INSTANCE.getState().isForeground()) return;

        // 下次延时
        timerHandler.sendEmptyMessageDelayed(
                290, 60 * 1000L
        );

        // 是否弹窗中
        if (refreshing) {
            return;
        }

        // 任务状态
        if (!RewardStatus.INSTANCE.isAvailable()) {
            return;
        }
        // 奖励金额
        if (RewardStatus.INSTANCE.getWithdrawBean() == null) {
            return;
        }

        // activity
        Activity activity = AppContext.INSTANCE.getState().getCurrentActivity();
        if (activity == null) {
            return;
        }

        if (
            activity.isFinishing() || activity.isDestroyed()
            || !(activity instanceof BaseActivity)
        ) return;

        refreshing = true;
        KeyValueStore.INSTANCE.put(StringDecoder.decode(""), count - 1);

        INSTANCE.showDialog(activity);
    }

    public final void register(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        if (countRemaining() < 0) return;

        /*BroadcastReceiver*/
        BroadcastReceiver broadcastReceiver = receiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        context.registerReceiver(broadcastReceiver, intentFilter);

        /*Timer*/
        long delay = AppConfig.INSTANCE.getCacheDuration();
        timerHandler.sendEmptyMessageDelayed(292, delay);

    }

    public final void unregister(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        //timer
        timerHandler.removeCallbacksAndMessages(null);
        //receiver
        context.unregisterReceiver(receiver);
        ChannelRegistry.getAdChannel().release();

    }

    public final long nextMidnightMillis() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        long midnight = cal.getTimeInMillis();
        return midnight + DateUtils.DAY_IN_MILLIS + DateUtils.SECOND_IN_MILLIS;
    }

    public final boolean isSameDay() {
        String rewardDate = KeyValueStore.INSTANCE.get(StringDecoder.decode(""), "");
        long currentT = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);
        String newRewardDate = sdf.format(new Date(currentT));

        if (
            Intrinsics.areEqual(rewardDate, newRewardDate)
        ) {
            return true;
        }

        KeyValueStore store = KeyValueStore.INSTANCE;
        String key = StringDecoder.decode("");
        Intrinsics.checkNotNullExpressionValue(newRewardDate, StringDecoder.decode(""));
        store.put(key, newRewardDate);
        return false;
    }

    public final int countRemaining() {
        int count;
        if (isSameDay()) {
            int maxTimes = AppConfig.INSTANCE.getMaxRetries();
            count = KeyValueStore.INSTANCE.get(StringDecoder.decode(""), maxTimes);
        } else {
            count = AppConfig.INSTANCE.getMaxRetries();
            long leftTime = nextMidnightMillis() - System.currentTimeMillis();

            timerHandler.sendEmptyMessageDelayed(
                    291, leftTime
            );

            KeyValueStore.INSTANCE.put(StringDecoder.decode(""), count);
        }
        return count;
    }

    public final void showDialog(Context context) {
        WithdrawBean withdrawBean = RewardStatus.INSTANCE.getWithdrawBean();
        double level = withdrawBean != null ? withdrawBean.getLevel() : 0.0;

        ICoinChannel coinChannel = ChannelRegistry.getCoinChannel();
        WithdrawBean levelIdBean = RewardStatus.INSTANCE.getWithdrawBean();
        int levelId = levelIdBean != null ? levelIdBean.getLevel_id() : 0;
        WithdrawBean levelBean = RewardStatus.INSTANCE.getWithdrawBean();
        int levelValue = levelBean != null ? levelBean.getLevel() : 0;

        coinChannel.showQuantity(
            context, levelId,
                levelValue,
                level / (double) 100, () -> {
                    Activity activity = AppContext.INSTANCE.getState().getCurrentActivity();
                    if (activity != null) {
                        ChannelRegistry.getAdChannel().showInterstitial(activity, null);
                    }

                    return Unit.INSTANCE;

                }, (level_id, level_type, amount) -> {
                    Dialog dialog1 = new AutoDismissDialog(context, null, null, 6, null);

                    dialog = dialog1;

                    if (dialog != null) dialog.show();

                    ChannelRegistry.getAdChannel().showRewardVideo((Activity) (context instanceof Activity ? context : null), new AdListener() {
                        @Override
                        public void onSuccess(String errorMsg, String ecpm) {
                            super.onSuccess(errorMsg, ecpm);
                            ChannelRegistry.getMineChannel().submitRecord(context, level_id, level_type, amount, ecpm, (bool) -> {

                                return Unit.INSTANCE;
                            });
                        }

                        @Override
                        public void onDismiss() {
                            super.onDismiss();

                            if (dialog == null) return;
                            dialog.dismiss();
                            dialog = null;

                        }
                    });

                    return Unit.INSTANCE;
                }, () -> {
        refreshing = false;

        return Unit.INSTANCE;
    });
    }
}
