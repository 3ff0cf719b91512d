package app.mine.channel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.bridge.coin.WithdrawInfo;
import com.weldeza.bridge.mine.IMineChannel;
import com.weldeza.bridge.mine.bean.AccountInfo;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;
import com.weldeza.stepcount.mine.bean.WithdrawStatus;

import java.util.ArrayList;

import app.core.env.AppContextHolder;
import app.makemoney.mine.SettingsHolder;
import app.makemoney.mine.TextIds;
import uc2.ucf.uc2.uc2.account.AccountStore;
import app.makemoney.mine.withdraw.AccountInfoLoader;
import app.makemoney.mine.withdraw.WithdrawRelationLoader;
import uc2.ucf.uc2.uc2.wallet.WalletFragment;
import app.mine.withdraw2.WithdrawDialog;
import app.ui.toast.ToastCompat;
import app.startup3.StringDecoder;
import app.net.client.ServiceFactory;
import app.net.api.ErrorAwareCallback;
import app.request2.ResultCallback;
import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.core.model.response.api.ApiResult;
import app.task.core.service.client.ServiceClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import sdk.account.login.core.LoginSession;
import sdk.account.login.core.bean.LoginResult;
import sdk.account.login.core.bean.UserInfo;
import sdk.account.login.core.crypto.TokenCrypto;
import sdk.account.login.core.listener.AccountService;
import sdk.account.login.core.listener.LoginConfig;
import sdk.account.login.core.listener.LoginErrorListener;
import sdk.account.login.core.listener.LoginEventListener;
import sdk.account.login.core.listener.LoginResultAdapter;
import sdk.account.login.core.listener.LoginResultListener;
import app.account.login.LoginHelper;
import app.account.login.LoginInitializer;
import app.request.api.Callback2;
import app.core.env.AppContext;
import org.user.sdk.core.store.UserStore;

@Route(path = "/llLLLLlmc/IMineChannel")
public final class MineChannel implements IMineChannel {

    @Override
    public void init(Context context) {

    }

    @Override
    public void loadAccount(final boolean isForce, final Function1<? super AccountInfo, Unit> callback) {
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        checkAuth(context, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean value) {
                invoke(value.booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean loggedIn) {
                if (loggedIn) {
                    if (AccountStore.INSTANCE.getInfo() == null || isForce) {
                        fetchAccountInfo(callback);
                        return;
                    }
                    Function1<? super AccountInfo, Unit> target = callback;
                    if (target != null) {
                        target.invoke(AccountStore.INSTANCE.getInfo());
                        return;
                    }
                    return;
                }
                Function1<? super AccountInfo, Unit> target = callback;
                if (target != null) {
                    target.invoke(null);
                }
            }
        });
    }

    public final void fetchAccountInfo(final Function1<? super AccountInfo, Unit> callback) {
        ServiceFactory.INSTANCE.createTasksRepository(AppContext.getContext())
                .execTask(
                        new AccountInfoLoader(),
                        new ResultCallback<ApiResult<AccountInfo>>() {
                            @Override
                            public void onResult(ApiResult<AccountInfo> result) {
                                AccountStore.INSTANCE.setInfo(result != null ? result.getData() : null);
                                if (callback != null) {
                                    callback.invoke(result != null ? result.getData() : null);
                                }
                            }

                            @Override
                            public void onError(ApiResult<AccountInfo> result, int errCode, String errMsg) {
                                if (callback != null) {
                                    callback.invoke(null);
                                }
                            }
                        });
    }

    @Override
    public boolean isLoggedIn() {
        return SettingsHolder.INSTANCE.isLoggedIn();
    }

    @Override
    public void refresh() {
        // Initialises the login SDK and starts its session with the listeners below.
        LoginInitializer.init(AppContext.getContext(), StringDecoder.decode(""));
        try {
            Context context = AppContext.getContext();
            LoginSession.Builder builder = LoginSession.createBuilder(context);
            builder.setConfig(loginConfig);
            builder.setEventListener(eventListener);
            builder.setResultListener(new LoginResultListener() {
                @Override
                public void onResult(int code, Bundle bundle) {
                }
            });
            builder.setResultListener(new LoginResultAdapter() {
            });
            builder.start();
        } catch (Exception ignored) {
        }
    }

    @Override
    public WalletFragment getFragment() {
        return new WalletFragment();
    }

    @Override
    public void checkAuth(Context context, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        try {
            UserInfo userInfo = UserStore.getUserInfo(context);
            if (userInfo != null) {
                CharSequence token = userInfo.token;
                Intrinsics.checkNotNullExpressionValue(token, StringDecoder.decode(""));
                if (token.length() > 0) {
                    if (callback != null) {
                        callback.invoke(true);
                        return;
                    }
                    return;
                }
            }
            AccountService.Launcher.launch(context, 11).start(new LoginErrorListener() {
                @Override
                public void onPrePrepare(int type) {
                }

                @Override
                public void onPrepareFinish() {
                }

                @Override
                public void onPreLogin(int type) {
                }

                @Override
                public void onLoginSuccess(UserInfo loggedInUser) {
                    if (callback != null) {
                        callback.invoke(true);
                    }
                }

                @Override
                public void onLoginFailed(int code, String msg) {
                    if (callback != null) {
                        callback.invoke(false);
                    }
                }
            });
        } catch (Exception ignored) {
            if (callback != null) {
                callback.invoke(false);
            }
        }
    }

    // Reports an event for each of the fixed withdrawal amounts; other amounts are not reported.
    public final void trackAmountEvent(double amount) {
        final String eventName = amount == 0.3d ? StringDecoder.decode("")
                : (amount == 0.5d ? StringDecoder.decode("")
                        : (amount == 1.0d ? StringDecoder.decode("")
                                : (amount == 3.0d ? StringDecoder.decode("")
                                        : null)));
        if (eventName == null) return;
        EventTracker.track(eventName, null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void login(Activity activity,
            final Function1<? super Boolean, Unit> callback) {
        if (activity != null) {
            new LoginHelper(activity)
                    .login(new Callback2<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            if (callback != null) {
                                callback.invoke(true);
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            if (callback != null) {
                                callback.invoke(false);
                            }
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }
    }

    @Override
    public void submitRecord(final Context context,
            final int levelId,
            final int level,
            final double amount, final String ritId, final String taskName,
            final Function1<? super Boolean, Unit> callback) {
        ChannelRegistry.getMineChannel()
                .loadAccount(false, new Function1<AccountInfo, Unit>() {
                    @Override
                    public Unit invoke(final AccountInfo accountInfo) {
                        if (accountInfo == null) {
                            if (callback != null) {
                                callback.invoke(false);
                            }
                            ToastCompat.show(context, TextIds.WITHDRAW_FAILED, 0);
                            return Unit.INSTANCE;
                        }
                        if (accountInfo.isBindWechat()) {
                            withdrawWithTask(context, levelId, level, amount, ritId,
                                    accountInfo, taskName, callback);
                            return Unit.INSTANCE;
                        } else {
                            // 跳转微信授权
                            if (isTaskCompleted()) {
                                EventTracker.trackDetailed(StringDecoder.decode(""), null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, 131070,
                                        null);
                                ChannelRegistry.getMineChannel().login(
                                        context instanceof Activity ? (Activity) context : null, new Function1<Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(Boolean success) {
                                                if (success) {
                                                    EventTracker.track(StringDecoder.decode(""),
                                                            null, null, null, null, null, null, null, null, null, null,
                                                            2046, null);
                                                    withdrawWithTask(context, levelId, level,
                                                            amount, ritId, accountInfo, taskName, callback);
                                                } else {
                                                    if (callback != null) {
                                                        callback.invoke(false);
                                                    }
                                                    ToastCompat.show(context, TextIds.WITHDRAW_FAILED, 0);
                                                }
                                                return Unit.INSTANCE;
                                            }
                                        });
                            } else {
                                if (callback != null) {
                                    callback.invoke(false);
                                }
                                ToastCompat.show(context, TextIds.TASK_NOT_COMPLETED, 0);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                });
    }

    public final void withdrawWithTask(final Context context,
            final int levelId,
            final int level,
            final double amount, String ritId,
            final AccountInfo accountInfo,
            String taskName,
            final Function1<? super Boolean, Unit> callback) {
        ChannelRegistry.getCoinChannel()
                .withdrawChannel(amount, ritId == null ? "" : ritId,
                        accountInfo.getNickName() == null ? "" : accountInfo.getNickName(),
                        accountInfo.getMobile() == null ? "" : accountInfo.getMobile(),
                        String.valueOf(level),
                        levelId,
                        taskName,
                        new Function1<SignRelationTaskBean, Unit>() {
                            @Override
                            public Unit invoke(SignRelationTaskBean signRelationTaskBean) {
                                Object submitTaskCode = signRelationTaskBean != null ? signRelationTaskBean.getSubmitTaskCode() : null;
                                if (Intrinsics.areEqual(submitTaskCode, StringDecoder.decode(""))) {
                                    if (context != null) {
                                        trackAmountEvent(amount);
                                        new WithdrawDialog(context, String.valueOf(amount)).show();
                                    }

                                    if (callback != null) {
                                        callback.invoke(true);
                                    }
                                } else {
                                    int textId = Intrinsics.areEqual(submitTaskCode, StringDecoder.decode(""))
                                            ? TextIds.WITHDRAW_REJECTED : TextIds.WITHDRAW_FAILED;
                                    if (callback != null) {
                                        callback.invoke(false);
                                    }
                                    ToastCompat.show(context, textId, 0);
                                }
                                return Unit.INSTANCE;
                            }
                        });
    }

    public final void withdraw(final Context context,
            final int levelId,
            final int level,
            final double amount, String ritId,
            final AccountInfo accountInfo,
            final Function1<? super Boolean, Unit> callback) {
        ChannelRegistry.getCoinChannel()
                .withdrawTask(amount, ritId == null ? "" : ritId,
                        accountInfo.getNickName() == null ? "" : accountInfo.getNickName(),
                        accountInfo.getMobile() == null ? "" : accountInfo.getMobile(),
                        String.valueOf(level),
                        levelId,
                        new Function1<SignRelationTaskBean, Unit>() {
                            @Override
                            public Unit invoke(SignRelationTaskBean signRelationTaskBean) {
                                Object submitTaskCode = signRelationTaskBean != null ? signRelationTaskBean.getSubmitTaskCode() : null;
                                if (Intrinsics.areEqual(submitTaskCode, StringDecoder.decode(""))) {
                                    if (context != null) {
                                        trackAmountEvent(amount);
                                        new WithdrawDialog(context, String.valueOf(amount)).show();
                                    }

                                    if (callback != null) {
                                        callback.invoke(true);
                                    }
                                } else {
                                    int textId = Intrinsics.areEqual(submitTaskCode, StringDecoder.decode(""))
                                            ? TextIds.WITHDRAW_REJECTED : TextIds.WITHDRAW_FAILED;
                                    if (callback != null) {
                                        callback.invoke(false);
                                    }
                                    ToastCompat.show(context, textId, 0);
                                }
                                return Unit.INSTANCE;
                            }
                        });
    }

    @Override
    public void submitRecord(final Context context,
            final int levelId,
            final int level,
            final double amount, final String ritId,
            final Function1<? super Boolean, Unit> callback) {
        ChannelRegistry.getMineChannel()
                .loadAccount(false, new Function1<AccountInfo, Unit>() {
                    @Override
                    public Unit invoke(final AccountInfo accountInfo) {
                        if (accountInfo == null) {
                            if (callback != null) {
                                callback.invoke(false);
                            }
                            ToastCompat.show(context, TextIds.WITHDRAW_FAILED, 0);
                            return Unit.INSTANCE;
                        }

                        if (accountInfo.isBindWechat()) {
                            withdraw(context, levelId, level, amount, ritId, accountInfo,
                                    callback);
                            return Unit.INSTANCE;
                        } else {
                            if (isTaskCompleted()) {
                                EventTracker.trackDetailed(StringDecoder.decode(""), null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, 131070,
                                        null);
                                ChannelRegistry.getMineChannel().login(
                                        context instanceof Activity ? (Activity) context : null, new Function1<Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(Boolean success) {
                                                if (success) {
                                                    EventTracker.track(StringDecoder.decode(""),
                                                            null, null, null, null, null, null, null, null, null, null,
                                                            2046, null);
                                                    withdraw(context, levelId, level,
                                                            amount, ritId, accountInfo, callback);
                                                } else {
                                                    if (callback != null) {
                                                        callback.invoke(false);
                                                    }
                                                    ToastCompat.show(context, TextIds.WITHDRAW_FAILED, 0);
                                                }
                                                return Unit.INSTANCE;
                                            }
                                        });
                            } else {
                                if (callback != null) {
                                    callback.invoke(false);
                                }
                                ToastCompat.show(context, TextIds.TASK_NOT_COMPLETED, 0);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                });
    }

    @Override
    public void observeCount(String amount,
            final Function2<? super Integer, ? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(amount, StringDecoder.decode(""));
        Context context = AppContextHolder.INSTANCE.getContext();

        if (context != null) {
            ServiceFactory.INSTANCE.createTasksRepository(context).execTask(
                    new WithdrawRelationLoader(amount), new ErrorAwareCallback<WithdrawEntity>() {
                        @Override
                        public void onResult(ApiResult<WithdrawEntity> result) {

                            WithdrawEntity withdrawEntity = result != null ? result.getData() : null;
                            if (withdrawEntity != null) {
                                ArrayList<WithdrawBean> list = null;
                                WithdrawStatus status = withdrawEntity.getStatus();
                                if (status != null) {
                                    WithdrawInfo withdrawInfo = status.getWithdrawInfo();
                                    if (withdrawInfo != null) {
                                        list = withdrawInfo.getDaily();
                                    }
                                }
                                if (list != null && withdrawEntity.getStatus().getWithdrawInfo().getDaily().size() != 0) {
                                    WithdrawBean withdrawBean = withdrawEntity.getStatus().getWithdrawInfo()
                                            .getDaily().get(0);
                                    if (callback != null) {
                                        callback.invoke(
                                                withdrawBean.getLevel_id(),
                                                withdrawBean.getLevel());
                                    }
                                }
                            }
                        }
                    });
        }
    }

    public boolean isTaskCompleted() {
        return ServiceClient.get(AppContext.getContext(), StringDecoder.decode(""))
                .execute();
    }

    public final LoginConfig loginConfig = new LoginConfig() {
        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public Bundle getExtras() {
            return new Bundle();
        }

        @Override
        public String getExtraParam() {
            return null;
        }

        @Override
        public String getAppId() {
            return StringDecoder.decode("");
        }

        @Override
        public String getChannelId() {
            try {
                return AppContext.getChannel();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public String getVersionName() {
            String versionName = AppContext.getVersionName();
            Intrinsics.checkNotNullExpressionValue(versionName, StringDecoder.decode(""));
            return versionName;
        }

        @Override
        public String getHost() {
            return StringDecoder.decode("");
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[]{9, 11};
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public String getClientVersion() {
            try {
                return AppContext.getVersionName();
            } catch (Exception e) {
                return null;
            }
        }
    };

    public final LoginEventListener eventListener = new LoginEventListener() {
        @Override
        @SuppressLint({"WrongConstant"})
        public void onEvent(Context context, int type, String message) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
        }
    };

    @Override
    public String getStringValue(Context context, String content) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(content, StringDecoder.decode(""));
        try {
            UserInfo userInfo = UserStore.getUserInfo(context);
            return userInfo == null ? null : TokenCrypto.process(context, userInfo, content);
        } catch (Exception ignored) {
            return null;
        }
    }
}
