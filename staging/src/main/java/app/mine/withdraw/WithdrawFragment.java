package app.mine.withdraw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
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

import org.greenrobot.eventbus.ThreadMode;

import uc7.uba_2;
import uc7.uce_2;
import uc7.ud5.ua4.ua2;
import uc7.ud5.ua4.uc4_2;
import uc7.ud5.ua4.uc8_2;
import uc7.ud5.ua5.ucc_2;
import uc7.ud5.ua5.uc5_2;
import uc7.ud5.ua5.uc6_2;
import uc7.ud5.ua5.ud0_2;
import uc7.ud5.ua5.ud1_2;
import uc7.ud5.ua5.ud4;

import app.net.client.ServiceFactory;
import app.livedata.LiveDataKt;
import app.core.bridge.AppUtils;
import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.core.bridge.context.AppContext;
import app.coin.task.RewardStatus;
import app.core.bridge.data.ad.AdPosition;
import app.core.bridge.listener.AdListener;
import app.core.ui.common.anim.ViewAnimations;
import app.core.ui.common.base.BaseFragment;
import app.core.ui.common.bubble.BubblePopup;
import app.core.ui.common.bubble.BubblePopupBuilder;
import app.ui.dialog2.AutoDismissDialog;
import app.ui.dialog2.BaseDialog;
import app.core.ui.text.StringDecoder;
import app.core.ui.toast.ToastUtils;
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
    public ua2<uce_2> onCompleted;
    public RewardOptionAdapter recordAdapter;
    public WithdrawEntity currentEntity;
    public boolean needsRefresh;
    public boolean rewardEnabled;
    public AutoDismissDialog loadingDialog;
    public boolean isRequesting;
    public AutoDismissDialog watchVideoDialog;
    public View adContainer;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final uba_2 viewModel;

    public WithdrawFragment() {
        final class FactoryProducer extends uc6_2<ViewModelProvider.Factory> implements ua2<ViewModelProvider.Factory> {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                ServiceFactory factory = ServiceFactory.INSTANCE;
                Context context = WithdrawFragment.this.requireContext();
                uc5_2.£(context, StringDecoder.decode(""));
                return factory.getFactory(context);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        ua2<Fragment> ownerProducer = () -> this;

        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                ud1_2.¢(WalletViewModel.class),

                () -> {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                    uc5_2.¢(viewModelStore, StringDecoder.decode(""));
                    return viewModelStore;
                },

                factoryProducer);
    }

    @Override
    public int getLayoutId() {
        return ItemLayoutIds.FRAGMENT_WITHDRAW;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        uc5_2.¤(view, StringDecoder.decode(""));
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
            final class RewardEnabledCallback extends uc6_2 implements uc4_2 {
                public RewardEnabledCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object object) {
                    invoke(((Boolean) object).booleanValue());
                    return uce_2.¢;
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
                    uc5_2.¤(outRect, StringDecoder.decode(""));
                    uc5_2.¤(itemView, StringDecoder.decode(""));
                    uc5_2.¤(parent, StringDecoder.decode(""));
                    uc5_2.¤(state, StringDecoder.decode(""));
                    super.getItemOffsets(outRect, itemView, parent, state);
                    if (parent.getChildAdapterPosition(itemView) != 0) {
                        outRect.top = AppUtils.dp(10);
                    }
                }
            });
        }

        if (!SettingsHolder.INSTANCE.hasShownTip()) {
            postPendingTip();
        } else if (!SettingsHolder.INSTANCE.hasShownGuide()) {
            needsRefresh = true;
        }

        ucc.uba.ua2.ua4.¥().£(this);

        final class StateObserver extends uc6_2 implements uc4_2 {
            public StateObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                invoke((UiState) object);
                return uce_2.¢;
            }

            public final void invoke(UiState state) {
                uc5_2.£(state, StringDecoder.decode(""));
                handleState(state);
            }
        }
        LiveDataKt.observe(this, getViewModel().getState(), new StateObserver());
        getViewModel().refresh();

        final class TipAnimationTask extends uc6_2 implements ua2 {
            public TipAnimationTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                showTip();
                return uce_2.¢;
            }

            public final void showTip() {
                TextView watchVideo = (TextView) findCachedView(WidgetIds.WATCH_VIDEO);
                if (watchVideo != null) {
                    ViewAnimations.startAnimation(watchVideo, 0L, null, 3, null);
                }
            }
        }
        HandlerUtilsKt.postDelayed(this, 300L, null, new TipAnimationTask(), 2, null);
    }

    public static final void onBubbleAction(BubblePopup bubblePopup, WithdrawFragment withdrawFragment, View withdrawView, View closeView) {
        uc5_2.¤(withdrawFragment, StringDecoder.decode(""));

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
        uc5_2.¤(withdrawFragment, StringDecoder.decode(""));
        if (withdrawFragment.rewardEnabled) {
            ChannelRegistry.getAdChannel().showFloatingAd(AppContext.Companion.get().getActivity(ChannelRegistry.getHomeChannel().getAppContext()), null);
        }
        ua2<uce_2> callback = withdrawFragment.onCompleted;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void openRecordPage(View view) {
        uc2.ua3.ua2.ua2.ua5.ua2.£().¢(StringDecoder.decode("")).navigation();
    }

    public static final void onRewardItemClick(WithdrawFragment withdrawFragment, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        uc5_2.¤(withdrawFragment, StringDecoder.decode(""));
        uc5_2.¤(baseQuickAdapter, StringDecoder.decode(""));
        uc5_2.¤(view, StringDecoder.decode(""));
        if (RewardStatus.INSTANCE.getLeftCount() <= 0) {
            Context context = view.getContext();
            uc5_2.£(context, StringDecoder.decode(""));
            String string = withdrawFragment.getString(TextIds.NO_CHANCES_LEFT);
            uc5_2.£(string, StringDecoder.decode(""));
            ToastUtils.show(context, string, 0);
            return;
        }
        Object item = baseQuickAdapter.getItem(position);
        DailyWithdraw dailyWithdraw = item instanceof DailyWithdraw ? (DailyWithdraw) item : null;
        if (dailyWithdraw != null) {
            withdrawFragment.onDailyWithdrawClick(dailyWithdraw);
        }
    }

    public static final void showBubble(TextView textView, WithdrawFragment withdrawFragment) {
        uc5_2.¤(textView, StringDecoder.decode(""));
        uc5_2.¤(withdrawFragment, StringDecoder.decode(""));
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
                ChannelRegistry.getAdChannel().hideBanner();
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
        uc5_2.¤(withdrawFragment, StringDecoder.decode(""));
        withdrawFragment.showRedPackage();
    }

    public static final void onWatchVideoClick(WithdrawFragment withdrawFragment, View it) {
        uc5_2.¤(withdrawFragment, StringDecoder.decode(""));
        withdrawFragment.showWatchVideoDialog();
    }

    public static final void onRecordClick(WithdrawFragment withdrawFragment, View it) {
        uc5_2.¤(withdrawFragment, StringDecoder.decode(""));
        CenterDialogFragment dialogFragment = new CenterDialogFragment();
        FragmentManager childFragmentManager = withdrawFragment.getChildFragmentManager();
        uc5_2.£(childFragmentManager, StringDecoder.decode(""));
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
        ucc.uba.ua2.ua4.¥().¤(this);
        clearViewCache();
    }

    @ucc.uba.ua2.uc5_2(threadMode = ThreadMode.MAIN)
    public final void onUserDataUpdate(RewardStatus rewardStatus) {
        uc5_2.¤(rewardStatus, StringDecoder.decode(""));
        refreshViews();
    }

    public final void showWithdrawConfirm(int levelId, int level, double amount) {
        Context ctx = getContext();
        if (ctx != null) {
            final class ConfirmCallback extends uc6_2 implements uc4_2 {
                public ConfirmCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object object) {
                    invoke((Dialog) object);
                    return uce_2.¢;
                }

                public final void invoke(Dialog dialogBase) {
                    uc5_2.¤(dialogBase, StringDecoder.decode(""));
                    showBonusDialog(dialogBase, levelId, level, amount);
                }
            }

            final class LevelSelectCallback extends uc6_2 implements ua2 {
                public LevelSelectCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    selectLevel();
                    return uce_2.¢;
                }

                public final void selectLevel() {
                    onLevelSelected(levelId, level, amount);
                }
            }
            ChannelRegistry.getCoinChannel().showExchangeConfirm(ctx, amount, new ConfirmCallback(), new LevelSelectCallback());
        }
    }

    public final void onLevelSelected(int levelId, int level, double amount) {
    }

    public final void requestWithdraw(int levelId, int level, double amount, String requestId) {
        if (isRequesting) {
            return;
        }

        isRequesting = true;

        final class WithdrawResultCallback extends uc6_2 implements uc4_2 {
            public WithdrawResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                invoke(((Boolean) object).booleanValue());
                return uce_2.¢;
            }

            public final void invoke(boolean success) {
                isRequesting = false;
                if (success) {
                    getViewModel().refresh();
                }
            }
        }

        ChannelRegistry.getMineChannel().withdraw(getContext(), levelId, level, amount, requestId, new WithdrawResultCallback());
    }

    public final void showAdDialog(Dialog dialog) {
        if (!ChannelRegistry.getHomeChannel().isLoggedIn(getContext())) {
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

            ChannelRegistry.getAdChannel().showVideoAd(activity, new AdListener() {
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
        if (!ChannelRegistry.getHomeChannel().isLoggedIn(getContext())) {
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

        ChannelRegistry.getAdChannel().showWatchVideo(getActivity(), new AdListener() {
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
            ChannelRegistry.getAdChannel().showRewardAd(activity, new AdListener() {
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
            ucc_2 ecpm = new ucc_2();
            ud0_2<String> ritId = new ud0_2<>();
            ritId.element = "";

            final class HomePopupCallback extends uc6_2 implements ua2 {
                public HomePopupCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    showHome();
                    return uce_2.¢;
                }

                public final void showHome() {
                    if (ChannelRegistry.getHomeChannel().hasPendingPopup()) {
                        IHomeChannel.DefaultImpls.showPopup(ChannelRegistry.getHomeChannel(), getHostActivity(), null, 2, null);
                    }
                }
            }

            final class RewardInfoCallback extends uc6_2 implements uc8_2 {
                public RewardInfoCallback() {
                    super(2);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke(((Number) first).doubleValue(), (String) second);
                    return uce_2.¢;
                }

                public final void invoke(double value, String id) {
                    uc5_2.¤(id, StringDecoder.decode(""));
                    ecpm.element = value;
                    ritId.element = id;
                }
            }

            final class SignTaskCallback extends uc6_2 implements ua2 {
                public SignTaskCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ChannelRegistry.getCoinChannel().requestSignTask(StringDecoder.decode(""), ecpm.element, ritId.element, (uc4_2) x -> {

                        SignRelationTaskBean signRelationTaskBean = (SignRelationTaskBean) x;
                        int i = 0;

                        if (signRelationTaskBean != null) {
                            SignPromotionBean promotion = signRelationTaskBean.getPromotion();
                            if (promotion != null) {
                                ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                                if (incentContents != null) {
                                    IncentContentsItemBean itemBean = uc7.ud0.ud1_2.£(incentContents, 0);
                                    if (itemBean != null) {
                                        i = itemBean.getValue();
                                    }
                                }
                            }
                        }

                        ChannelRegistry.getCoinChannel().addCoin(i);
                        return uce_2.¢;
                    });
                    return uce_2.¢;
                }
            }

            IHomeChannel.DefaultImpls.show(ChannelRegistry.getHomeChannel(), context, AdPosition.WALLET_RED_PACKAGE,
                    new HomePopupCallback(), new RewardInfoCallback(), new SignTaskCallback(), null, rewardEnabled, 32, null);
        }
    }

    public final void bindWithdraw(WithdrawEntity withdrawEntity) {
        if (withdrawEntity == null) {
            return;
        }

        TextView completeTv = (TextView) findCachedView(WidgetIds.LEFT_COUNT);
        if (completeTv != null) {
            ud4 stringCompanion = ud4.¢;
            String string = getString(TextIds.LEFT_COUNT_FORMAT);
            uc5_2.£(string, StringDecoder.decode(""));
            String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(RewardStatus.INSTANCE.getLeftCount())}, 1));
            uc5_2.£(format, StringDecoder.decode(""));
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
            ud4 stringCompanion = ud4.¢;
            String string = getString(TextIds.BALANCE_YUAN_FORMAT);
            uc5_2.£(string, StringDecoder.decode(""));
            String format = String.format(string, Arrays.copyOf(new Object[]{RewardStatus.INSTANCE.getGoal()}, 1));
            uc5_2.£(format, StringDecoder.decode(""));
            amountTv2.setText(format);
        }
    }

    public final void handleState(UiState uiState) {
        if (uiState instanceof UiState.Idle) {
        } else if (uiState instanceof UiState.Done) {
        } else if (uiState instanceof UiState.Flag) {
        } else if (uiState instanceof UiState.Success) {
            Object data = ((UiState.Success) uiState).getData();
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
                ChannelRegistry.getAdChannel().requestRewardVideo();
                ChannelRegistry.getAdChannel().preloadRewardVideo();
                EventTracker.track(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);

                final class InterstitialCallback extends uc6_2 implements ua2 {
                    public InterstitialCallback() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        showInterstitialAd(false);
                        return uce_2.¢;
                    }
                }

                final class AdDialogCallback extends uc6_2 implements uc4_2 {
                    public AdDialogCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object second) {
                        invoke((Dialog) second);
                        return uce_2.¢;
                    }

                    public final void invoke(Dialog dialogBase) {
                        uc5_2.¤(dialogBase, StringDecoder.decode(""));
                        showAdDialog(dialogBase);
                    }
                }
                ChannelRegistry.getCoinChannel().showRewardPrompt(context, new InterstitialCallback(), new AdDialogCallback());
            } else {
                ChannelRegistry.getAdChannel().prepareWithdraw();
                showWithdrawConfirm(dailyWithdraw.getLevelId(), dailyWithdraw.getLevel(), needYuan);
            }
        }
    }

    public final void setOnCompleted(ua2<uce_2> callback) {
        onCompleted = callback;
    }

    public final void showInterstitialAd(boolean isCompleted) {
        if (isCompleted && RewardStatus.INSTANCE.isWithdrawed()) {
            return;
        }
        FragmentActivity it = getActivity();
        if (it != null) {
            ChannelRegistry.getAdChannel().showInterstitial(it, null);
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
        final class RewardReportCallback extends uc6_2 implements ua2 {
            public RewardReportCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                ICoinChannel coinChannel = ChannelRegistry.getCoinChannel();
                String taskId = StringDecoder.decode("");
                double value = amount != null ? Double.parseDouble(amount) : 0.0d;
                String id = requestId;
                coinChannel.requestSignTask(taskId, value, id == null ? "" : id,

                        (uc4_2) x -> {
                            int i = 0;

                            SignRelationTaskBean relationTaskBean = (SignRelationTaskBean) x;
                            if (relationTaskBean != null) {
                                SignPromotionBean promotion = relationTaskBean.getPromotion();
                                if (promotion != null) {
                                    ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                                    if (incentContents != null) {
                                        IncentContentsItemBean itemBean = uc7.ud0.ud1_2.£(incentContents, 0);
                                        if (itemBean != null) {
                                            i = itemBean.getValue();
                                        }
                                    }
                                }
                            }

                            ChannelRegistry.getCoinChannel().addCoin(i);
                            return uce_2.¢;
                        });
                return uce_2.¢;
            }
        }

        ICoinChannel.DefaultImpls.requestReward(ChannelRegistry.getCoinChannel(), context, position, null, new RewardReportCallback(), null, 20, null);
    }

    public final void refreshViews() {
        TextView completeTv = (TextView) findCachedView(WidgetIds.LEFT_COUNT);
        if (completeTv != null) {
            ud4 stringCompanion = ud4.¢;
            String string = getString(TextIds.LEFT_COUNT_FORMAT);
            uc5_2.£(string, StringDecoder.decode(""));
            String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(RewardStatus.INSTANCE.getLeftCount())}, 1));
            uc5_2.£(format, StringDecoder.decode(""));
            completeTv.setText(format);
        }

        TextView amountTv = (TextView) findCachedView(WidgetIds.BALANCE);
        if (amountTv != null) {
            amountTv.setText(RewardStatus.INSTANCE.getBalance());
        }

        TextView amountTv2 = (TextView) findCachedView(WidgetIds.BALANCE_YUAN);
        if (amountTv2 != null) {
            ud4 stringCompanion = ud4.¢;
            String string = getString(TextIds.BALANCE_YUAN_FORMAT);
            uc5_2.£(string, StringDecoder.decode(""));
            String format = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(RewardStatus.INSTANCE.getBalance()) / RewardStatus.INSTANCE.getRate())}, 1));
            uc5_2.£(format, StringDecoder.decode(""));
            amountTv2.setText(format);
        }
    }

    public final void releaseAds() {
        ChannelRegistry.getAdChannel().destroyBanner();
        ChannelRegistry.getAdChannel().destroyRewardAd();
        ChannelRegistry.getAdChannel().destroyBanner();
        ChannelRegistry.getAdChannel().destroyInterstitial();
        ChannelRegistry.getAdChannel().destroyAll();
    }

    public final void showBannerAd() {
        ChannelRegistry.getAdChannel().showBanner(getActivity(), adContainer);
    }

    public final void loadBannerAd() {
        adContainer = ChannelRegistry.getAdChannel().createBanner(getContext());
        ChannelRegistry.getAdChannel().loadBanner(getContext(), getActivity(), adContainer);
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
        final class GuideTask extends uc6_2 implements ua2 {
            public GuideTask() {
                super(0);
            }

            public final void logGuideShown() {
                EventTracker.trackDetailed(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            }

            public final void onGuideAction(WithdrawFragment withdrawFragment, BubblePopup bubblePopup, View clickView, View closeView) {
                uc5_2.¤(withdrawFragment, StringDecoder.decode(""));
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
                        uc5_2.¢(firstAdapter);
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
                return uce_2.¢;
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
        HandlerUtilsKt.postDelayed(this, 200L, null, new GuideTask(), 2, null);
    }
}
