package app.coin.sign;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import cn.iwgang.countdownview.CountdownView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.bridge.coin.TaskInfoEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.livedata.LiveDataKt;
import app.net.client.ServiceFactory;
import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.coin.value.FlagHolder;
import app.coin.task.RewardStatus;
import app.coin.position.AdPosition;
import app.model.timestamp.CodeTimestamp;
import app.core.main.base.fragment.BaseFragment;
import app.core.ui.common.bubble.BubblePopup;
import app.core.ui.common.bubble.BubblePopupBuilder;
import app.ads.reward.AdDialogHelper;
import com.pedometer.main.coin.guide.GuideDialogLauncher;
import ads.reward.dialog.AdDialogLauncher;
import app.reward.dialog2.RewardDialogs;
import app.coin.dialog.CoinDialogLauncher;
import app.loading.PulseLoadingStyle;
import app.loading.SlideLoadingStyle;
import app.coin.reward.TaskStatusChecker;
import app.timer.PlaceholderCountdownTimer;
import app.startup3.StringDecoder;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;


public final class CoinTaskFragment extends BaseFragment implements View.OnClickListener {
    public PlaceholderCountdownTimer countDownTimer;
    public AnimatorSet flyAnimSet;

    public boolean isBubbleShown;
    public boolean isDialogShown;

    public boolean isResumed = true;

    public final List<Integer> iconResIds;

    public final ValueAnimator countAnimator;

    public int stage;
    public boolean clickHandled;
    public boolean canClaim;

    public ObjectAnimator progressAnimator;

    public final List<ImageView> flyingIcons;
    public final float[] posTan;

    public float startX;
    public float startY;
    public float endX;
    public float endY;


    public BubblePopup popupDialog;
    public final int messageWhat;

    public AnimatorSet bounceSet1;
    public AnimatorSet bounceSet2;
    public AnimatorSet bounceSet3;
    public TaskInfoEntity taskInfo;

    public ArrayList<TextView> digitViews;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final Lazy taskViewModelLazy;

    @SuppressLint("HandlerLeak")
    public final Handler uiHandler;

    public CoinTaskFragment() {
        super();
        StringDecoder.decode("");
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                ServiceFactory companion = ServiceFactory.INSTANCE;
                Context requireContext = CoinTaskFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, StringDecoder.decode(""));
                return companion.createViewModelFactory(requireContext);
            }
        }
        FactoryProducer factoryProvider = new FactoryProducer();
        FragmentProvider ownerProducer = new FragmentProvider(this);
        this.taskViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(HomeViewModel.class), new FragmentViewModelStoreProvider(ownerProducer), factoryProvider);

        this.uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, StringDecoder.decode(""));
                super.handleMessage(msg);
                if (msg.what == CoinTaskFragment.getMessageWhat(CoinTaskFragment.this)) {
                    Object obj = msg.obj;
                    if (obj != null) {
                        int currentPos = ((Integer) obj).intValue();
                        if (currentPos < CoinTaskFragment.getFlyingIcons(CoinTaskFragment.this).size()) {
                            CoinTaskFragment.flyIconStatic(CoinTaskFragment.this, CoinTaskFragment.getStartX(CoinTaskFragment.this), CoinTaskFragment.getStartY(CoinTaskFragment.this), CoinTaskFragment.getEndX(CoinTaskFragment.this), CoinTaskFragment.getEndY(CoinTaskFragment.this), (ImageView) CoinTaskFragment.getFlyingIcons(CoinTaskFragment.this).get(currentPos), false);
                            CoinTaskFragment.sendDelayedUpdateStatic(CoinTaskFragment.this, currentPos + 1);
                            return;
                        }
                        return;
                    }
                    throw new NullPointerException(StringDecoder.decode(""));
                }
            }
        };
        this.flyingIcons = new ArrayList<>();
        this.iconResIds = new ArrayList<>();
        this.posTan = new float[2];
        this.messageWhat = 99;
        this.countAnimator = ValueAnimator.ofFloat(0.0f, 100.0f);
    }

    public static final List getFlyingIcons(CoinTaskFragment fragment) {
        return fragment.flyingIcons;
    }

    public static final void flyIconStatic(CoinTaskFragment fragment, float startX, float startY, float endX, float endY, ImageView icon, boolean curveUp) {
        fragment.flyIcon(startX, startY, endX, endY, icon, curveUp);
    }

    public static final void sendDelayedUpdateStatic(CoinTaskFragment fragment, int position) {
        fragment.sendDelayedUpdate(position);
    }

    public static void animateCountTo$default(CoinTaskFragment coinTaskFragment, int i, int mask, Object obj) {
        if ((mask & 1) != 0) {
            i = ChannelRegistry.getStepCounterChannel().getCurrentSteps();
        }
        coinTaskFragment.animateCountTo(i);
    }

    public static final void showRewardAdStatic(CoinTaskFragment fragment, int hasNew, int hasSign, Function0<Unit> onNext) {
        fragment.showRewardAd(hasNew, hasSign, onNext);
    }

    public static final void onBubblePopupClick(CoinTaskFragment this$0, View anchor, View other) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        BubblePopup popup;
        if (anchor != null) {
            this$0.loadRewardAndShow();
            popup = this$0.popupDialog;
            if (popup == null) {
                return;
            }
        } else {
            if (other == null) {
                return;
            }
            EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            popup = this$0.popupDialog;
            if (popup == null) {
                return;
            }
        }
        popup.dismiss();
    }

    public static final void showLottieBubbleHelper(CoinTaskFragment fragment, View startView, View endView, ViewGroup parentContainer) {
        fragment.calculateFlyPath(startView, endView, parentContainer);
    }

    public static final void handleSignRelationStatic(CoinTaskFragment fragment, SignRelationTaskBean response) {
        fragment.handleSignRelation(response);
    }

    public static final void updateTaskInfoStatic(CoinTaskFragment fragment, TaskInfoEntity entity) {
        fragment.updateTaskInfo(entity);
    }

    public static final void setDialogShown(CoinTaskFragment fragment, boolean shown) {
        fragment.isDialogShown = shown;
    }

    public static final int getMessageWhat(CoinTaskFragment fragment) {
        return fragment.messageWhat;
    }

    public static final void updateStageStatic(CoinTaskFragment fragment, int stage) {
        fragment.updateStage(stage);
    }

    public static final void setBubbleShown(CoinTaskFragment fragment, boolean shown) {
        fragment.isBubbleShown = shown;
    }

    public static final BubblePopup getPopupDialog(CoinTaskFragment fragment) {
        return fragment.popupDialog;
    }

    public static final void setCanClaim(CoinTaskFragment fragment, boolean canClaim) {
        fragment.canClaim = canClaim;
    }

    public static final TaskInfoEntity getTaskInfo(CoinTaskFragment fragment) {
        return fragment.taskInfo;
    }

    public static final Activity hostActivityOf(CoinTaskFragment fragment) {
        return fragment.getActivity();
    }

    public static final int getStage(CoinTaskFragment fragment) {
        return fragment.stage;
    }

    public static final float getStartX(CoinTaskFragment fragment) {
        return fragment.startX;
    }

    public static final float getStartY(CoinTaskFragment fragment) {
        return fragment.startY;
    }

    public static final float getEndX(CoinTaskFragment fragment) {
        return fragment.endX;
    }

    public static final float getEndY(CoinTaskFragment fragment) {
        return fragment.endY;
    }

    public static final void openCoinPageStatic(CoinTaskFragment fragment) {
        fragment.openCoinPage();
    }

    public static final void reportPageEventStatic(CoinTaskFragment fragment) {
        fragment.reportPageEvent();
    }

    public static final void startSignFlowStatic(CoinTaskFragment fragment) {
        fragment.startSignFlow();
    }

    public static final void showPopupBubbleStatic(CoinTaskFragment fragment) {
        fragment.showPopupBubble();
    }

    public static final void setClickHandled(CoinTaskFragment fragment, boolean handled) {
        fragment.clickHandled = handled;
    }

    /** The mine channel is not ready (no login): start its login session. */
    public static final void handleMineNotReady(CoinTaskFragment fragment) {
        ChannelRegistry.getMineChannel().refresh();
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == IdRes2.ivBubble1 || id == IdRes2.ivBubble2 || id == IdRes2.ivBubble3) {
            loadRewardAndShow();
        } else if (id == IdRes2.clSign) {
            startSignFlow();
        } else if (id == IdRes2.clCoinEntry || id == IdRes2.lavCoinEntry) {
            EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            openCoinPage();
        } else if (id == IdRes2.cdvCountdown) {
            ARouter.getInstance().build(StringDecoder.decode("")).withInt(StringDecoder.decode(""), 1).navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFrontEvent(FlagHolder type) {
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        if (this.isResumed) {
            if (type.getFlag()) {
                ChannelRegistry.getStepCounterChannel().setRefreshInterval(30000L);
            } else {
                ChannelRegistry.getStepCounterChannel().setRefreshInterval(1800000L);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStepsCountRefreshedEvent(CodeTimestamp stepsCountRefreshedEvent) {
        Intrinsics.checkNotNullParameter(stepsCountRefreshedEvent, StringDecoder.decode(""));
        animateCountTo$default(this, 0, 1, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataUpdate(RewardStatus event) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(""));
        if (event.getLeftCount() == 50) {
            PrefsHolder.INSTANCE.onLeftCountReached(event.getLeftCount());
        }
        updateUserInfoText();
    }

    public static final void reportDialogDismiss() {
        EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        bindClickListeners();
    }


    public final void flyIcon(float startX, float startY, float endX, float endY, ImageView icon, boolean curveUp) {
        if (icon == null) {
            return;
        }
        icon.setVisibility(View.VISIBLE);
        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo(curveUp ? startX + endX : (startX + endX) / 2, curveUp ? (startY + endY - 50) / 2 : startY, endX, endY);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        ValueAnimator pathAnimator = ValueAnimator.ofFloat(0.0f, pathMeasure.getLength());
        pathAnimator.setDuration(700L);
        pathAnimator.setInterpolator(new LinearInterpolator());
        ObjectAnimator iconAnimatorFirst = ObjectAnimator.ofFloat(icon, StringDecoder.decode(""), new float[]{0.4f, 1.0f, 0.0f});
        iconAnimatorFirst.setDuration(900L);
        ObjectAnimator iconAnimatorSecond = ObjectAnimator.ofFloat(icon, StringDecoder.decode(""), new float[]{0.4f, 1.0f, 0.0f});
        iconAnimatorSecond.setDuration(900L);
        AnimatorSet animatorSet = new AnimatorSet();
        this.flyAnimSet = animatorSet;
        if (animatorSet != null) {
            AnimatorSet.Builder builder = animatorSet.play(iconAnimatorSecond);
            if (builder != null) {
                AnimatorSet.Builder builder2 = builder.with(iconAnimatorFirst);
                if (builder2 != null) {
                    builder2.with(pathAnimator);
                }
            }
        }
        AnimatorSet flySet = this.flyAnimSet;
        if (flySet != null) {
            flySet.start();
        }
        pathAnimator.addUpdateListener(animation -> updateFlyPosition(pathMeasure, this, icon, endX, animation));
        pathAnimator.addListener(new AnimatorHideListener(icon));
    }

    public final void showSignAd(int hasNew, int hasSign, Function0<Unit> onNext) {
        if (hasNew == 0) {
            if (onNext != null) {
                onNext.invoke();
            }
            return;
        }
        Ref.DoubleRef ecpm = new Ref.DoubleRef();
        Ref.ObjectRef<String> ritId = new Ref.ObjectRef<>();
        ritId.element = "";

        final class SignAdAction extends Lambda<Unit> implements Function0<Unit> {
            public final Ref.DoubleRef $ecpm;
            public final Ref.ObjectRef<String> $ritId;

            SignAdAction(Ref.DoubleRef ecpm, Ref.ObjectRef<String> ritId) {
                super(0);
                $ecpm = ecpm;
                $ritId = ritId;
            }

            public final void runAction() {
                EventTracker.trackEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                int[] status;
                if (CoinTaskFragment.getTaskInfo(CoinTaskFragment.this) != null) {
                    TaskStatusChecker checker = TaskStatusChecker.INSTANCE;
                    TaskInfoEntity entity = CoinTaskFragment.getTaskInfo(CoinTaskFragment.this);
                    Intrinsics.checkNotNull(entity);
                    status = checker.checkStatus(entity);
                } else {
                    status = null;
                }
                int result = 0;
                if (status != null) {
                    Integer intOrNull = ArraysKt.getOrNull(status, 0);
                    if (intOrNull != null) {
                        result = intOrNull;
                    }
                }
                if (result == 0) {
                    ChannelRegistry.getCoinChannel().signTask(StringDecoder.decode(""), $ecpm.element, $ritId.element, new SignRelationCallback4(CoinTaskFragment.this));
                } else {
                    ChannelRegistry.getCoinChannel().signTask(StringDecoder.decode(""), $ecpm.element, $ritId.element, new SignRelationCallback4Alt(CoinTaskFragment.this));
                }
            }

            @Override
            public Unit invoke() {
                runAction();
                return Unit.INSTANCE;
            }
        }

        AdDialogHelper.instance.showDialog(getActivity(), new EcpmRitIdSetter3(ecpm, ritId), new SignAdAction(ecpm, ritId), new RunNextCallback(onNext));
    }

    public final void calculateFlyPath(View startView, View endView, ViewGroup parentContainer) {
        if (startView == null) {
            return;
        }
        if (endView == null) {
            return;
        }
        if (parentContainer == null) {
            return;
        }
        int[] startCoordinates = new int[2];
        startView.getLocationInWindow(startCoordinates);
        int[] endCoordinates = new int[2];
        endView.getLocationInWindow(endCoordinates);
        int[] parentCoordinates = new int[2];
        parentContainer.getLocationInWindow(parentCoordinates);
        this.startX = startCoordinates[0] - parentCoordinates[0] + startView.getWidth() / 2 - 110;
        this.startY = startCoordinates[1] - parentCoordinates[1] + startView.getHeight() / 2 - 120;
        this.endX = endCoordinates[0] - parentCoordinates[0] + endView.getWidth() / 2 - 50;
        this.endY = endCoordinates[1] - parentCoordinates[1] + endView.getHeight() / 2 - 75;
        Message msg = Message.obtain();
        msg.what = this.messageWhat;
        msg.obj = 0;
        this.uiHandler.sendMessage(msg);
    }

    public final void handleSignRelation(SignRelationTaskBean response) {
        PrefsHolder.INSTANCE.markSignDone();
        int signStage = 0;
        if (response != null) {
            SignPromotionBean promotion = response.getPromotion();
            if (promotion != null) {
                ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                if (incentContents != null) {
                    IncentContentsItemBean incentContentsItemBean = CollectionsKt.getOrNull(incentContents, 0);
                    if (incentContentsItemBean != null) {
                        signStage = incentContentsItemBean.getValue();
                    }
                }
            }
        }
        ChannelRegistry.getCoinChannel().updateSignIn(signStage);
        calculateFlyPath((LottieAnimationView) findViewCached(IdRes2.lavFlyStart), (TextView) findViewCached(IdRes2.tvCoinBalance), (ConstraintLayout) findViewCached(IdRes2.clFlyContainer));
    }

    public final void updateTaskInfo(TaskInfoEntity taskInfo2) {
        this.taskInfo = taskInfo2;
        updateUserInfoText();
        int[] signTaskStatusArr = TaskStatusChecker.INSTANCE.checkStatus(taskInfo2);
        this.canClaim = signTaskStatusArr[2] == 0;
        updateStage(signTaskStatusArr[3]);
        int firstStatus = signTaskStatusArr[0];
        int secondStatus = signTaskStatusArr[1];
    }

    public final AnimatorSet createBounceAnimator(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(target, StringDecoder.decode(""), new float[]{0.0f, 10.0f, 0.0f});
        ObjectAnimator moveDown = ObjectAnimator.ofFloat(target, StringDecoder.decode(""), new float[]{0.0f, -10.0f, 0.0f});
        moveDown.setRepeatMode(2);
        moveDown.setRepeatCount(-1);
        animatorSet.setDuration(1500L);
        animatorSet.playSequentially(moveUp, moveDown);
        return animatorSet;
    }

    public final void showRewardAd(int hasNew, int hasSign, Function0<Unit> onNext) {
        if (hasSign == 0) {
            AdSession.INSTANCE.startSession();
            if (!AdSession.INSTANCE.isLoaded()) {
                AdSession.INSTANCE.load();
            }
            if (onNext != null) {
                onNext.invoke();
            }
            return;
        }
        Ref.DoubleRef ecpm = new Ref.DoubleRef();
        Ref.ObjectRef<String> ritId = new Ref.ObjectRef<>();
        ritId.element = "";
        if (!AdSession.INSTANCE.isLoaded()) {
            final class RewardClickAction extends Lambda<Unit> implements Function0<Unit> {
                public final Ref.DoubleRef $ecpm;
                public final Ref.ObjectRef<String> $ritId;

                RewardClickAction(Ref.DoubleRef ecpm, Ref.ObjectRef<String> ritId) {
                    super(0);
                    $ecpm = ecpm;
                    $ritId = ritId;
                }

                public final void runAction() {
                    EventTracker.trackEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                    int[] status;
                    if (CoinTaskFragment.getTaskInfo(CoinTaskFragment.this) != null) {
                        TaskStatusChecker checker = TaskStatusChecker.INSTANCE;
                        TaskInfoEntity entity = CoinTaskFragment.getTaskInfo(CoinTaskFragment.this);
                        Intrinsics.checkNotNull(entity);
                        status = checker.checkStatus(entity);
                    } else {
                        status = null;
                    }
                    Integer intOrNull;
                    int result;
                    if (status != null && (intOrNull = ArraysKt.getOrNull(status, 1)) != null) {
                        result = intOrNull;
                    } else {
                        result = 0;
                    }
                    if (result == 1) {
                        ChannelRegistry.getCoinChannel().signTask(StringDecoder.decode(""), $ecpm.element, $ritId.element, new SignRelationCallback18(CoinTaskFragment.this));
                    } else {
                        ChannelRegistry.getCoinChannel().signTask(StringDecoder.decode(""), $ecpm.element, $ritId.element, new SignRelationCallback18Alt(CoinTaskFragment.this));
                    }
                }

                @Override
                public Unit invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }
            }
            final class RewardDoneAction extends Lambda<Unit> implements Function0<Unit> {
                public final Function0<Unit> $onNext;

                RewardDoneAction(Function0<Unit> onNext) {
                    super(0);
                    $onNext = onNext;
                }

                public final void runAction() {
                    TaskStatusChecker.INSTANCE.setStatus(0);
                    CoinTaskFragment.showLottieBubbleHelper(CoinTaskFragment.this, (LottieAnimationView) CoinTaskFragment.this.findViewCached(IdRes2.lavFlyStart), (TextView) CoinTaskFragment.this.findViewCached(IdRes2.tvCoinBalance), (ConstraintLayout) CoinTaskFragment.this.findViewCached(IdRes2.clFlyContainer));
                    Function0<Unit> actionCallback = $onNext;
                    if (actionCallback != null) {
                        actionCallback.invoke();
                    }
                }

                @Override
                public Unit invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }
            }

            RewardDialogs.INSTANCE.showRewardAdDialog(getActivity(), hasSign, new EcpmRitIdSetter17(ecpm, ritId), new RewardClickAction(ecpm, ritId), new RewardDoneAction(onNext));
        } else {
            final class ClaimAdFallbackAction extends Lambda<Unit> implements Function0<Unit> {
                public final Ref.DoubleRef $ecpm;
                public final Ref.ObjectRef<String> $ritId;

                ClaimAdFallbackAction(Ref.DoubleRef ecpm, Ref.ObjectRef<String> ritId) {
                    super(0);
                    $ecpm = ecpm;
                    $ritId = ritId;
                }

                public final void runAction() {
                    EventTracker.trackEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                    int[] status;
                    if (CoinTaskFragment.getTaskInfo(CoinTaskFragment.this) != null) {
                        TaskStatusChecker checker = TaskStatusChecker.INSTANCE;
                        TaskInfoEntity entity = CoinTaskFragment.getTaskInfo(CoinTaskFragment.this);
                        Intrinsics.checkNotNull(entity);
                        status = checker.checkStatus(entity);
                    } else {
                        status = null;
                    }
                    Integer intOrNull;
                    int result;
                    if (status != null && (intOrNull = ArraysKt.getOrNull(status, 1)) != null) {
                        result = intOrNull;
                    } else {
                        result = 0;
                    }
                    if (result == 1) {
                        ChannelRegistry.getCoinChannel().signTask(StringDecoder.decode(""), $ecpm.element, $ritId.element, new SignRelationCallback21(CoinTaskFragment.this));
                    } else {
                        ChannelRegistry.getCoinChannel().signTask(StringDecoder.decode(""), $ecpm.element, $ritId.element, new SignRelationCallback21Alt(CoinTaskFragment.this));
                    }
                }

                @Override
                public Unit invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }
            }
            final class ClaimDoneFallbackAction extends Lambda<Unit> implements Function0<Unit> {
                public final Function0<Unit> $onNext;

                ClaimDoneFallbackAction(Function0<Unit> onNext) {
                    super(0);
                    $onNext = onNext;
                }

                public final void runAction() {
                    TaskStatusChecker.INSTANCE.setStatus(0);
                    CoinTaskFragment.showLottieBubbleHelper(CoinTaskFragment.this, (LottieAnimationView) CoinTaskFragment.this.findViewCached(IdRes2.lavFlyStart), (TextView) CoinTaskFragment.this.findViewCached(IdRes2.tvCoinBalance), (ConstraintLayout) CoinTaskFragment.this.findViewCached(IdRes2.clFlyContainer));
                    Function0<Unit> actionCallback = $onNext;
                    if (actionCallback != null) {
                        actionCallback.invoke();
                    }
                }

                @Override
                public Unit invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }
            }

            RewardDialogs.INSTANCE.showCoinRewardDialog(getActivity(), hasSign, new EcpmRitIdSetter20(ecpm, ritId), new ClaimAdFallbackAction(ecpm, ritId), new ClaimDoneFallbackAction(onNext));
        }
    }

    public static final void updateFlyPosition(PathMeasure $pathMeasure, CoinTaskFragment this$0, ImageView $icon, float endX, ValueAnimator it) {
        Intrinsics.checkNotNullParameter($pathMeasure, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter($icon, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
        Object animatedValue = it.getAnimatedValue();
        if (animatedValue != null) {
            float currentPathDistance = ((Float) animatedValue).floatValue();
            $pathMeasure.getPosTan(currentPathDistance, this$0.posTan, (float[]) null);
            $icon.setTranslationX(this$0.posTan[0]);
            $icon.setTranslationY(this$0.posTan[1]);
            $icon.setAlpha(endX / currentPathDistance);
            return;
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    public static final void onCountdownEnd(CoinTaskFragment this$0, CountdownView it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        long hour = 3600000;
        // Milliseconds left until the next full hour
        long nextStart = hour - System.currentTimeMillis() % hour;
        CountdownView countdownView = (CountdownView) this$0.findViewCached(IdRes2.cdvCountdown);
        if (countdownView != null) {
            countdownView.start(nextStart);
        }
    }

    public static final void onLottiePopupClick(CoinTaskFragment this$0, BubblePopup popup, View anchor, View other) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        if (anchor != null) {
            this$0.openCoinPage();
        } else if (other == null) {
            return;
        }
        popup.dismiss();
    }

    public final void updateStage(int stage2) {
        this.stage = stage2;
        int visibleDays = stage2 == 7 ? 6 : stage2;
        for (int idx = 0; idx < visibleDays; idx++) {
            ArrayList<TextView> arrayList = this.digitViews;
            TextView view = arrayList != null ? arrayList.get(idx) : null;
            if (view != null) {
                view.setText(StringDecoder.decode(""));
            }
        }
        if (stage2 == 7) {
            ViewGroup viewGroup = (ConstraintLayout) findViewCached(IdRes2.clSignBoard);
            if (viewGroup != null) {
                viewGroup.setBackground(ContextCompat.getDrawable(getActivity(), DrawableRes2.bgSignBoardDone));
            }
        }
    }

    public static final void updateCountText(int delta, CoinTaskFragment this$0, Ref.IntRef currentValue, ValueAnimator animation) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(currentValue, StringDecoder.decode(""));
        Object animatedValue = animation.getAnimatedValue();
        if (animatedValue != null) {
            int step = (int) (((Float) animatedValue).floatValue() / 100.0f * delta);
            TextView countView = (TextView) this$0.findViewCached(IdRes2.tvStepCount);
            if (countView != null) {
                countView.setText(String.valueOf(currentValue.element + step));
                return;
            }
            return;
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    public final void animateCountTo(int targetCount) {
        Ref.IntRef currentValue = new Ref.IntRef();
        int current;
        try {
            TextView textView = (TextView) findViewCached(IdRes2.tvStepCount);
            Integer intOrNull2 = StringsKt.toIntOrNull(String.valueOf(textView != null ? textView.getText() : null));
            if (intOrNull2 != null) {
                current = intOrNull2.intValue();
            } else {
                current = -1;
            }
        } catch (Exception e) {
            current = -1;
        }
        currentValue.element = current;
        if (current == -1 || current == targetCount) {
            return;
        }
        int delta = targetCount - current;
        if (delta <= 0) {
            this.countAnimator.cancel();
            TextView countView = (TextView) findViewCached(IdRes2.tvStepCount);
            if (countView != null) {
                countView.setText(String.valueOf(targetCount));
            }
            return;
        }
        if (++current == targetCount) {
            TextView countView = (TextView) findViewCached(IdRes2.tvStepCount);
            if (countView != null) {
                countView.setText(String.valueOf(targetCount));
            }
            return;
        }
        this.countAnimator.removeAllUpdateListeners();
        this.countAnimator.setDuration(2700L);
        this.countAnimator.addUpdateListener(animation -> updateCountText(delta, this, currentValue, animation));
        this.countAnimator.start();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragmentCoinTask;
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        this.isResumed = true;
        ChannelRegistry.getStepCounterChannel().setRefreshInterval(30000L);
        animateCountTo$default(this, 0, 1, null);
        getTaskViewModel().loadHomeInfo();
        refreshSignState();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        this.isResumed = false;
        ChannelRegistry.getStepCounterChannel().setRefreshInterval(1800000L);
    }

    @Override
    public void onPageRestart() {
        super.onPageRestart();
        this.isResumed = true;
        ChannelRegistry.getStepCounterChannel().setRefreshInterval(30000L);
    }

    public final HomeViewModel getTaskViewModel() {
        return (HomeViewModel) this.taskViewModelLazy.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountdownView countdownView = (CountdownView) findViewCached(IdRes2.cdvCountdown);
        if (countdownView != null) {
            countdownView.stop();
        }
        AdDialogHelper.instance.destroy();
        RewardDialogs.INSTANCE.destroy();
        AdDialogLauncher.INSTANCE.reset();
        CoinDialogLauncher.INSTANCE.destroy();
        AnimatorSet animatorSet = this.bounceSet1;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        this.bounceSet1 = null;
        AnimatorSet animatorSet2 = this.bounceSet2;
        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }
        this.bounceSet2 = null;
        AnimatorSet animatorSet3 = this.bounceSet3;
        if (animatorSet3 != null) {
            animatorSet3.cancel();
        }
        this.bounceSet3 = null;
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        this.countDownTimer = null;
        AnimatorSet animatorSet4 = this.flyAnimSet;
        if (animatorSet4 != null) {
            animatorSet4.cancel();
        }
        this.flyAnimSet = null;
        ChannelRegistry.getInstance().clearCache();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        this.uiHandler.removeCallbacksAndMessages(null);
        clearViewCache();
    }

    public View findViewCached(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    // Schedules the next flying icon
    public final void sendDelayedUpdate(int position) {
        Message msg = Message.obtain();
        msg.what = this.messageWhat;
        msg.obj = position;
        this.uiHandler.sendMessageDelayed(msg, 100L);
    }

    public final void openCoinPage() {
        ARouter.getInstance().build(StringDecoder.decode("")).withTransition(0, 0).navigation();
        Context context = getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }

    public final void setupViews() {
        collectDigitViews();
        startAnimations();
        initFlyingIcons();
        long hour = 3600000;
        // Milliseconds left until the next full hour
        long nextStart = hour - System.currentTimeMillis() % hour;
        CountdownView countdownView = (CountdownView) findViewCached(IdRes2.cdvCountdown);
        if (countdownView != null) {
            countdownView.setOnCountdownEndListener(view -> onCountdownEnd(this, view));
        }
        CountdownView countdownView2 = (CountdownView) findViewCached(IdRes2.cdvCountdown);
        if (countdownView2 != null) {
            countdownView2.start(nextStart);
        }
    }

    public final void startAnimations() {
        ImageView imageView = (ImageView) findViewCached(IdRes2.ivBubble1);
        if (imageView != null) {
            this.bounceSet1 = createBounceAnimator(imageView);
        }
        ImageView imageView2 = (ImageView) findViewCached(IdRes2.ivBubble2);
        if (imageView2 != null) {
            this.bounceSet2 = createBounceAnimator(imageView2);
        }
        ImageView imageView3 = (ImageView) findViewCached(IdRes2.ivBubble3);
        if (imageView3 != null) {
            this.bounceSet3 = createBounceAnimator(imageView3);
        }
        ViewGroup viewGroup = (ConstraintLayout) findViewCached(IdRes2.clSignBoard);
        if (viewGroup != null) {
            viewGroup.post(() -> startBounceAnimations(this));
        }
    }

    public static final void startBounceAnimations(CoinTaskFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        AnimatorSet animatorSet = this$0.bounceSet1;
        if (animatorSet != null) {
            animatorSet.start();
        }
        AnimatorSet animatorSet2 = this$0.bounceSet2;
        if (animatorSet2 != null) {
            animatorSet2.start();
        }
        AnimatorSet animatorSet3 = this$0.bounceSet3;
        if (animatorSet3 != null) {
            animatorSet3.start();
        }
    }

    public final void createFlyingIcons() {
        this.iconResIds.clear();
        this.flyingIcons.clear();
        for (int count = 0; count < 6; count++) {
            this.iconResIds.add(Integer.valueOf(DrawableRes2.icFlyCoin));
        }
        int size = this.iconResIds.size();
        for (int index = 0; index < size; index++) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(((Number) this.iconResIds.get(index)).intValue());
            icon.setVisibility(View.GONE);
            this.flyingIcons.add(icon);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(100, 150);
            ((ConstraintLayout) findViewCached(IdRes2.clFlyContainer)).addView(icon, params);
        }
    }

    public final void initFlyingIcons() {
        createFlyingIcons();
    }

    public final void collectDigitViews() {
        TextView[] views = new TextView[6];
        TextView day1 = (TextView) findViewCached(IdRes2.tvDay1);
        Intrinsics.checkNotNullExpressionValue(day1, StringDecoder.decode(""));
        views[0] = day1;
        TextView day2 = (TextView) findViewCached(IdRes2.tvDay2);
        Intrinsics.checkNotNullExpressionValue(day2, StringDecoder.decode(""));
        views[1] = day2;
        TextView day3 = (TextView) findViewCached(IdRes2.tvDay3);
        Intrinsics.checkNotNullExpressionValue(day3, StringDecoder.decode(""));
        views[2] = day3;
        TextView day4 = (TextView) findViewCached(IdRes2.tvDay4);
        Intrinsics.checkNotNullExpressionValue(day4, StringDecoder.decode(""));
        views[3] = day4;
        TextView day5 = (TextView) findViewCached(IdRes2.tvDay5);
        Intrinsics.checkNotNullExpressionValue(day5, StringDecoder.decode(""));
        views[4] = day5;
        TextView day6 = (TextView) findViewCached(IdRes2.tvDay6);
        Intrinsics.checkNotNullExpressionValue(day6, StringDecoder.decode(""));
        views[5] = day6;
        this.digitViews = CollectionsKt.arrayListOf(views);
    }

    public final void reportPageEvent() {
        String from = ChannelRegistry.getConfig().isSignOpen() ? StringDecoder.decode("") : ChannelRegistry.getConfig().isPromoOpen() ? StringDecoder.decode("") : StringDecoder.decode("");
        EventTracker.trackEvent$default(StringDecoder.decode(""), from, null, null, null, null, null, null, null, null, null, 2044, null);
    }

    public final void reportSignStatus() {
        EventTracker.trackEvent$default(StringDecoder.decode(""), StringDecoder.decode(ChannelRegistry.getConfig().isHomeEnabled() ? "" : ""), null, null, null, null, null, null, null, null, null, 2044, null);
    }

    public final void reportDialogEvents() {
        if (this.isDialogShown) {
            EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        }
        if (this.isBubbleShown) {
            EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        }
    }

    public final void refreshSignState() {
        int hasSign;
        int hasNew = ChannelRegistry.getConfig().isHomeEnabled() ? 1 : 0;
        if (ChannelRegistry.getConfig().isSignOpen() || ChannelRegistry.getConfig().isPromoOpen()) {
            hasSign = 1;
        } else {
            hasSign = 0;
        }
        reportSignStatus();
        TaskStatusChecker.INSTANCE.setStatus(hasSign);
        final class NextStepAction extends Lambda<Unit> implements Function0<Unit> {
            public final int $hasNew;
            public final int $hasSign;

            NextStepAction(int hasNew, int hasSign) {
                super(0);
                $hasNew = hasNew;
                $hasSign = hasSign;
            }

            public final void runAction() {
                CoinTaskFragment.reportPageEventStatic(CoinTaskFragment.this);
                CoinTaskFragment.showRewardAdStatic(CoinTaskFragment.this, $hasNew, $hasSign, new CheckAdsAndShow(CoinTaskFragment.this));
            }

            @Override
            public Unit invoke() {
                runAction();
                return Unit.INSTANCE;
            }
        }
        showSignAd(hasNew, hasSign, new NextStepAction(hasNew, hasSign));
    }

    public final void updateUserInfoText() {
        TextView textView = (TextView) findViewCached(IdRes2.tvCoinBalance);
        if (textView != null) {
            textView.setText(StringDecoder.decode("") + RewardStatus.Companion.getBalance() + StringDecoder.decode(""));
        }
        TextView textView2 = (TextView) findViewCached(IdRes2.tvTotalCoin);
        if (textView2 != null) {
            textView2.setText(RewardStatus.Companion.getTotal() + StringDecoder.decode(""));
        }
        updateProgress();
    }

    public final void updateProgress() {
        int progress = RewardStatus.Companion.getProgress();
        ProgressBar progressBar = (ProgressBar) findViewCached(IdRes2.pbProgress);
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        float targetTranslationX = (float) progress * ((ProgressBar) findViewCached(IdRes2.pbProgress)).getMeasuredWidth() / 100;
        ObjectAnimator objectAnimator = this.progressAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        TextView textView = (TextView) findViewCached(IdRes2.tvProgress);
        if (textView != null) {
            textView.setText(StringDecoder.decode("") + progress + "%");
        }
        FrameLayout frameLayout = (FrameLayout) findViewCached(IdRes2.flProgressIndicator);
        if (frameLayout != null) {
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(frameLayout, StringDecoder.decode(""), new float[]{targetTranslationX});
            this.progressAnimator = objectAnimator2;
            if (objectAnimator2 != null) {
                objectAnimator2.start();
            }
        }
    }

    public final void bindClickListeners() {
        EventBus.getDefault().register(this);
        ImageView imageView = (ImageView) findViewCached(IdRes2.ivBubble1);
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        ImageView imageView2 = (ImageView) findViewCached(IdRes2.ivBubble2);
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        ImageView imageView3 = (ImageView) findViewCached(IdRes2.ivBubble3);
        if (imageView3 != null) {
            imageView3.setOnClickListener(this);
        }
        ViewGroup viewGroup = (ConstraintLayout) findViewCached(IdRes2.clSign);
        if (viewGroup != null) {
            viewGroup.setOnClickListener(this);
        }
        ViewGroup viewGroup2 = (ConstraintLayout) findViewCached(IdRes2.clCoinEntry);
        if (viewGroup2 != null) {
            viewGroup2.setOnClickListener(this);
        }
        ImageView imageView4 = (LottieAnimationView) findViewCached(IdRes2.lavCoinEntry);
        if (imageView4 != null) {
            imageView4.setOnClickListener(this);
        }
        View view = (CountdownView) findViewCached(IdRes2.cdvCountdown);
        if (view != null) {
            view.setOnClickListener(this);
        }
        final class TaskInfoCallback extends Lambda<Unit> implements Function1<TaskInfoEntity, Unit> {
            TaskInfoCallback() {
                super(1);
            }

            @Override
            public Unit invoke(TaskInfoEntity taskInfoEntity) {
                Intrinsics.checkNotNullExpressionValue(taskInfoEntity, StringDecoder.decode(""));
                CoinTaskFragment.updateTaskInfoStatic(CoinTaskFragment.this, taskInfoEntity);
                return Unit.INSTANCE;
            }
        }
        LiveDataKt.observe(this, getTaskViewModel().getTaskInfo(), new TaskInfoCallback());
    }

    public final void startSignFlow() {
        EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        Ref.DoubleRef ecpm = new Ref.DoubleRef();
        Ref.ObjectRef<String> ritId = new Ref.ObjectRef<>();
        ritId.element = "";
        Ref.IntRef hasNew = new Ref.IntRef();
        CoinDialogLauncher.INSTANCE.clearPending();
        CoinDialogLauncher.INSTANCE.showTaskDialog(getActivity(), this.stage, this.canClaim, new EcpmRitClickSetter(ecpm, ritId, hasNew), new RewardClickAction(hasNew, this, ecpm, ritId));
    }

    public final void showPopupBubble() {
        if (PrefsHolder.INSTANCE.isBubbleReady()) {
            if (PrefsHolder.INSTANCE.isBubbleLocked()) {
                return;
            }
            showLottieBubble();
            return;
        }
        ImageView imageView = (ImageView) findViewCached(IdRes2.ivBubble1);
        if (imageView != null) {
            BubblePopupBuilder builder = new BubblePopupBuilder();
            builder.anchor(imageView);
            builder.setDuration(200);
            builder.setOffset(20);
            builder.setOutsideTouchable(false);
            builder.setListener(new BubblePopupBuilder.BubbleListener() {
                @Override
                public void onDismiss() {
                    CoinTaskFragment.setDialogShown(CoinTaskFragment.this, false);
                    CoinTaskFragment.this.showLottieBubble();
                }

                @Override
                public void onShow() {
                    CoinTaskFragment.setDialogShown(CoinTaskFragment.this, true);
                    EventTracker.trackEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                    PrefsHolder.INSTANCE.onBubbleShown();
                }
            });
            PulseLoadingStyle loadingStyle = new PulseLoadingStyle();
            final class BubbleFinishAction extends Lambda<Unit> implements Function0<Unit> {
                BubbleFinishAction() {
                    super(0);
                }

                public final void runAction() {
                    CoinTaskFragment.setDialogShown(CoinTaskFragment.this, false);
                    CoinTaskFragment.this.showLottieBubble();
                    BubblePopup popup = CoinTaskFragment.getPopupDialog(CoinTaskFragment.this);
                    if (popup != null) {
                        popup.dismiss();
                    }
                }

                @Override
                public Unit invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }
            }
            loadingStyle.setCallback(new BubbleFinishAction());
            builder.setContent(loadingStyle);
            BubblePopup popup = builder.build();
            this.popupDialog = popup;
            if (popup != null) {
                popup.setOnActionClick((anchor, other) -> onBubblePopupClick(this, anchor, other));
            }
            BubblePopup popupDialog2 = this.popupDialog;
            if (popupDialog2 != null) {
                popupDialog2.setOnDismiss(CoinTaskFragment::reportDialogDismiss);
            }
            FragmentActivity hostActivity = getActivity();
            if (hostActivity != null) {
                BubblePopup popupDialog3 = this.popupDialog;
                if (popupDialog3 != null) {
                    popupDialog3.show(hostActivity);
                }
            }
        }
    }

    public final void showLottieBubble() {
        if (PrefsHolder.INSTANCE.isBubbleLocked()) {
            return;
        }
        LottieAnimationView lottieView = (LottieAnimationView) findViewCached(IdRes2.lavCoinEntry);
        if (lottieView != null) {
            BubblePopupBuilder builder = new BubblePopupBuilder();
            builder.anchor(lottieView);
            builder.setDuration(200);
            builder.setOffset(20);
            builder.setOutsideTouchable(false);
            builder.setListener(new BubblePopupBuilder.BubbleListener() {
                @Override
                public void onDismiss() {
                    CoinTaskFragment.setBubbleShown(CoinTaskFragment.this, false);
                }

                @Override
                public void onShow() {
                    CoinTaskFragment.setBubbleShown(CoinTaskFragment.this, true);
                    EventTracker.trackEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                    PrefsHolder.INSTANCE.onLottieShown();
                }
            });
            builder.setContent(new SlideLoadingStyle());
            BubblePopup popup = builder.build();
            popup.setOnActionClick((anchor, other) -> onLottiePopupClick(this, popup, anchor, other));
            FragmentActivity hostActivity = getActivity();
            if (hostActivity != null) {
                EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
                popup.show(hostActivity);
            }
        }
    }

    public final void loadRewardAndShow() {
        EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        Ref.DoubleRef ecpm = new Ref.DoubleRef();
        Ref.ObjectRef<String> ritId = new Ref.ObjectRef<>();
        ritId.element = "";
        AdDialogLauncher.INSTANCE.prepare();
        final class LoadRewardAction extends Lambda<Unit> implements Function0<Unit> {
            LoadRewardAction() {
                super(0);
            }

            public final void runAction() {
                if (ChannelRegistry.getConfig().isGuideEnabled() && !PrefsHolder.INSTANCE.isGuideDone()) {
                    GuideDialogLauncher.INSTANCE.show(CoinTaskFragment.hostActivityOf(CoinTaskFragment.this), null);
                }
            }

            @Override
            public Unit invoke() {
                runAction();
                return Unit.INSTANCE;
            }
        }
        final class ClaimDoneAction extends Lambda<Unit> implements Function0<Unit> {
            ClaimDoneAction() {
                super(0);
            }

            public final void runAction() {
                CoinTaskFragment.showLottieBubbleHelper(CoinTaskFragment.this, (LottieAnimationView) CoinTaskFragment.this.findViewCached(IdRes2.lavFlyStart), (TextView) CoinTaskFragment.this.findViewCached(IdRes2.tvCoinBalance), (ConstraintLayout) CoinTaskFragment.this.findViewCached(IdRes2.clFlyContainer));
            }

            @Override
            public Unit invoke() {
                runAction();
                return Unit.INSTANCE;
            }
        }
        AdDialogLauncher.show(AdDialogLauncher.INSTANCE, getActivity(), AdPosition.HOME_POP, new LoadRewardAction(), new EcpmRitIdSetter14(ecpm, ritId), new LoadRewardAdAction(ecpm, ritId), new ClaimDoneAction(), false, 64, null);
    }

}
