package app.mine.withdraw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.bridge.home.IHomeChannel;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;
import com.weldeza.stepcount.mine.bean.WithdrawStatus;
import com.weldeza.stepcount.tools.HandlerUtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import app.net.client.ServiceFactory;
import app.livedata.LiveDataKt;
import app.analytics.AppUtils;
import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.core.env.AppContext;
import app.coin.task.RewardStatus;
import app.coin.position.AdPosition;
import com.weldeza.service.listener.AdListener;
import app.core.feature.common.anim.ViewAnimations;
import app.core.main.base.fragment.BaseFragment;
import app.core.ui.common.bubble.BubblePopup;
import app.core.ui.common.bubble.BubblePopupBuilder;
import app.ui.dialog2.AutoDismissDialog;
import app.ui.dialog2.BaseDialog;
import app.startup3.StringDecoder;
import app.ui.toast.ToastCompat;
import app.makemoney.mine.EarnTypeProvider;
import app.makemoney.mine.ItemLayoutIds;
import app.makemoney.mine.SettingsHolder;
import app.makemoney.mine.TextIds;
import app.makemoney.mine.WidgetIds;
import uc2.ucf.uc2.uc2.withdraw.DailyWithdraw;
import uc2.ucf.uc2.uc2.withdraw.UiState;
import uc2.ucf.uc2.uc2.withdraw.WithdrawMapper;
import app.dialog.fragment.CenterDialogFragment;

public final class WithdrawFragment extends BaseFragment {
    public Function0<Unit> onCompleted;
    public RewardOptionAdapter recordAdapter;
    public WithdrawEntity currentEntity;
    public boolean needsRefresh;
    public boolean rewardEnabled;
    public AutoDismissDialog loadingDialog;
    public boolean isRequesting;
    public AutoDismissDialog watchVideoDialog;
    public View adContainer;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Lazy viewModel;

    public WithdrawFragment() {
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                ServiceFactory factory = ServiceFactory.INSTANCE;
                Context context = WithdrawFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                return factory.createViewModelFactory(context);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        Function0<Fragment> ownerProducer = () -> this;

        viewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(WalletViewModel.class),

                () -> {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                    Intrinsics.checkNotNull(viewModelStore, StringDecoder.decode(""));
                    return viewModelStore;
                },

                factoryProducer);
    }

    @Override
    public int getLayoutId() {
        return ItemLayoutIds.FRAGMENT_WITHDRAW;
    }

    @Override
    public void onInit(Bundle bundle) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        EventTracker.track(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);

        final ImageView close = (ImageView) findCachedView(WidgetIds.CLOSE);
        if (close != null) {
            close.setOnClickListener(clicked -> onCloseClick(this, clicked));
        }

        final TextView redPackage = (TextView) findCachedView(WidgetIds.RED_PACKAGE);
        if (redPackage != null) {
            redPackage.setOnClickListener(clicked -> onRedPackageClick(this, clicked));
        }

        TextView watchVideo = (TextView) findCachedView(WidgetIds.WATCH_VIDEO);
        if (watchVideo != null) {
            watchVideo.setOnClickListener(clicked -> onWatchVideoClick(this, clicked));
        }

        TextView checkRecord = (TextView) findCachedView(WidgetIds.CHECK_RECORD);
        if (checkRecord != null) {
            checkRecord.setOnClickListener(clicked -> onRecordClick(this, clicked));
        }

        TextView myRecord = (TextView) findCachedView(WidgetIds.MY_RECORD);
        if (myRecord != null) {
            myRecord.setOnClickListener(WithdrawFragment::openRecordPage);
        }

        RecyclerView rewardOptionRecyclerView = (RecyclerView) findCachedView(WidgetIds.REWARD_OPTIONS);
        if (rewardOptionRecyclerView != null) {
            final class RewardEnabledCallback extends Lambda implements Function1 {
                public RewardEnabledCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object object) {
                    invoke(((Boolean) object).booleanValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(boolean z) {
                    rewardEnabled = z;
                }
            }
            RewardOptionAdapter adapter = new RewardOptionAdapter(new RewardEnabledCallback());
            recordAdapter = adapter;
            adapter.setOnItemChildClickListener((quickAdapter, itemView, position) -> onRewardItemClick(this, quickAdapter, itemView, position));
            rewardOptionRecyclerView.setAdapter(adapter);
            rewardOptionRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
                    Intrinsics.checkNotNullParameter(outRect, StringDecoder.decode(""));
                    Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode(""));
                    Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
                    Intrinsics.checkNotNullParameter(state, StringDecoder.decode(""));
                    super.getItemOffsets(outRect, itemView, parent, state);
                    if (parent.getChildAdapterPosition(itemView) != 0) {
                        outRect.top = AppUtils.dpToPx(10);
                    }
                }
            });
        }

        if (!SettingsHolder.INSTANCE.hasShownTip()) {
            postPendingTip();
        } else if (!SettingsHolder.INSTANCE.hasShownGuide()) {
            needsRefresh = true;
        }

        EventBus.getDefault().register(this);

        final class StateObserver extends Lambda implements Function1 {
            public StateObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                invoke((UiState) object);
                return Unit.INSTANCE;
            }

            public final void invoke(UiState state) {
                Intrinsics.checkNotNullExpressionValue(state, StringDecoder.decode(""));
                handleState(state);
            }
        }
        LiveDataKt.observe(this, getViewModel().getUiState(), new StateObserver());
        getViewModel().loadRedPackageData();

        final class TipAnimationTask extends Lambda implements Function0 {
            public TipAnimationTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                showTip();
                return Unit.INSTANCE;
            }

            public final void showTip() {
                TextView watchVideo = (TextView) findCachedView(WidgetIds.WATCH_VIDEO);
                if (watchVideo != null) {
                    ViewAnimations.startAnimation(watchVideo, 0L, null, 3, null);
                }
            }
        }
        HandlerUtilsKt.postDelayed$default(this, 300L, null, new TipAnimationTask(), 2, null);
    }

    public static final void onBubbleAction(BubblePopup bubblePopup, WithdrawFragment withdrawFragment, View withdrawView, View closeView) {
        Intrinsics.checkNotNullParameter(withdrawFragment, StringDecoder.decode(""));

        if (withdrawView != null) {
            EventTracker.trackDetailed(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            bubblePopup.dismiss();
            withdrawFragment.showRecordGuide();
            withdrawFragment.showRedPackage();
        } else if (closeView != null) {
            EventTracker.trackDetailed(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            bubblePopup.dismiss();
            if (!SettingsHolder.INSTANCE.hasShownGuide()) {
                withdrawFragment.showRecordGuide();
            }
        }
    }

    public static final void onCloseClick(WithdrawFragment withdrawFragment, View it) {
        Intrinsics.checkNotNullParameter(withdrawFragment, StringDecoder.decode(""));
        if (withdrawFragment.rewardEnabled) {
            ChannelRegistry.getAdChannel().showOverlayAd(AppContext.Companion.get().getActivity(ChannelRegistry.getHomeChannel().getTargetClass()), null);
        }
        Function0<Unit> callback = withdrawFragment.onCompleted;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void openRecordPage(View view) {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }

    public static final void onRewardItemClick(WithdrawFragment withdrawFragment, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(withdrawFragment, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(baseQuickAdapter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        if (RewardStatus.INSTANCE.getLeftCount() <= 0) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            String string = withdrawFragment.getString(TextIds.NO_CHANCES_LEFT);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
            ToastCompat.show(context, string, 0);
            return;
        }
        Object item = baseQuickAdapter.getItem(position);
        DailyWithdraw dailyWithdraw = item instanceof DailyWithdraw ? (DailyWithdraw) item : null;
        if (dailyWithdraw != null) {
            withdrawFragment.onDailyWithdrawClick(dailyWithdraw);
        }
    }

    public static final void showBubble(TextView textView, WithdrawFragment withdrawFragment) {
        Intrinsics.checkNotNullParameter(textView, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(withdrawFragment, StringDecoder.decode(""));
        BubblePopupBuilder builder = new BubblePopupBuilder();
        builder.anchor(textView);

        builder.setWidth(200);
        builder.setOffset(20);
        builder.setOutsideTouchable(false);

        builder.setListener(new BubblePopupBuilder.BubbleListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onAction() {
                EventTracker.track(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                SettingsHolder.INSTANCE.markTipShown();
                ChannelRegistry.getAdChannel().releaseAds();
            }
        });
        builder.setContent(new ShakeHintItem());

        BubblePopup popup = builder.build();
        popup.setOnActionClick((clickView, closeView) -> onBubbleAction(popup, withdrawFragment, clickView, closeView));
        popup.setOnDismiss(WithdrawFragment::logBubbleDismiss);

        FragmentActivity activity = withdrawFragment.getActivity();
        if (activity != null) {
            popup.show(activity);
        }
    }

    public static final void logBubbleDismiss() {
        EventTracker.trackDetailed(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
    }

    public final WalletViewModel getViewModel() {
        return (WalletViewModel) viewModel.getValue();
    }

    public static final void onRedPackageClick(WithdrawFragment withdrawFragment, View it) {
        Intrinsics.checkNotNullParameter(withdrawFragment, StringDecoder.decode(""));
        withdrawFragment.showRedPackage();
    }

    public static final void onWatchVideoClick(WithdrawFragment withdrawFragment, View it) {
        Intrinsics.checkNotNullParameter(withdrawFragment, StringDecoder.decode(""));
        withdrawFragment.showWatchVideoDialog();
    }

    public static final void onRecordClick(WithdrawFragment withdrawFragment, View it) {
        Intrinsics.checkNotNullParameter(withdrawFragment, StringDecoder.decode(""));
        CenterDialogFragment dialogFragment = new CenterDialogFragment();
        FragmentManager childFragmentManager = withdrawFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.decode(""));
        dialogFragment.show(childFragmentManager, StringDecoder.decode(""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseAds();
        TextView watchVideo = (TextView) findCachedView(WidgetIds.WATCH_VIDEO);
        if (watchVideo != null) {
            ViewAnimations.stopAnimation(watchVideo);
        }
        EventBus.getDefault().unregister(this);
        clearViewCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataUpdate(RewardStatus rewardStatus) {
        Intrinsics.checkNotNullParameter(rewardStatus, StringDecoder.decode(""));
        refreshViews();
    }

    public final void showWithdrawConfirm(int levelId, int level, double amount) {
        Context ctx = getContext();
        if (ctx != null) {
            final class ConfirmCallback extends Lambda implements Function1 {
                public ConfirmCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object object) {
                    invoke((Dialog) object);
                    return Unit.INSTANCE;
                }

                public final void invoke(Dialog dialogBase) {
                    Intrinsics.checkNotNullParameter(dialogBase, StringDecoder.decode(""));
                    showBonusDialog(dialogBase, levelId, level, amount);
                }
            }

            final class LevelSelectCallback extends Lambda implements Function0 {
                public LevelSelectCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    selectLevel();
                    return Unit.INSTANCE;
                }

                public final void selectLevel() {
                    onLevelSelected(levelId, level, amount);
                }
            }
            ChannelRegistry.getCoinChannel().showProgress(ctx, amount, new ConfirmCallback(), new LevelSelectCallback());
        }
    }

    public final void onLevelSelected(int levelId, int level, double amount) {
    }

    public final void requestWithdraw(int levelId, int level, double amount, String requestId) {
        if (isRequesting) {
            return;
        }

        isRequesting = true;

        final class WithdrawResultCallback extends Lambda implements Function1 {
            public WithdrawResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                invoke(((Boolean) object).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean success) {
                isRequesting = false;
                if (success) {
                    getViewModel().loadRedPackageData();
                }
            }
        }

        ChannelRegistry.getMineChannel().submitRecord(getContext(), levelId, level, amount, requestId, new WithdrawResultCallback());
    }

    public final void showAdDialog(Dialog dialog) {
        if (!ChannelRegistry.getHomeChannel().canShow(getContext())) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            AutoDismissDialog baseDialog = loadingDialog;
            if (baseDialog == null) {
                baseDialog = new AutoDismissDialog(activity, null, null, 6, null);
            }
            loadingDialog = baseDialog;
            if (baseDialog != null) {
                baseDialog.show();
            }

            ChannelRegistry.getAdChannel().showRewardPlayAd(activity, new AdListener() {
                @Override
                public void onAdShown() {
                    super.onAdShown();
                }

                @Override
                public void onRewardVerified(String ecpm, String ritId) {
                    super.onRewardVerified(ecpm, ritId);
                    dialog.dismiss();
                    Context ctx = getContext();
                    if (ctx != null) {
                        reportReward(ctx, ecpm, ritId, EarnTypeProvider.INSTANCE.getPosition());
                    }
                    showBannerAd();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    dialog.dismiss();
                }

                @Override
                public void onAdFailed() {
                    super.onAdFailed();
                }

                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                    BaseDialog shownDialog = loadingDialog;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                    loadBannerAd();
                }

                @Override
                public void onAdError() {
                    super.onAdError();
                    dialog.dismiss();
                }

                @Override
                public void onAdSkipped() {
                    super.onAdSkipped();
                    dialog.dismiss();
                }

                @Override
                public void onAdStart() {
                    super.onAdStart();
                }

                @Override
                public void onAdComplete() {
                    super.onAdComplete();
                }

                @Override
                public void onAdClick() {
                    super.onAdClick();
                }
            });
        }
    }

    public final void showWatchVideoDialog() {
        if (!ChannelRegistry.getHomeChannel().canShow(getContext())) {
            return;
        }

        Context ctx = getContext();
        if (ctx != null) {
            AutoDismissDialog baseDialog = watchVideoDialog;
            if (baseDialog == null) {
                baseDialog = new AutoDismissDialog(ctx, null, null, 6, null);
            }
            watchVideoDialog = baseDialog;
            if (baseDialog != null) {
                baseDialog.show();
            }
        }

        ChannelRegistry.getAdChannel().showTaskAd(getActivity(), new AdListener() {
            @Override
            public void onAdShown() {
                super.onAdShown();
            }

            @Override
            public void onRewardVerified(String ecpm, String ritId) {
                super.onRewardVerified(ecpm, ritId);

                Context ctx = getContext();
                if (ctx != null) {
                    reportReward(ctx, ecpm, ritId, AdPosition.WALLET_WATCH_VIDEO);
                }
                showBannerAd();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
            }

            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                BaseDialog shownDialog = watchVideoDialog;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
                loadBannerAd();
            }

            @Override
            public void onAdError() {
                super.onAdError();
            }

            @Override
            public void onAdSkipped() {
                super.onAdSkipped();
            }

            @Override
            public void onAdStart() {
                super.onAdStart();
            }

            @Override
            public void onAdComplete() {
                super.onAdComplete();
            }

            @Override
            public void onAdClick() {
                super.onAdClick();
            }
        });
    }

    public final void showBonusDialog(Dialog dialog, int levelId, int level, double value) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ChannelRegistry.getAdChannel().showReward(activity, new AdListener() {
                @Override
                public void onAdShown() {
                    super.onAdShown();
                }

                @Override
                public void onRewardVerified(String ecpm, String ritId) {
                    super.onRewardVerified(ecpm, ritId);
                    requestWithdraw(levelId, level, value, ritId);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    dialog.dismiss();
                }

                @Override
                public void onAdFailed() {
                    super.onAdFailed();
                }

                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                }

                @Override
                public void onAdError() {
                    super.onAdError();
                    dialog.dismiss();
                }

                @Override
                public void onAdSkipped() {
                    super.onAdSkipped();
                    dialog.dismiss();
                }

                @Override
                public void onAdStart() {
                    super.onAdStart();
                }

                @Override
                public void onAdComplete() {
                    super.onAdComplete();
                }

                @Override
                public void onAdClick() {
                    super.onAdClick();
                }
            });
        }
    }

    public final void showRedPackage() {
        Context context = getContext();
        if (context != null) {
            Ref.DoubleRef ecpm = new Ref.DoubleRef();
            Ref.ObjectRef<String> ritId = new Ref.ObjectRef<>();
            ritId.element = "";

            final class HomePopupCallback extends Lambda implements Function0 {
                public HomePopupCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    showHome();
                    return Unit.INSTANCE;
                }

                public final void showHome() {
                    if (ChannelRegistry.getHomeChannel().hasUpdate()) {
                        ChannelRegistry.getHomeChannel().show(getActivity(), null);
                    }
                }
            }

            final class RewardInfoCallback extends Lambda implements Function2 {
                public RewardInfoCallback() {
                    super(2);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke(((Number) first).doubleValue(), (String) second);
                    return Unit.INSTANCE;
                }

                public final void invoke(double value, String id) {
                    Intrinsics.checkNotNullParameter(id, StringDecoder.decode(""));
                    ecpm.element = value;
                    ritId.element = id;
                }
            }

            final class SignTaskCallback extends Lambda implements Function0 {
                public SignTaskCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ChannelRegistry.getCoinChannel().signTask(StringDecoder.decode(""), ecpm.element, ritId.element, (Function1) x -> {

                        SignRelationTaskBean signRelationTaskBean = (SignRelationTaskBean) x;
                        int i = 0;

                        if (signRelationTaskBean != null) {
                            SignPromotionBean promotion = signRelationTaskBean.getPromotion();
                            if (promotion != null) {
                                ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                                if (incentContents != null) {
                                    IncentContentsItemBean itemBean = kotlin.collections.CollectionsKt.getOrNull(incentContents, 0);
                                    if (itemBean != null) {
                                        i = itemBean.getValue();
                                    }
                                }
                            }
                        }

                        ChannelRegistry.getCoinChannel().updateCountdown(i);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }
            }

            ChannelRegistry.getHomeChannel().show(context, AdPosition.WALLET_RED_PACKAGE,
                    new HomePopupCallback(), new RewardInfoCallback(), new SignTaskCallback(), null, rewardEnabled);
        }
    }

    public final void bindWithdraw(WithdrawEntity withdrawEntity) {
        if (withdrawEntity == null) {
            return;
        }

        TextView completeTv = (TextView) findCachedView(WidgetIds.LEFT_COUNT);
        if (completeTv != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = getString(TextIds.LEFT_COUNT_FORMAT);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
            String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(RewardStatus.INSTANCE.getLeftCount())}, 1));
            Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
            completeTv.setText(format);
        }

        String balance = RewardStatus.INSTANCE.getBalance();
        WithdrawStatus status = withdrawEntity.getStatus();
        List list = status != null ? WithdrawMapper.map(status) : null;

        BaseQuickAdapter adapter = recordAdapter;
        if (adapter != null) {
            adapter.setList(list);
        }

        if (needsRefresh) {
            showRecordGuide();
        }

        TextView amountTv = (TextView) findCachedView(WidgetIds.BALANCE);
        if (amountTv != null) {
            amountTv.setText(balance);
        }

        TextView amountTv2 = (TextView) findCachedView(WidgetIds.BALANCE_YUAN);
        if (amountTv2 != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = getString(TextIds.BALANCE_YUAN_FORMAT);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
            String format = String.format(string, Arrays.copyOf(new Object[]{RewardStatus.INSTANCE.getGoal()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
            amountTv2.setText(format);
        }
    }

    public final void handleState(UiState uiState) {
        if (uiState instanceof UiState.Idle) {
        } else if (uiState instanceof UiState.Loading) {
        } else if (uiState instanceof UiState.Flag) {
        } else if (uiState instanceof UiState.Success) {
            Object data = ((UiState.Success) uiState).getValue();
            WithdrawEntity withdrawEntity = data instanceof WithdrawEntity ? (WithdrawEntity) data : null;
            currentEntity = withdrawEntity;
            bindWithdraw(withdrawEntity);
        }
    }

    public final void onDailyWithdrawClick(DailyWithdraw dailyWithdraw) {
        if (currentEntity == null) {
            return;
        }

        int rate = RewardStatus.INSTANCE.getRate();
        double curYuan = Double.parseDouble(RewardStatus.INSTANCE.getBalance()) / rate;
        double needYuan = dailyWithdraw.getLevel() / 100.0d;
        Context context = getContext();
        if (context != null) {
            if (curYuan < needYuan) {
                ChannelRegistry.getAdChannel().preloadReward();
                ChannelRegistry.getAdChannel().preloadVideo();
                EventTracker.track(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);

                final class InterstitialCallback extends Lambda implements Function0 {
                    public InterstitialCallback() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        showInterstitialAd(false);
                        return Unit.INSTANCE;
                    }
                }

                final class AdDialogCallback extends Lambda implements Function1 {
                    public AdDialogCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object second) {
                        invoke((Dialog) second);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Dialog dialogBase) {
                        Intrinsics.checkNotNullParameter(dialogBase, StringDecoder.decode(""));
                        showAdDialog(dialogBase);
                    }
                }
                ChannelRegistry.getCoinChannel().showPrompt(context, new InterstitialCallback(), new AdDialogCallback());
            } else {
                ChannelRegistry.getAdChannel().preloadInterstitial();
                showWithdrawConfirm(dailyWithdraw.getLevelId(), dailyWithdraw.getLevel(), needYuan);
            }
        }
    }

    public final void setOnCompleted(Function0<Unit> callback) {
        onCompleted = callback;
    }

    public final void showInterstitialAd(boolean isCompleted) {
        if (isCompleted && RewardStatus.INSTANCE.isWithdrawed()) {
            return;
        }
        FragmentActivity it = getActivity();
        if (it != null) {
            ChannelRegistry.getAdChannel().showDialogAd(it, null);
        }
    }

    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View cachedView = cache.get(id);
        if (cachedView == null) {
            View view = getView();
            if (view != null) {
                cachedView = view.findViewById(id);
                if (cachedView != null) {
                    cache.put(id, cachedView);
                    return cachedView;
                }
            }
            cachedView = null;
        }
        return cachedView;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    public final void reportReward(Context context, String amount, String requestId, AdPosition position) {
        final class RewardReportCallback extends Lambda implements Function0 {
            public RewardReportCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                ICoinChannel coinChannel = ChannelRegistry.getCoinChannel();
                String taskId = StringDecoder.decode("");
                double value = amount != null ? Double.parseDouble(amount) : 0.0d;
                String id = requestId;
                coinChannel.signTask(taskId, value, id == null ? "" : id,

                        (Function1) x -> {
                            int i = 0;

                            SignRelationTaskBean relationTaskBean = (SignRelationTaskBean) x;
                            if (relationTaskBean != null) {
                                SignPromotionBean promotion = relationTaskBean.getPromotion();
                                if (promotion != null) {
                                    ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                                    if (incentContents != null) {
                                        IncentContentsItemBean itemBean = kotlin.collections.CollectionsKt.getOrNull(incentContents, 0);
                                        if (itemBean != null) {
                                            i = itemBean.getValue();
                                        }
                                    }
                                }
                            }

                            ChannelRegistry.getCoinChannel().updateCountdown(i);
                            return Unit.INSTANCE;
                        });
                return Unit.INSTANCE;
            }
        }

        ChannelRegistry.getCoinChannel().showCountdown(context, position, null, new RewardReportCallback(), null);
    }

    public final void refreshViews() {
        TextView completeTv = (TextView) findCachedView(WidgetIds.LEFT_COUNT);
        if (completeTv != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = getString(TextIds.LEFT_COUNT_FORMAT);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
            String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(RewardStatus.INSTANCE.getLeftCount())}, 1));
            Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
            completeTv.setText(format);
        }

        TextView amountTv = (TextView) findCachedView(WidgetIds.BALANCE);
        if (amountTv != null) {
            amountTv.setText(RewardStatus.INSTANCE.getBalance());
        }

        TextView amountTv2 = (TextView) findCachedView(WidgetIds.BALANCE_YUAN);
        if (amountTv2 != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = getString(TextIds.BALANCE_YUAN_FORMAT);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
            String format = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(RewardStatus.INSTANCE.getBalance()) / RewardStatus.INSTANCE.getRate())}, 1));
            Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
            amountTv2.setText(format);
        }
    }

    public final void releaseAds() {
        ChannelRegistry.getAdChannel().releaseAds();
        ChannelRegistry.getAdChannel().destroyAds();
    }

    public final void showBannerAd() {
        ChannelRegistry.getAdChannel().showFeedAd((ViewGroup) adContainer, null);
    }

    public final void loadBannerAd() {
        adContainer = new FrameLayout(requireContext());
        ChannelRegistry.getAdChannel().preloadBanner();
    }

    public final void postPendingTip() {
        TextView redPackage = (TextView) findCachedView(WidgetIds.RED_PACKAGE);
        if (redPackage != null) {
            redPackage.post(new Runnable() {
                @Override
                public void run() {
                    showBubble(redPackage, WithdrawFragment.this);
                }
            });
        }
    }

    public final void showRecordGuide() {
        final class GuideTask extends Lambda implements Function0 {
            public GuideTask() {
                super(0);
            }

            public final void logGuideShown() {
                EventTracker.trackDetailed(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            }

            public final void onGuideAction(WithdrawFragment withdrawFragment, BubblePopup bubblePopup, View clickView, View closeView) {
                Intrinsics.checkNotNullParameter(withdrawFragment, StringDecoder.decode(""));
                if (clickView != null) {
                    EventTracker.trackDetailed(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);

                    boolean empty = false;
                    BaseQuickAdapter adapter = withdrawFragment.recordAdapter;
                    if (adapter != null) {
                        List list = adapter.getData();
                        if (list != null) {
                            empty = list.size() == 0;
                        }
                    }
                    if (!empty) {
                        BaseQuickAdapter firstAdapter = withdrawFragment.recordAdapter;
                        Intrinsics.checkNotNull(firstAdapter);
                        withdrawFragment.onDailyWithdrawClick((DailyWithdraw) firstAdapter.getData().get(0));
                    }
                } else if (closeView == null) {
                    return;
                } else {
                    EventTracker.trackDetailed(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
                }
                bubblePopup.dismiss();
            }

            @Override
            public Object invoke() {
                showGuide();
                return Unit.INSTANCE;
            }

            public final void showGuide() {
                RewardOptionAdapter adapter = recordAdapter;
                if (adapter != null) {
                    View view = adapter.getFirstView();
                    if (view != null) {
                        WithdrawFragment fragment = WithdrawFragment.this;
                        BubblePopupBuilder builder = new BubblePopupBuilder();
                        builder.anchor(view);

                        builder.setWidth(200);
                        builder.setOffset(20);
                        builder.setOutsideTouchable(false);

                        builder.setListener(new BubblePopupBuilder.BubbleListener() {
                            @Override
                            public void onDismiss() {
                            }

                            @Override
                            public void onAction() {
                                EventTracker.track(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                                SettingsHolder.INSTANCE.markGuideShown();
                            }
                        });

                        builder.setContent(new WaveHintItem());

                        BubblePopup popup = builder.build();
                        popup.setOnActionClick((clickView, closeView) -> onGuideAction(fragment, popup, clickView, closeView));
                        popup.setOnDismiss(this::logGuideShown);

                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            popup.show(activity);
                        }
                    }
                }
            }
        }
        HandlerUtilsKt.postDelayed$default(this, 200L, null, new GuideTask(), 2, null);
    }
}
