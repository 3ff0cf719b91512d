/*
 * Declares the coin and withdrawal operations that other modules reach through ARouter as a
 * provider: dialogs that take Kotlin function callbacks for their buttons, counters that update
 * the open dialogs, and withdraw and sign tasks that report through a SignRelationTaskBean
 * callback. The default methods only rename: each hands its arguments on unchanged and in order to
 * one abstract member, so an implementation of the abstract set serves every alias.
 */
package com.weldeza.bridge.coin;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.coin.position.AdPosition;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The coin channel (route ICoinChannel): sign-in, countdown and reward dialogs, withdrawal and sign tasks. */
public interface ICoinChannel extends IProvider {
    /**
     * Same signature as IProvider's init, so one implementation answers both.
     */
    void init(Context context);

    void destroy();

    /**
     * onTask and onNext are nullable, so an implementation must check them before invoking.
     */
    void showSignIn(@NonNull Context context, @NonNull AdPosition position, @Nullable Function0<Unit> onTask, @Nullable Function0<Unit> onNext);

    void updateSignIn(int progress);

    void showCountdown(@NonNull Context context, @NonNull AdPosition position, @Nullable Function0<Unit> onTask, @Nullable Function0<Unit> onVideo, @Nullable Function0<Unit> onNext);

    void showReward(@NonNull Context context, @Nullable Function0<Unit> onConfirm);

    void showCoinReward(@NonNull Context context, @Nullable Function0<Unit> onConfirm);

    /**
     * Also reached as showExchangeConfirm; onClick receives the Dialog itself.
     */
    void showProgress(@NonNull Context context, double currentAmount, @NonNull Function1<? super Dialog, Unit> onClick, @NonNull Function0<Unit> onDialog);

    void updateCountdown(int progress);

    /**
     * onQuantity takes an Integer, an Integer and a Double, the same types as recordCount,
     * recordAmount and withdrawAmount.
     */
    void showQuantity(@NonNull Context context, int recordCount, int recordAmount, double withdrawAmount, @NonNull Function0<Unit> onConfirm, @NonNull Function3<? super Integer, ? super Integer, ? super Double, Unit> onQuantity, @Nullable Function0<Unit> onDialog);

    void showPrompt(@NonNull Context context, @NonNull Function0<Unit> onConfirm, @NonNull Function1<? super Dialog, Unit> onIcon);

    void showCountdownDialog(@NonNull Context context, boolean isVideo, long amount, @Nullable Function0<Unit> onNext);

    /**
     * onSelect receives the Dialog and a Boolean; both callbacks may be null.
     */
    void showCountdownConfirm(@NonNull Context context, boolean isPrivilege, long amount, @Nullable Function0<Unit> onConfirm, @Nullable Function2<? super Dialog, ? super Boolean, Unit> onSelect);

    /**
     * Target of submitWithdrawTask.
     */
    void withdrawChannel(double amount, @NonNull String appId, @NonNull String openId, @NonNull String channelId, @NonNull String channel, int withdrawType, @NonNull String code, @NonNull final Function1<? super SignRelationTaskBean, Unit> callback);

    /**
     * Target of submitWithdraw.
     */
    void withdrawTask(double amount, @NonNull String appId, @NonNull String openId, @NonNull String channelId, @NonNull String channel, int withdrawType, @NonNull final Function1<? super SignRelationTaskBean, Unit> callback);

    /**
     * Target of both requestSignTask and loadRewardAd, which therefore make the same call with the
     * same callback.
     */
    void signTask(@NonNull String channel, double withdrawAmount, @NonNull String appId, @NonNull final Function1<? super SignRelationTaskBean, Unit> callback);

    // The names the wallet code calls, on the members that do that work.
    default void showExchangeConfirm(@NonNull Context context, double currentAmount, @NonNull Function1<? super Dialog, Unit> onClick, @NonNull Function0<Unit> onDialog) {
        showProgress(context, currentAmount, onClick, onDialog);
    }

    default void showRewardPrompt(@NonNull Context context, @NonNull Function0<Unit> onConfirm, @NonNull Function1<? super Dialog, Unit> onIcon) {
        showPrompt(context, onConfirm, onIcon);
    }

    default void requestSignTask(@NonNull String channel, double withdrawAmount, @NonNull String appId, @NonNull Function1<? super SignRelationTaskBean, Unit> callback) {
        signTask(channel, withdrawAmount, appId, callback);
    }

    /**
     * The coin count goes in as updateCountdown's progress value.
     */
    default void addCoin(int coins) {
        updateCountdown(coins);
    }

    /** A withdrawal: amount, reward ad id, name, mobile, level (fen), level id. */
    default void submitWithdraw(double amount, @NonNull String ritId, @NonNull String name, @NonNull String mobile, @NonNull String level, int levelId,
                                @NonNull Function1<? super SignRelationTaskBean, Unit> callback) {
        // Arguments go on by position, so withdrawTask receives ritId as appId, name as openId,
        // mobile as channelId, level as channel and levelId as withdrawType.
        withdrawTask(amount, ritId, name, mobile, level, levelId, callback);
    }

    /** A withdrawal that a task unlocked, the task named last. */
    default void submitWithdrawTask(double amount, @NonNull String ritId, @NonNull String name, @NonNull String mobile, @NonNull String level, int levelId,
                                    @NonNull String taskName, @NonNull Function1<? super SignRelationTaskBean, Unit> callback) {
        // By the same positions, taskName fills withdrawChannel's code.
        withdrawChannel(amount, ritId, name, mobile, level, levelId, taskName, callback);
    }

    // The names the coin tab's callbacks call: a sign task, and the coins shown in the countdown
    // (seven-day and bubble rewards) or sign-in (sign reward) dialog.
    default void loadRewardAd(@NonNull String channel, double withdrawAmount, @NonNull String appId, @NonNull Function1<? super SignRelationTaskBean, Unit> callback) {
        // Same call as requestSignTask: both end in signTask with identical arguments.
        signTask(channel, withdrawAmount, appId, callback);
    }

    default void addCoins(int coins) {
        updateCountdown(coins);
    }

    /**
     * Unlike addCoin and addCoins, setCoins updates the sign-in progress through updateSignIn.
     */
    default void setCoins(int coins) {
        updateSignIn(coins);
    }
}
