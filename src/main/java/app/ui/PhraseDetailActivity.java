package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;
import com.weldeza.stepcount.tools.HandlerUtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.startup3.StringDecoder;
import app.core.feature.common.anim.ViewAnimations;
import app.ui.base.activity.BaseActivity;
import app.ui.dialog2.MessageDialog;
import app.core.common.util.LoginGate;
import app.ui.toast.ToastCompat;
import app.livedata.LiveDataKt;
import app.net.client.ServiceFactory;
import app.core.phrase.Drawables;
import app.core.phrase.Ids;
import app.core.phrase.Layouts;
import app.phrase.PhraseStore;
import app.phrase.PhraseViewModule;
import app.core.phrase.Strings;
import app.result.Result;
import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.model.ResourceKey;
import com.weldeza.service.listener.AdListener;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/llLLLLlp/DetailActivity")
public final class PhraseDetailActivity extends BaseActivity {
    public int answerState;
    public int currentIndex;

    public PhraseBean currentPhrase;

    public MessageDialog loadingDialog;

    public boolean needsReset;
    public final float[] scaleKeyframes;
    public final Lazy<PhraseViewModule> viewModel;

    public Map<Integer, View> viewCache;

    public ArrayList<PhraseBean> phrases;

    public String userNickName;

    public String userPic;

    public PhraseDetailActivity() {
        Map<Integer, View> viewMap = new LinkedHashMap<>();
        this.viewCache = viewMap;
        this.phrases = new ArrayList<>();
        this.userNickName = "";
        this.userPic = "";
        final Function0 viewModelFactory = new ViewModelFactoryAction();
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PhraseViewModule.class), () -> {
            ViewModelStore viewModelStore = this.getViewModelStore();
            return viewModelStore;
        }, viewModelFactory);
        this.scaleKeyframes = new float[]{1.0F, 0.95F, 0.9F, 0.95F, 1.0F, 1.05F, 1.15F, 1.05F, 1.0F};
    }

    public static final void onBackClicked(PhraseDetailActivity phraseDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(phraseDetailActivity, StringDecoder.decode(""));
        phraseDetailActivity.onBackPressed();
    }

    public static final void dispatchResult(PhraseDetailActivity activity, Result result) {
        activity.handleResult(result);
    }

    public static final void setNeedsReset(PhraseDetailActivity activity, boolean needsReset) {
        activity.needsReset = needsReset;
    }

    public static final float[] getScaleKeyframes(PhraseDetailActivity activity) {
        return activity.scaleKeyframes;
    }

    public static final void goToNextQuestion(PhraseDetailActivity activity) {
        activity.nextQuestion();
    }

    public final PhraseViewModule getPhraseViewModel() {
        return (PhraseViewModule) this.viewModel.getValue();
    }

    public static final void onLeftOptionClick(PhraseDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        boolean loggedIn = LoginGate.INSTANCE.isLoggedIn(activity);
        if (!loggedIn) {
            String msg = activity.getString(Strings.login_required_toast);
            activity.showToast(msg);
        } else {
            if (activity.answerState != 0) {
                return;
            }

            ImageView leftOptionView = (ImageView) activity.findCachedViewById(Ids.leftAnswerRoundImageView);
            if (leftOptionView != null) {
                leftOptionView.setAlpha(1.0F);
            }

            TextView leftAnswerView = (TextView) activity.findCachedViewById(Ids.leftAnswerTextView);
            if (leftAnswerView != null) {
                leftAnswerView.setAlpha(1.0F);
            }

            ImageView rightOptionView = (ImageView) activity.findCachedViewById(Ids.rightSelectedOptionImageView);
            if (rightOptionView != null) {
                rightOptionView.setAlpha(0.6F);
            }

            TextView rightAnswerView = (TextView) activity.findCachedViewById(Ids.rightAnswerTextView);
            if (rightAnswerView != null) {
                rightAnswerView.setAlpha(0.6F);
            }

            PhraseBean phraseBean = activity.currentPhrase;
            boolean isRight;
            if (phraseBean != null && phraseBean.getRight_index() == 0) {
                isRight = true;
            } else {
                isRight = false;
            }

            activity.updateOptionViews(0, isRight);
            activity.onAnswered(isRight);
        }
    }

    public static final void onRightOptionClick(PhraseDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        boolean loggedIn = LoginGate.INSTANCE.isLoggedIn(activity);
        if (!loggedIn) {
            String msg = activity.getString(Strings.login_required_toast);
            activity.showToast(msg);
        } else {
            if (activity.answerState != 0) {
                return;
            }

            ImageView leftOptionView = (ImageView) activity.findCachedViewById(Ids.leftAnswerRoundImageView);
            if (leftOptionView != null) {
                leftOptionView.setAlpha(0.6F);
            }

            TextView leftAnswerView = (TextView) activity.findCachedViewById(Ids.leftAnswerTextView);
            if (leftAnswerView != null) {
                leftAnswerView.setAlpha(0.6F);
            }

            ImageView rightOptionView = (ImageView) activity.findCachedViewById(Ids.rightSelectedOptionImageView);
            if (rightOptionView != null) {
                rightOptionView.setAlpha(1.0F);
            }

            TextView rightAnswerView = (TextView) activity.findCachedViewById(Ids.rightAnswerTextView);
            if (rightAnswerView != null) {
                rightAnswerView.setAlpha(1.0F);
            }

            PhraseBean phraseBean = activity.currentPhrase;
            boolean isRight = false;
            if (phraseBean != null) {
                int rightIndex = phraseBean.getRight_index();
                isRight = 1 == rightIndex;
            }

            activity.updateOptionViews(1, isRight);
            activity.onAnswered(isRight);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ResourceKey resourceKey = new ResourceKey(this.answerState, this.userNickName, this.userPic, this.currentIndex);
        EventBus.getDefault().post(resourceKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(Layouts.layoutPhraseDetail);
        Intent intent = this.getIntent();
        int selectedIndex;
        if (intent != null) {
            selectedIndex = intent.getIntExtra(StringDecoder.decode(""), 0);
        } else {
            selectedIndex = 0;
        }

        PhraseStore phraseStore = PhraseStore.INSTANCE;
        PhraseBean selectedPhrase = CollectionsKt.getOrNull(phraseStore.getSelectedPhrases(), selectedIndex);
        this.phrases.addAll(phraseStore.getAllPhrases());
        this.currentIndex = CollectionsKt.indexOf(this.phrases, selectedPhrase);
        FrameLayout backContainer = (FrameLayout) this.findCachedViewById(Ids.backContainer);
        if (backContainer != null) {
            backContainer.setOnClickListener(v -> onBackClicked(this, v));
        }

        ImageView leftOptionView = (ImageView) this.findCachedViewById(Ids.leftAnswerRoundImageView);
        if (leftOptionView != null) {
            leftOptionView.setOnClickListener(v -> onLeftOptionClick(this, v));
        }

        ImageView rightOptionView = (ImageView) this.findCachedViewById(Ids.rightSelectedOptionImageView);
        if (rightOptionView != null) {
            rightOptionView.setOnClickListener(v -> onRightOptionClick(this, v));
        }

        this.currentPhrase = CollectionsKt.getOrNull(this.phrases, this.currentIndex);
        PhraseBean phrase = this.currentPhrase;
        String pic = "";
        RoboUserBean user;
        String nickName;
        if (phrase == null || (user = phrase.getUser()) == null || (nickName = user.getNickName()) == null) {
            nickName = "";
        }
        this.userNickName = nickName;

        phrase = this.currentPhrase;
        if (phrase != null) {
            RoboUserBean phraseUser = phrase.getUser();
            if (phraseUser != null) {
                String userPicUrl = phraseUser.getPic();
                if (userPicUrl != null) {
                    pic = userPicUrl;
                }
            }
        }
        this.userPic = pic;

        TextView tipView = (TextView) this.findCachedViewById(Ids.tipTextView);
        if (tipView != null) {
            String tipFormat = this.getString(Strings.tip_label);
            Intrinsics.checkNotNullExpressionValue(tipFormat, StringDecoder.decode(""));
            Object[] formatArgs = new Object[1];
            PhraseBean tipPhrase = this.currentPhrase;
            RoboUserBean tipUser;
            String tipNickName;
            if (tipPhrase != null && (tipUser = tipPhrase.getUser()) != null) {
                tipNickName = tipUser.getNickName();
            } else {
                tipNickName = null;
            }
            formatArgs[0] = tipNickName;
            String tipText = String.format(tipFormat, Arrays.copyOf(formatArgs, 1));
            Intrinsics.checkNotNullExpressionValue(tipText, StringDecoder.decode(""));
            tipView.setText(tipText);
        }

        this.showPhrase(this.currentPhrase);
        LiveDataKt.observe(this, this.getPhraseViewModel().getUiState(), new ResultObserver());
        EventTracker.track(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null,
                2046, null);
        this.loadBannerAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FrameLayout rightFeedbackView = (FrameLayout) this.findCachedViewById(Ids.rightFeedback);
        if (rightFeedbackView != null) {
            ViewAnimations.resetAnimatedView(rightFeedbackView);
        }

        FrameLayout wrongFeedbackView = (FrameLayout) this.findCachedViewById(Ids.wrongFeedback);
        if (wrongFeedbackView != null) {
            ViewAnimations.resetAnimatedView(wrongFeedbackView);
        }

        ChannelRegistry.getInstance().releaseAd();
    }

    /** Fills the blank slot with the chosen answer; marks every slot when the answer is right. */
    public final void updateOptionViews(int answerState, boolean isRight) {
        PhraseBean phrase = this.currentPhrase;
        List<Integer> blankIndex;
        Integer blank;
        if (phrase != null && (blankIndex = phrase.getBlank_index()) != null) {
            blank = CollectionsKt.getOrNull(blankIndex, 0);
        } else {
            blank = null;
        }

        if (blank != null && blank == 0) {
            this.updateAnswerView((TextView) this.findCachedViewById(Ids.questionTextView0), answerState, 0);
            this.updateAnswerView((ImageView) this.findCachedViewById(Ids.slotImageView0), answerState, 0);
        } else if (blank != null && blank == 1) {
            this.updateAnswerView((TextView) this.findCachedViewById(Ids.questionTextView1), answerState, 1);
            this.updateAnswerView((ImageView) this.findCachedViewById(Ids.slotImageView1), answerState, 1);
        } else if (blank != null && blank == 2) {
            this.updateAnswerView((TextView) this.findCachedViewById(Ids.questionTextView2), answerState, 2);
            this.updateAnswerView((ImageView) this.findCachedViewById(Ids.slotImageView2), answerState, 2);
        } else if (blank != null && blank == 3) {
            this.updateAnswerView((TextView) this.findCachedViewById(Ids.questionTextView3), answerState, 3);
            this.updateAnswerView((ImageView) this.findCachedViewById(Ids.slotImageView3), answerState, 3);
        }

        if (isRight) {
            ImageView slotView = (ImageView) this.findCachedViewById(Ids.slotImageView0);
            if (slotView != null) {
                slotView.setImageResource(Drawables.slotCorrect);
            }

            slotView = (ImageView) this.findCachedViewById(Ids.slotImageView1);
            if (slotView != null) {
                slotView.setImageResource(Drawables.slotCorrect);
            }

            slotView = (ImageView) this.findCachedViewById(Ids.slotImageView2);
            if (slotView != null) {
                slotView.setImageResource(Drawables.slotCorrect);
            }

            slotView = (ImageView) this.findCachedViewById(Ids.slotImageView3);
            if (slotView != null) {
                slotView.setImageResource(Drawables.slotCorrect);
            }
        }
    }

    public final void updateAnswerView(View view, int answerState, int optionIndex) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            PhraseBean phrase = this.currentPhrase;
            List<String> answers;
            String answer;
            if (phrase != null && (answers = phrase.getAnswers()) != null) {
                answer = CollectionsKt.getOrNull(answers, answerState);
            } else {
                answer = null;
            }
            textView.setText(answer);
            textView.setVisibility(View.VISIBLE);
        } else if (view instanceof ImageView) {
            PhraseBean phrase = this.currentPhrase;
            boolean isBlank = false;
            if (phrase != null) {
                List<Integer> blankIndex = phrase.getBlank_index();
                if (blankIndex != null) {
                    Integer blank = CollectionsKt.getOrNull(blankIndex, 0);
                    if (blank != null && blank.intValue() == optionIndex) {
                        isBlank = true;
                    }
                }
            }

            if (isBlank) {
                ((ImageView) view).setImageResource(Drawables.slotAnswered);
            }
        }
    }

    /** The blank slot hides its question text and shows the blank background. */
    public final void bindQuestionView(View view, int index, PhraseBean phrase) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            List<String> question = phrase.getQuestion();
            textView.setText(question != null ? CollectionsKt.getOrNull(question, index) : null);
            List<Integer> blankIndex = phrase.getBlank_index();
            Integer blank;
            boolean isBlank;
            if (blankIndex != null && (blank = CollectionsKt.getOrNull(blankIndex, 0)) != null && blank.intValue() == index) {
                isBlank = true;
            } else {
                isBlank = false;
            }

            textView.setVisibility(isBlank ? 8 : 0);
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            List<Integer> blankIndex = phrase.getBlank_index();
            Integer blank;
            boolean isBlank = true;
            if (blankIndex == null || (blank = CollectionsKt.getOrNull(blankIndex, 0)) == null || blank.intValue() != index) {
                isBlank = false;
            }

            imageView.setImageResource(!isBlank ? Drawables.slotNormal : Drawables.slotBlank);
        }
    }

    public final void showPhrase(PhraseBean phrase) {
        if (phrase != null && phrase.getBlank_index() != null && phrase.getQuestion() != null) {
            TextView questionView = (TextView) this.findCachedViewById(Ids.questionTextView0);
            this.bindQuestionView(questionView, 0, phrase);
            questionView = (TextView) this.findCachedViewById(Ids.questionTextView1);
            this.bindQuestionView(questionView, 1, phrase);
            questionView = (TextView) this.findCachedViewById(Ids.questionTextView2);
            this.bindQuestionView(questionView, 2, phrase);
            questionView = (TextView) this.findCachedViewById(Ids.questionTextView3);
            this.bindQuestionView(questionView, 3, phrase);
            ImageView slotView = (ImageView) this.findCachedViewById(Ids.slotImageView0);
            this.bindQuestionView(slotView, 0, phrase);
            slotView = (ImageView) this.findCachedViewById(Ids.slotImageView1);
            this.bindQuestionView(slotView, 1, phrase);
            slotView = (ImageView) this.findCachedViewById(Ids.slotImageView2);
            this.bindQuestionView(slotView, 2, phrase);
            slotView = (ImageView) this.findCachedViewById(Ids.slotImageView3);
            this.bindQuestionView(slotView, 3, phrase);
            TextView answerView = (TextView) this.findCachedViewById(Ids.leftAnswerTextView);
            if (answerView != null) {
                List<String> answers = phrase.getAnswers();
                answerView.setText(answers != null ? CollectionsKt.getOrNull(answers, 0) : null);
            }

            answerView = (TextView) this.findCachedViewById(Ids.rightAnswerTextView);
            if (answerView != null) {
                List<String> answers = phrase.getAnswers();
                answerView.setText(answers != null ? CollectionsKt.getOrNull(answers, 1) : null);
            }

            ImageView optionView = (ImageView) this.findCachedViewById(Ids.leftAnswerRoundImageView);
            if (optionView != null) {
                optionView.setAlpha(1.0F);
            }

            optionView = (ImageView) this.findCachedViewById(Ids.rightSelectedOptionImageView);
            if (optionView != null) {
                optionView.setAlpha(1.0F);
            }

            answerView = (TextView) this.findCachedViewById(Ids.leftAnswerTextView);
            if (answerView != null) {
                answerView.setAlpha(1.0F);
            }

            answerView = (TextView) this.findCachedViewById(Ids.rightAnswerTextView);
            if (answerView != null) {
                answerView.setAlpha(1.0F);
            }

            this.answerState = 0;
            FrameLayout rightFeedbackView = (FrameLayout) this.findCachedViewById(Ids.rightFeedback);
            if (rightFeedbackView != null) {
                ViewAnimations.resetAnimatedView(rightFeedbackView);
            }

            FrameLayout wrongFeedbackView = (FrameLayout) this.findCachedViewById(Ids.wrongFeedback);
            if (wrongFeedbackView != null) {
                ViewAnimations.resetAnimatedView(wrongFeedbackView);
            }

            HandlerUtilsKt.postDelayed$default(this, 300L, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (phrase.getRight_index() == 1) {
                        FrameLayout rightFeedbackView = (FrameLayout) PhraseDetailActivity.this.findCachedViewById(Ids.rightFeedback);
                        if (rightFeedbackView != null) {
                            ViewAnimations.animateKeyframes$default(rightFeedbackView, 0L, getScaleKeyframes(PhraseDetailActivity.this), 1, null);
                        }
                    } else {
                        FrameLayout wrongFeedbackView = (FrameLayout) PhraseDetailActivity.this.findCachedViewById(Ids.wrongFeedback);
                        if (wrongFeedbackView != null) {
                            ViewAnimations.animateKeyframes$default(wrongFeedbackView, 0L, getScaleKeyframes(PhraseDetailActivity.this), 1, null);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }, 2, null);
        } else {
            this.onBackPressed();
        }
    }

    public final void showToast(String message) {
        if (message != null) {
            ToastCompat.show((Context) this, message, 0);
        }
    }

    public final void handleResult(Result result) {
        if (!(result instanceof Result.Idle)) {
            if (result instanceof Result.Closed) {
                MessageDialog dialog = this.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else {
                String message;
                if (result instanceof Result.Flagged) {
                    MessageDialog dialog = this.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    message = this.getString(Strings.request_failed_toast);
                    this.showToast(message);
                } else if (result instanceof Result.Success) {
                    Object data = ((Result.Success) result).getData();
                    List list;
                    if (data instanceof List) {
                        list = (List) data;
                    } else {
                        list = null;
                    }

                    if (list == null) {
                        MessageDialog dialog = this.loadingDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        message = this.getString(Strings.request_failed_toast);
                        this.showToast(message);
                    } else {
                        this.phrases.addAll(list);
                        this.nextQuestion();
                    }
                }
            }
        }
    }

    public final void onAnswered(boolean isRight) {
        FrameLayout feedbackView = (FrameLayout) this.findCachedViewById(Ids.rightFeedback);
        if (feedbackView != null) {
            ViewAnimations.resetAnimatedView(feedbackView);
        }

        feedbackView = (FrameLayout) this.findCachedViewById(Ids.wrongFeedback);
        if (feedbackView != null) {
            ViewAnimations.resetAnimatedView(feedbackView);
        }

        this.answerState = isRight ? 1 : 2;
        if (isRight) {
            EventTracker.trackWithExtras(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 131070, null);
            this.onBackPressed();
        } else {
            EventTracker.trackWithExtras(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 131070, null);
            MessageDialog dialog = this.loadingDialog;
            if (dialog == null) {
                this.loadingDialog = dialog = new MessageDialog(this, null, null, 6, null);
            }
            dialog.show();

            Context applicationContext = this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decode(""));
            String tip = this.getString(Strings.complete_puzzle_first_tip);
            Intrinsics.checkNotNullExpressionValue(tip, StringDecoder.decode(""));
            ToastCompat.show(applicationContext, tip, 0);
            if (this.phrases.size() == 0 || this.currentIndex == this.phrases.size() - 1) {
                this.getPhraseViewModel().requestPhrases(true, true);
                return;
            }

            PhraseViewModule phraseViewModel = this.getPhraseViewModel();
            long delay = 500L;
            NextQuestionAction action = new NextQuestionAction();
            phraseViewModel.delayTodoAfterTime(delay, action);
        }
    }

    public View findCachedViewById(int key) {
        View cached = this.viewCache.get(key);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(key);
            if (view != null) {
                this.viewCache.put(key, view);
            }
        }

        return view;
    }

    public final void loadBannerAd() {
        ChannelRegistry.getInstance()
                .showAd((FrameLayout) this.findCachedViewById(Ids.bannerContainer), (new AdListener() {
                    @Override
                    public void onAdShown() {
                        super.onAdShown();
                        PhraseDetailActivity.this.needsReset = true;
                    }
                }));
    }

    public final void nextQuestion() {
        Log.v(StringDecoder.decode(""), StringDecoder.decode("") + this.currentIndex + StringDecoder.decode("") + this.phrases.size());
        ++this.currentIndex;
        this.currentPhrase = CollectionsKt.getOrNull(this.phrases, this.currentIndex);
        this.showPhrase(this.currentPhrase);
        MessageDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        if (this.needsReset) {
            this.needsReset = false;
            FrameLayout bannerContainer = (FrameLayout) this.findCachedViewById(Ids.bannerContainer);
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
            }

            ChannelRegistry.getInstance().releaseAd();
            this.loadBannerAd();
        }
    }

    public final class NextQuestionAction extends Lambda implements Function0 {
        public NextQuestionAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            goToNext();
            return Unit.INSTANCE;
        }

        public final void goToNext() {
            PhraseDetailActivity.goToNextQuestion(PhraseDetailActivity.this);
        }
    }

    public final class ResultObserver extends Lambda implements Function1 {
        public ResultObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Result) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Result result) {
            Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
            PhraseDetailActivity.dispatchResult(PhraseDetailActivity.this, result);
        }
    }

    public final class ViewModelFactoryAction extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public ViewModelFactoryAction() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return ServiceFactory.INSTANCE.createViewModelFactory(PhraseDetailActivity.this);
        }
    }
}
