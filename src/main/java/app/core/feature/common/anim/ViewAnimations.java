/*
 * Starts and stops property animations on one view, keeping the running Animator in the view's
 * tag. run first cancels whatever animator the tag holds, so at most one animation started here
 * runs per view, and stop always clears the tag, including tags set by others. Every duration
 * passes through duration(), which falls back to a fixed default when mask bit 1 is set or the
 * value is not positive.
 */
package app.core.feature.common.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * The button and feedback animations of the coin, wallet and phrase dialogs (one home for the
 * ViewAnimations the code imports under several packages). The running animator is kept in the
 * view's tag so that stop and reset can end it. The call forms are the ones the callers use: a
 * duration (mask bit 1 keeps the default) and an unused third argument.
 */
public final class ViewAnimations {
    public static final long PULSE_DURATION = 800L;
    public static final long FADE_DURATION = 300L;

    private ViewAnimations() {
    }

    static long duration(long duration, int mask, int bit, long fallback) {
        // Example: (500, mask 0) gives 500, while (500, mask 1) or (0, mask 0) gives the fallback,
        // such as 800 for the pulse.
        return (mask & bit) != 0 || duration <= 0 ? fallback : duration;
    }

    static void run(View view, Animator animator) {
        stop(view);
        view.setTag(animator);
        animator.start();
    }

    static void stop(View view) {
        // Animator.cancel leaves the animated properties at their current values, which is why
        // resetAnimatedView restores scale and alpha afterwards.
        if (view.getTag() instanceof Animator) ((Animator) view.getTag()).cancel();
        view.setTag(null);
    }

    /** A repeating scale pulse. */
    public static void animate(View view) {
        // mask 3 has bit 1 set, so this form always uses PULSE_DURATION.
        animate$default(view, 0L, null, 3, null);
    }

    public static void animate$default(View view, long duration, Object unused, int mask, Object marker) {
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f));
        pulse.setDuration(duration(duration, mask, 1, PULSE_DURATION));
        // The pulse repeats until stopped, so it needs a matching stopPulse, stopAnimation or
        // resetAnimatedView to end.
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        run(view, pulse);
    }

    public static void startPulse$default(View view, long duration, Object unused, int mask, Object marker) {
        animate$default(view, duration, unused, mask, marker);
    }

    public static void startAnimation(View view, long duration, Object unused, int mask, Object marker) {
        animate$default(view, duration, unused, mask, marker);
    }

    public static void stopPulse(View view) {
        resetAnimatedView(view);
    }

    public static void stopAnimation(View view) {
        resetAnimatedView(view);
    }

    public static void fadeIn(View view, long duration, Object unused, int mask, Object marker) {
        // Alpha is set to 0 before the view becomes visible, so the view never shows at its old
        // alpha.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        run(view, ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(duration(duration, mask, 1, FADE_DURATION)));
    }

    public static void fadeIn$default(View view, long duration, Object unused, int mask, Object marker) {
        fadeIn(view, duration, unused, mask, marker);
    }

    public static void fadeOut(View view) {
        // Fades from the current alpha, so a half-faded view carries on from there; afterwards the
        // view stays VISIBLE at alpha 0.
        run(view, ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f).setDuration(FADE_DURATION));
    }

    /** One scale run through the given keyframes. */
    public static void animateKeyframes$default(View view, long duration, float[] keyframes, int mask, Object marker) {
        AnimatorSet set = new AnimatorSet();
        // Both axes share the same keyframes; for example, {0, 1.2, 1} grows from nothing,
        // overshoots and settles at full size.
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, keyframes), ObjectAnimator.ofFloat(view, View.SCALE_Y, keyframes));
        // AnimatorSet.setDuration applies the length to each child animator.
        set.setDuration(duration(duration, mask, 1, FADE_DURATION));
        view.setVisibility(View.VISIBLE);
        run(view, set);
    }

    public static void resetAnimatedView(View view) {
        stop(view);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setAlpha(1f);
    }
}
