package widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import kotlin.jvm.functions.Function0;

/** The exchange progress bar of ProgressDialog: fills over a few seconds, then reports that it finished. */
public final class ProgressView extends ProgressBar {
    public static final long DURATION = 3000L;
    public ValueAnimator animator;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public final void start(Function0<?> onFinished) {
        stop();
        animator = ValueAnimator.ofInt(0, 100).setDuration(DURATION);
        animator.addUpdateListener(a -> setProgress((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) onFinished.invoke();
            }
        });
        animator.start();
    }

    public final void stop() {
        if (animator != null) animator.cancel();
        animator = null;
    }
}
