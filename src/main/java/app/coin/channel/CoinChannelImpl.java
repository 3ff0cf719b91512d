/*
 * Opens the coin reward, sign-in, countdown, progress, quantity and prompt dialogs, and sends sign
 * and withdraw requests through the tasks repository. The sign-in and countdown dialogs are kept
 * in fields. This lets the update methods push progress to the open instance and lets destroy
 * dismiss them. The other dialogs are created, shown and then forgotten. In every network method,
 * a result with code 1 posts an EmptyTask on the default EventBus before the callback receives the
 * data. On error the callback always receives null.
 */
package app.coin.channel;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import app.core.model.response.api.ApiResult;
import app.coin.task.EmptyTask;
import app.coin.position.AdPosition;
import app.countdown.dialog.CountdownConfirmDialog;
import app.ui.dialog.ProgressDialog;
import app.ui.dialog.PromptDialog;
import app.ui.dialog.QuantityDialog;
import app.ads.coin.SignTaskRequest;
import app.ads.coin.WithdrawChannelRequest;
import app.ads.coin.WithdrawTaskRequest;
import app.ads.reward.CoinRewardDialog;
import app.main.feature.coin.reward.CountdownDialog;
import app.reward.dialog.RewardDialog;
import app.reward.dialog.SignInDialog;
import app.core.env.AppContextHolder;
import app.request2.ResultCallback;
import app.net.client.ServiceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path so callers can obtain the implementation by path through
 * the ICoinChannel interface.
 */
@Route(path = "/llLLLLlc/ICoinChannel")
public final class CoinChannelImpl implements ICoinChannel {

    /**
     * The sign-in dialog opened most recently by showSignIn; it is null before the first call and
     * after destroy. updateSignIn writes its progress here.
     */
    public SignInDialog signInDialog;
    /**
     * The dialog opened most recently by showCountdown and fed by updateCountdown. This is a
     * different class from the one that showCountdownDialog creates.
     */
    public CountdownDialog countdownDialog;

    /**
     * Needs no setup, because both tracked dialogs are only created when they are first shown.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Dismisses both tracked dialogs and drops the references, so later update calls do nothing
     * until a new dialog is shown. Dialogs from the other show methods are not touched.
     */
    @Override
    public void destroy() {
        if (signInDialog != null) {
            signInDialog.dismiss();
        }
        signInDialog = null;
        if (countdownDialog != null) {
            countdownDialog.dismiss();
        }
        countdownDialog = null;
    }

    /**
     * Only one sign-in dialog is tracked at a time. A visible one is dismissed before the new one
     * replaces it, so later progress updates reach the new dialog. A previous instance that is not
     * showing is dropped without a dismiss call.
     */
    @Override
    public void showSignIn(@NonNull Context context, @NonNull AdPosition position, @Nullable Function0<Unit> onTask, @Nullable Function0<Unit> onNext) {
        if ((signInDialog != null && signInDialog.isShowing())) {
            if (signInDialog != null) {
                signInDialog.dismiss();
            }
        }
        signInDialog = null;
        signInDialog = new SignInDialog(context, position, onTask, onNext);
        if (signInDialog != null) {
            signInDialog.show();
        }
    }

    /**
     * Does nothing when no sign-in dialog exists. Otherwise it forwards the value even if that
     * dialog has since been closed by the user.
     */
    @Override
    public void updateSignIn(int progress) {
        if (signInDialog != null) {
            signInDialog.setProgress(progress);
        }
    }

    /**
     * Uses the same replace-then-show steps as showSignIn, with an extra video callback passed to
     * the dialog.
     */
    @Override
    public void showCountdown(@NonNull Context context, @NonNull AdPosition position, @Nullable Function0<Unit> onTask, @Nullable Function0<Unit> onVideo, @Nullable Function0<Unit> onNext) {
        if ((countdownDialog != null && countdownDialog.isShowing())) {
            if (countdownDialog != null) {
                countdownDialog.dismiss();
            }
        }
        countdownDialog = null;
        countdownDialog = new CountdownDialog(context, position, onTask, onVideo, onNext);
        if (countdownDialog != null) {
            countdownDialog.show();
        }
    }

    /**
     * This dialog and the ones from the following show methods are not stored, so destroy cannot
     * dismiss them and no update method reaches them.
     */
    @Override
    public void showReward(@NonNull Context context, @Nullable Function0<Unit> onConfirm) {
        new RewardDialog(context, onConfirm).show();
    }

    @Override
    public void showCoinReward(@NonNull Context context, @Nullable Function0<Unit> onConfirm) {
        new CoinRewardDialog(context, onConfirm, null).show();
    }

    @Override
    public void showProgress(@NonNull Context context, double currentAmount, @NonNull Function1<? super Dialog, Unit> onClick, @NonNull Function0<Unit> onDialog) {
        new ProgressDialog(context, currentAmount, onClick, onDialog).show();
    }

    @Override
    public void updateCountdown(int progress) {
        if (countdownDialog != null) {
            countdownDialog.setProgress(progress);
        }
    }

    @Override
    public void showQuantity(@NonNull Context context, int recordCount, int recordAmount, double withdrawAmount, @NonNull Function0<Unit> onConfirm, @NonNull Function3<? super Integer, ? super Integer, ? super Double, Unit> onQuantity, @Nullable Function0<Unit> onDialog) {
        new QuantityDialog(context, recordCount, recordAmount, withdrawAmount, onConfirm, onQuantity, onDialog).show();
    }

    @Override
    public void showPrompt(@NonNull Context context, @NonNull Function0<Unit> onConfirm, @NonNull Function1<? super Dialog, Unit> onIcon) {
        new PromptDialog(context, onConfirm, onIcon).show();
    }

    @Override
    public void showCountdownDialog(@NonNull Context context, boolean isVideo, long amount, @Nullable Function0<Unit> onNext) {
        // Uses the fully qualified name because this CountdownDialog class is a different one from
        // the type of the countdownDialog field.
        new app.countdown.dialog.CountdownDialog(context, isVideo, amount, onNext).show();
    }

    @Override
    public void showCountdownConfirm(@NonNull Context context, boolean isPrivilege, long amount, @Nullable Function0<Unit> onConfirm, @Nullable Function2<? super Dialog, ? super Boolean, Unit> onSelect) {
        new CountdownConfirmDialog(context, isPrivilege, amount, onConfirm, onSelect).show();
    }

    @Override
    public void withdrawChannel(double amount, @NonNull String appId, @NonNull String openId, @NonNull String channelId, @NonNull String channel, int withdrawType, @NonNull String code,
                                @NonNull final Function1<? super SignRelationTaskBean, Unit> callback) {
        // The request needs the application context. When the holder has none, nothing is sent and
        // the callback is never invoked, so a caller waiting on it gets no answer.
        Context context = AppContextHolder.INSTANCE.getContext();
        if (context != null) {
            // The trailing arguments leave the remaining request fields at their defaults.
            ServiceFactory.INSTANCE.createTasksRepository(context).execTask(new WithdrawChannelRequest(amount, appId, openId, channelId, channel, withdrawType, code, 0, null, 0, 896, null), new ResultCallback<ApiResult<SignRelationTaskBean>>() {
                @Override
                public void onResult(@Nullable ApiResult<SignRelationTaskBean> result) {
                    // Code 1 counts as success. The event is posted first, then the callback gets
                    // the data, which may itself be null. A null result, any other code, or
                    // onError all give the callback null.
                    if (result != null && result.getCode() == 1) {
                        EventBus.getDefault().post(new EmptyTask());
                        callback.invoke(result.getData());
                        return;
                    }
                    callback.invoke(null);
                }

                @Override
                public void onError(@Nullable ApiResult<SignRelationTaskBean> result, int code, @Nullable String msg) {
                    callback.invoke(null);
                }
            });
        }
    }

    /**
     * Follows the same flow as withdrawChannel, but without the code argument and with a
     * WithdrawTaskRequest body.
     */
    @Override
    public void withdrawTask(double amount, @NonNull String appId, @NonNull String openId, @NonNull String channelId, @NonNull String channel, int withdrawType,
                             @NonNull final Function1<? super SignRelationTaskBean, Unit> callback) {
        Context context = AppContextHolder.INSTANCE.getContext();
        if (context != null) {
            // The trailing arguments leave the remaining request fields at their defaults.
            ServiceFactory.INSTANCE.createTasksRepository(context).execTask(new WithdrawTaskRequest(amount, appId, openId, channelId, channel, withdrawType, 0, null, 0, 448, null), new ResultCallback<ApiResult<SignRelationTaskBean>>() {
                @Override
                public void onResult(@Nullable ApiResult<SignRelationTaskBean> result) {
                    if (result != null && result.getCode() == 1) {
                        EventBus.getDefault().post(new EmptyTask());
                        callback.invoke(result.getData());
                        return;
                    }
                    callback.invoke(null);
                }

                @Override
                public void onError(@Nullable ApiResult<SignRelationTaskBean> result, int code, @Nullable String msg) {
                    callback.invoke(null);
                }
            });
        }
    }

    /**
     * Builds its request from only the amount, the app id and the channel. It skips the request
     * entirely when no application context is available.
     */
    @Override
    public void signTask(@NonNull String channel, double withdrawAmount, @NonNull String appId, @NonNull final Function1<? super SignRelationTaskBean, Unit> callback) {
        Context context = AppContextHolder.INSTANCE.getContext();
        if (context != null) {
            ServiceFactory.INSTANCE.createTasksRepository(context).execTask(new SignTaskRequest(withdrawAmount, appId, channel), new ResultCallback<ApiResult<SignRelationTaskBean>>() {
                @Override
                public void onResult(@Nullable ApiResult<SignRelationTaskBean> result) {
                    if (result != null && result.getCode() == 1) {
                        EventBus.getDefault().post(new EmptyTask());
                    }
                    // Unlike the withdraw methods, data is passed on for any non-null result, even
                    // when the code is not 1. Only success posts the event. For example, a result
                    // with code 0 that carries data posts no event, but the callback still
                    // receives that data.
                    callback.invoke(result != null ? result.getData() : null);
                }

                @Override
                public void onError(@Nullable ApiResult<SignRelationTaskBean> result, int code, @Nullable String msg) {
                    // Network or server errors always end in a null callback here, even when an
                    // error result object is supplied.
                    callback.invoke(null);
                }
            });
        }
    }

}
